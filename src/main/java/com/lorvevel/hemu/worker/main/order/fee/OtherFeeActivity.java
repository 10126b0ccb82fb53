/*
 * Lets a worker request an extra fee on the order given by the "orderId" extra. On start it asks
 * the presenter for the company's fee types, which arrive in finishData(OtherFeeData). Tapping the
 * fee type row sends those types to FeeListActivity. onActivityResult then stores the chosen
 * FeeBean and switches between a typed amount and a fixed price. The title bar's right button
 * calls presenter.applyFee, and the OtherFeeView getters supply the order id, price, fee name,
 * chosen bean and description. A successful submission shows a toast, posts a RefreshDetailEvent
 * and closes the screen.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请收取其他费用
 */
public class OtherFeeActivity extends BaseMvpActivity<OtherFeeView, OtherFeePresenter> implements OtherFeeView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;

    @BindView(R.id.fee_type_value)
    TextView feeTypeValue;
    @BindView(R.id.fee_type_layout)
    RelativeLayout feeTypeLayout;
    @BindView(R.id.fee_price_tv)
    TextView feePriceTv;
    @BindView(R.id.fee_price_value)
    EditText feePriceValue;
    @BindView(R.id.fee_price_layout)
    RelativeLayout feePriceLayout;
    @BindView(R.id.fee_info_et)
    EditText feeInfoEt;
    @BindView(R.id.fee_view1)
    LinearLayout feeView1;
    @BindView(R.id.fee_price_value_tv)
    TextView feePriceValueTv;
    @BindView(R.id.fee_view2)
    RelativeLayout feeView2;

    /**
     * Fee types loaded from the server. It stays null until finishData(OtherFeeData) runs, and
     * while it is null the picker cannot be opened.
     */
    private OtherFeeData feeData;
    private String orderId;
    /**
     * Fee type chosen in FeeListActivity, or null until a pick comes back.
     */
    private OtherFeeData.FeeBean selectBean;
    private final static int REQUEST_CODE = 0x0301;

    @Override
    public void finishData(OtherFeeData data) {
        feeData = data;
    }

    @Override
    public void finishData(IsOk data) {
        showToast("申请费用成功");
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getPage() {
        // Always requests the first page of fee types.
        return "1";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getPrice() {
        // A fee type with a fixed price sends that price; the field is hidden then.
        if (selectBean != null && !TextUtils.isEmpty(selectBean.price)) {
            return selectBean.price;
        }
        // Used when the chosen type has no fixed price or when nothing is chosen yet, and returned
        // untrimmed.
        return feePriceValue.getText().toString();
    }

    @Override
    public String getFeeName() {
        return (selectBean != null ? selectBean.name : null);
    }

    @Override
    public OtherFeeData.FeeBean getFeeBean() {
        return selectBean;
    }

    @Override
    public String getDesc() {
        return feeInfoEt.getText().toString().trim();
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_other_fee);
    }

    @Override
    public void setListener() {
        orderId = getIntent().getStringExtra("orderId");
        // The fetch starts as soon as orderId is read. A tap on the fee type row before it returns
        // shows an error toast instead of the picker.
        presenter.getCompanyFee();
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.applyFee();
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public OtherFeePresenter initPresenter() {
        return new OtherFeePresenter(this, this);
    }


    @OnClick(R.id.fee_type_layout)
    public void onViewClicked() {
        if (feeData == null) {
            showToast("数据错误");
        } else {
            Intent intent = new Intent(getApplicationContext(), FeeListActivity.class);
            intent.putExtra("feeData", feeData);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Ignores cancelled picks and results for other requests, so any earlier selection is
        // kept.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE) {
            return;
        }

        selectBean = (OtherFeeData.FeeBean) data.getSerializableExtra("feeData");
        if (selectBean != null) {
            feeTypeValue.setText(selectBean.name);
            // An empty price shows the editable amount field, while a fixed price hides that field
            // and shows the price read-only, matching what getPrice sends.
            if (TextUtils.isEmpty(selectBean.price)) {
                feeView1.setVisibility(View.VISIBLE);
                feeView2.setVisibility(View.GONE);
            } else {
                feeView1.setVisibility(View.GONE);
                feeView2.setVisibility(View.VISIBLE);
                feePriceValueTv.setText(selectBean.price);
            }
        }

    }
}

/*
 * Screen where a worker enters the courier company and tracking number for a part and submits
 * them. setListener reads the part id and address from the launching intent, shows the address and
 * wires the title bar. Left finishes the screen; right calls presenter.checkParts, which reads
 * back getPartId, getExpressName and getExpressNo. The courier name is picked in
 * ExpressListActivity and returns through onActivityResult. On success, finishData posts a
 * RefreshDetailEvent on EventBus and then closes the screen.
 */
package com.lorvevel.hemu.worker.main.order.parts.receive;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.main.order.express.ExpressListActivity;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;

public class CheckPartReceiveActivity
        extends BaseMvpActivity<CheckPartReceiveView, CheckPartReceivePresenter>
        implements CheckPartReceiveView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.check_express_tv)
    TextView checkExpressTv;
    @BindView(R.id.check_express_value)
    TextView checkExpressValue;
    @BindView(R.id.check_express_layout)
    RelativeLayout checkExpressLayout;
    @BindView(R.id.fee_price_tv)
    TextView feePriceTv;
    @BindView(R.id.check_express_no_et)
    EditText checkExpressNoEt;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.check_receive_address_et)
    TextView checkReceiveAddressEt;

    private String address;
    String partId;
    /**
     * Request code matched in onActivityResult to recognise the courier picker's result.
     */
    private static final int REQUEST_EXPRESS = 0x101;

    @Override
    public CheckPartReceivePresenter initPresenter() {
        return new CheckPartReceivePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_check_receive_part);
    }

    @Override
    public void setListener() {
        Intent intent = getIntent();
        // Either extra is null if the intent lacks it; getPartId then returns that null unchanged
        // to the presenter.
        partId = intent.getStringExtra("partId");
        address = intent.getStringExtra("address");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkParts();
            }
        });
        checkReceiveAddressEt.setText(address);

        // The result does not change this screen's fields; a non-null user info only replaces the
        // application-wide login info in GApplication, after a success toast.
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(this) {

            @Override
            public void onSuccess(LoginUserInfo userInfo) {
                showToast("获取地址成功");
                if (userInfo != null) {
                    GApplication.getInstance().setLoginUserInfo(userInfo);
                }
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
    public void finishData(IsOk data) {
        showToast("返件成功");
        // 刷新订单详情
        EventBus.getDefault().post(new RefreshDetailEvent());
        // Finishing after the post means the event is already queued for subscribers when this
        // screen closes.
        finish();
    }

    @Override
    public String getPartId() {
        return partId;
    }

    @Override
    public String getExpressName() {
        // Trimmed so that a name made only of spaces counts as empty in the presenter's
        // TextUtils.isEmpty check.
        return checkExpressValue.getText().toString().trim();
    }

    @Override
    public String getExpressNo() {
        // Trimmed for the same emptiness check, so "  " is rejected like "".
        return checkExpressNoEt.getText().toString().trim();
    }

    @OnClick({R.id.check_express_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_express_layout:
                // 选择快递公司
                Intent intent = new Intent(getApplication(), ExpressListActivity.class);
                // The picker's answer arrives in onActivityResult tagged with REQUEST_EXPRESS.
                startActivityForResult(intent, REQUEST_EXPRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker with RESULT_CANCELED,
        // leaves the current courier name as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EXPRESS) {
                // The picker must return the chosen name under the "expressName" extra; this value
                // is what getExpressName later reads back.
                String name = data.getStringExtra("expressName");
                checkExpressValue.setText(name);
            }
        }
    }
}

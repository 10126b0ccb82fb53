/*
 * Collects one third party together with a work order number and returns them to the caller.
 * Tapping the target row opens ThirdListActivity, and a successful result stores the chosen bean.
 * The title bar's right button checks the input, writes the number into that bean and returns it
 * as the serializable extra "thirdBean", which AllotOrderActivity reads for its third-party
 * request. The left button closes without a result.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class SelectThirdActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.allot_to)
    TextView allotTo;
    @BindView(R.id.select_third_layout)
    RelativeLayout selectThirdLayout;
    @BindView(R.id.third_no_et)
    EditText thirdNoEt;
    @BindView(R.id.third_no)
    TextView thirdNo;

    /**
     * This activity's own request code for ThirdListActivity.
     */
    private static final int REQUEST_THIRD = 0x0301;
    /**
     * Null until a third party is picked; each new pick replaces the one before.
     */
    private ThirdListData.ThirdBean thirdBean;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_select_third);
    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed, so input of only spaces counts as empty. It is checked
                // before the third party.
                String orderNo = thirdNoEt.getText().toString().trim();
                if (TextUtils.isEmpty(orderNo)) {
                    showToast("请输入工单号");
                } else if (thirdBean == null) {
                    showToast("请选择第三方");
                } else {
                    // The number is written into the picked bean, so the one returned object
                    // carries both the party and its order number.
                    thirdBean.no = orderNo;
                    // The launching intent is reused as the result intent with the bean bundle
                    // added.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("thirdBean", thirdBean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.allot_to)
    public void onViewClicked() {
        Intent intent = new Intent(getApplication(), ThirdListActivity.class);
        startActivityForResult(intent, REQUEST_THIRD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_THIRD) {
                // Only successful results replace the stored bean; a cancelled pick keeps the
                // earlier one.
                thirdBean = (ThirdListData.ThirdBean) data.getExtras().getSerializable("thirdBean");
            }
        }
    }
}

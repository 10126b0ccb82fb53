/*
 * Cancels an order. The order id comes from the launching intent, and the user types a reason.
 * Tapping the title bar's right button sends that reason to the server. On success the activity
 * returns RESULT_OK to its caller and closes; otherwise the activity stays open.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.refuse_info_et)
    EditText refuseInfoEt;

    /**
     * Read from the "orderId" intent extra and passed unchanged to the cancel request, so a
     * missing extra means null is sent.
     */
    private String orderId;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_cancel);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check, so surrounding spaces do not count toward
                // the 20-character minimum. For example, 19 characters plus padding is rejected
                // with a toast, and no request is made.
                String content = refuseInfoEt.getText().toString().trim();
                if (content.length() < 20) {
                    CancelOrderActivity.this.showToast("请输入不少于20字的说明!");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("cancel_context", content);
                    // finish is only reached from onSuccess, so after a failed request the typed
                    // reason is still in the field.
                    HttpData.getInstance().cancelOrder(orderId, params, new BaseObserver<IsOk>(CancelOrderActivity.this) {
                        @Override
                        public void onSuccess(IsOk isOk) {
                            showToast("取消成功");
                            // The launching intent is reused as the result data, so its extras,
                            // including orderId, go back to the caller unchanged.
                            Intent intent = getIntent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        });
    }
}

/*
 * Shows a static result screen from the pay_result layout whose only actions lead back to
 * MainActivity. Both the button and the hardware back key start MainActivity. The setup hooks that
 * BaseActivity requires are left empty.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class FinishOrderActivity extends BaseActivity {


    @BindView(R.id.pay_result_title)
    GTitleBar payResultTitle;
    @BindView(R.id.pay_result_icon)
    ImageView payResultIcon;
    @BindView(R.id.pay_result_text)
    TextView payResultText;
    @BindView(R.id.pay_result_btn_fail)
    Button payResultBtnFail;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.pay_result);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    /**
     * Answers false to BaseActivity's swipe-back query for this screen.
     */
    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Starts MainActivity with no extra flags and does not finish this activity, unlike the
     * back-key path below.
     */
    @OnClick(R.id.pay_result_btn_fail)
    public void onViewClicked() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // With CLEAR_TOP, if a MainActivity is already in the task, the activities above it,
            // this screen included, are closed instead of another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Returning true consumes the key, so the default back handling never runs for it.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}

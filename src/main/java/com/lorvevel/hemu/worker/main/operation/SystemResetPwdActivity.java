/*
 * Final step of a phone-based password reset. It receives the mobile number and verification code
 * from the starting intent and takes a new password from the input field. The submit button asks
 * the presenter to post the reset; the presenter is built by `initPresenter` and can read the
 * mobile, code and password through the view getters. On success, `finshData` stores the returned
 * token and finishes with `RESULT_OK`.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.mvp.presenter.SystemResetPwdPresenter;
import com.lorvevel.hemu.worker.mvp.view.SystemResetPwdView;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class SystemResetPwdActivity extends BaseMvpActivity<SystemResetPwdView, SystemResetPwdPresenter> implements SystemResetPwdView {

    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;
    @BindView(R.id.linearlayout_phone_reset)
    LinearLayout linearlayoutPhoneReset;
    @BindView(R.id.button_reset_submit)
    Button buttonResetSubmit;
    @BindView(R.id.edittext_password)
    GEditText edittextPassword;

    /**
     * Filled from the intent extras in `initIntent` and null if the caller did not supply them.
     * They are only read back through `getMobile` and `getCode`.
     */
    String mobile;
    String code;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_system_reset_pwd);
    }

    @Override
    public void initIntent() {
        // The base class's intent handling runs before the extras are read.
        super.initIntent();
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void setListener() {
        gtitlebarTitle.setOnLeftClickListener(this);
        buttonResetSubmit.setOnClickListener(this);
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_reset_submit:
                // Submission goes straight to the presenter, which gathers its inputs from this
                // view's getters.
                presenter.postWorkerRepwd();
                break;
        }
    }

    @Override
    public SystemResetPwdPresenter initPresenter() {
        return new SystemResetPwdPresenter(this);
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getPassword() {
        // Trimmed on each call, so a password of only spaces is returned as "".
        return edittextPassword.getText().toString().trim();
    }

    @Override
    public void finshData(LoginEntity loginEntity) {
        // The new token replaces the stored one, so later requests use the session returned by the
        // reset.
        SharedPreferencesUtil.getInstance(this).setAccessToken(loginEntity.token);
        showToastGreen("修改成功");
        // `RESULT_OK` lets the starting screen react to the completed reset.
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * First login step: the user types a phone number, and the next button asks LoginPresenter to
 * submit it. The presenter reads the number back through getPhone and answers through changeWarn
 * or finishData. On success the number goes as the "mobile" extra to LoginPwdActivity, which is
 * started for a result, and this screen finishes only when that screen returns RESULT_OK.
 */
package com.lorvevel.hemu.worker.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.presenter.LoginPresenter;
import com.lorvevel.hemu.worker.mvp.view.LoginView;

public class LoginMobileActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {


    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.login_phone_warn_text)
    TextView loginPhoneWarnText;
    @BindView(R.id.login_phone_next_btn)
    Button loginPhoneNextBtn;

    /**
     * Request code for the password screen; onActivityResult matches it to close this screen once
     * login succeeds.
     */
    public static final int RESULT_LOGIN_MOBILE = 10001;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_login_phone);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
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
     * 获取手机号
     * @return
     */
    @Override
    public String getPhone() {
        // Trimmed, so a number typed with leading or trailing spaces reaches the presenter without
        // them.
        return loginPhoneEdit.getText().toString().trim();
    }

    /**
     * 输入框警告
     * @param type
     */
    @Override
    public void changeWarn(int type) {
        // The type argument is ignored; every warning shows the same error text on the field.
        loginPhoneEdit.setError("手机号不正确");
    }

    /**
     * 提交结果
     * @param isOk
     */
    @Override
    public void finishData(IsOk isOk) {
        Intent intent = new Intent(this, LoginPwdActivity.class);
        // The key "mobile" is the one LoginPwdActivity reads in its setListener.
        intent.putExtra("mobile", getPhone());
        // Must match the check in onActivityResult.
        startActivityForResult(intent, RESULT_LOGIN_MOBILE);
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @OnClick(R.id.login_phone_next_btn)
    public void onViewClicked() {
        // Passes no arguments; the presenter pulls the number through getPhone.
        presenter.postApiLogin();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Backing out of the password screen without logging in returns no RESULT_OK, so this
        // screen stays open.
        if(resultCode == RESULT_OK && requestCode == RESULT_LOGIN_MOBILE) {
            finish();
        }
    }
}

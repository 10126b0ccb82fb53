/*
 * Second login step: the phone number arrives in the "mobile" extra, and the user enters a
 * password that LoginPwdPresenter submits through postLogin, reading getMobile and getPwd. On
 * success finishData hands the login data to the presenter, opens MainActivity, sets RESULT_OK so
 * the phone screen that started this one also finishes, then finishes itself. The forget link
 * opens ForgetCodeActivity.
 */
package com.lorvevel.hemu.worker.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.main.login.ForgetCodeActivity;
import com.lorvevel.hemu.worker.mvp.presenter.LoginPwdPresenter;
import com.lorvevel.hemu.worker.mvp.view.LoginPwdView;

public class LoginPwdActivity extends BaseMvpActivity<LoginPwdView, LoginPwdPresenter> implements LoginPwdView {


    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.login_pwd_forget)
    TextView loginPwdForget;
    @BindView(R.id.login_pwd_btn)
    Button loginPwdBtn;


    private String mobile;//手机号


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_login_pwd);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void setListener() {
        // Read here because BaseActivity calls setListener once the layout is bound; mobile stays
        // null if the extra is missing.
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    /**
     * 获取密码
     * @return
     */
    @Override
    public String getPwd() {
        // Trimmed before the presenter sends it, so surrounding spaces are dropped.
        return loginPwdEdit.getText().toString().trim();
    }

    /**
     * 获取手机号
     * @return
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    /**
     * 请求提交完毕
     * @param loginEntity
     */
    @Override
    public void finishData(LoginEntity loginEntity) {
        presenter.setLoginData(loginEntity);
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // The result must be set before finish so LoginMobileActivity's onActivityResult sees
        // RESULT_OK and closes as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public LoginPwdPresenter initPresenter() {
        return new LoginPwdPresenter(this, this);
    }

    @OnClick({R.id.back_image, R.id.login_pwd_forget, R.id.login_pwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // Finishing here sets no result, so the phone screen stays open.
                finish();
                break;
            case R.id.login_pwd_forget:
                Intent intent = new Intent(context, ForgetCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.login_pwd_btn:
                presenter.postLogin();
                break;
        }
    }
}

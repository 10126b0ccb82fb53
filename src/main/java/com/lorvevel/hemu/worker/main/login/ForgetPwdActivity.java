/*
 * Takes a new password for the phone and code verified on the previous screen and submits all
 * three through ForgetPwdPresenter. The phone and code arrive as intent extras from
 * ForgetCodeActivity. On success the screen opens LoginMobileActivity and finishes itself.
 */
package com.lorvevel.hemu.worker.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.activity.LoginMobileActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {

    @BindView(R.id.forget_new_pwd_et)
    GEditText forgetNewPwdEt;
    @BindView(R.id.forget_new_pwd_btn)
    Button forgetNewPwdBtn;
    /**
     * Filled from the mobile and code extras in setListener; null until then, or if an extra is
     * absent.
     */
    private String mobile;
    private String code;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_forget_pwd);
    }

    @Override
    public void setListener() {
        Intent intent = getIntent();
        // Keys must match those that ForgetCodeActivity.finishCodeData puts into the intent.
        code = intent.getStringExtra("code");
        mobile = intent.getStringExtra("mobile");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter(this, this);
    }


    @Override
    public void finishData(IsOk isOk) {
        showToast("修改密码成功，请重新登录");
        Intent intent = new Intent(this, LoginMobileActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so pressing back on the login screen does not return to
        // the password form.
        finish();
    }

    @Override
    public String getPwd() {
        // Trimmed; the presenter sends it as is, with no further checks.
        return forgetNewPwdEt.getText().trim();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getPhone() {
        return mobile;
    }


    @OnClick(R.id.forget_new_pwd_btn)
    public void onViewClicked() {
        presenter.submitNewPwd();
    }
}

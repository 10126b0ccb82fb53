/*
 * Collects a phone number and a verification code for password recovery, and opens
 * ForgetPwdActivity once the server accepts the code. Tapping the code field's tip asks
 * ForgetCodePresenter for a code, and tapping submit asks it to check the code. The presenter
 * reads the inputs back through getPhone and getCode, and ForgetCodeModel reports server success
 * through finishData or finishCodeData.
 */
package com.lorvevel.hemu.worker.main.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class ForgetCodeActivity extends BaseMvpActivity<ForgetCodeView, ForgetCodePresenter> implements ForgetCodeView {
    @BindView(R.id.forget_mobile_et)
    GEditText forgetMobileEt;
    @BindView(R.id.forget_code_et)
    GEditText forgetCodeEt;
    @BindView(R.id.forget_mobile_submit)
    Button forgetMobileSubmit;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_forget_pwd_phone);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        forgetCodeEt.setOnClickHFEditText(new GEditText.OnClickHFEditText() {
            @Override
            public void onClickTip() {
                // The presenter validates the phone itself and calls onStartGetCode only when a
                // request is actually sent.
                presenter.getCode();
            }

            @Override
            public void onClickEditText() {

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
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public ForgetCodePresenter initPresenter() {
        return new ForgetCodePresenter(this, this);
    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces never reach phone validation or the request.
        return forgetMobileEt.getText().trim();
    }

    @Override
    public String getCode() {
        return forgetCodeEt.getText().trim();
    }

    @Override
    public void onStartGetCode() {
        // The presenter calls this before the request goes out, so the countdown runs even if the
        // request then fails.
        forgetCodeEt.startTimer(60);
    }

    @Override
    public void finishData(IsOk isOk) {
        showToast("获取验证码成功请注意查收");
    }

    @Override
    public void finishCodeData(IsOk isOk) {
        // Phone and code are read again from the fields here, so any edits made while the submit
        // request was pending are what get forwarded.
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        intent.putExtra("mobile", getPhone());
        intent.putExtra("code", getCode());
        startActivity(intent);
    }

    @OnClick(R.id.forget_mobile_submit)
    public void onViewClicked() {
        presenter.submitCode();
    }
}

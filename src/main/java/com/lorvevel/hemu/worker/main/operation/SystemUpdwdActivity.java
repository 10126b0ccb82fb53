/*
 * Screen that takes a phone number and a code: tapping the code field's tip asks the presenter for
 * a code of type "repwd", and the next button asks the presenter to submit the code. When the
 * presenter reports success through finishCodeData, the trimmed phone number and code are passed
 * as extras to SystemResetPwdActivity, which is started for a result. Only when that screen
 * returns RESULT_OK does this one also return RESULT_OK and close, so the caller sees success only
 * after both steps. getPhonenum and getCode expose the inputs through the ForgotView interface.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.presenter.ForgotPresenter;
import com.lorvevel.hemu.worker.mvp.view.ForgotView;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.GTitleBar;

/**
 * 修改密码
 */
public class SystemUpdwdActivity extends BaseMvpActivity<ForgotView, ForgotPresenter> implements ForgotView {

    /**
     * Request code used to start the reset screen; onActivityResult acts only on results that
     * carry it.
     */
    public static final int RESULT_REQ_OK = 1000;

    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;
    @BindView(R.id.edittext_phonenum)
    GEditText edittextPhonenum;
    @BindView(R.id.edittext_code)
    GEditText edittextCode;
    @BindView(R.id.button_next)
    Button buttonNext;

    @Override
    public ForgotPresenter initPresenter() {
        return new ForgotPresenter(this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_system_upd_wd);
    }

    @Override
    public void setListener() {
        // The activity itself is the listener for both the title bar's left click and the next
        // button, so both clicks reach onClick below.
        gtitlebarTitle.setOnLeftClickListener(this);
        buttonNext.setOnClickListener(this);
        edittextCode.setOnClickHFEditText(new GEditText.OnClickHFEditText() {
            @Override
            public void onClickTip() {
                // Passes the fixed type string "repwd" with the code request.
                presenter.getCode("repwd");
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
    public void onClick(View view) {
        // super.onClick runs first so the base activity's click handling still applies; only the
        // next button adds the code submission.
        super.onClick(view);
        if (view.getId() == R.id.button_next) {
            presenter.submitCode();
        }
    }

    @Override
    public String getPhonenum() {
        // Trimmed so leading or trailing spaces never reach the request or the extras passed on.
        return edittextPhonenum.getText().trim();
    }

    @Override
    public String getCode() {
        return edittextCode.getText().trim();
    }

    @Override
    public void onStartGetCode() {
        // Starts the code field's timer with the value 90 once a code request has begun.
        edittextCode.startTimer(90);
    }

    @Override
    public void finishCodeData(IsOk data) {
        // The returned data is not read; reaching this callback is what moves the user on to the
        // reset screen.
        Intent intent = new Intent(this, SystemResetPwdActivity.class);
        intent.putExtra("mobile", getPhonenum());
        intent.putExtra("code", getCode());
        startActivityForResult(intent, RESULT_REQ_OK);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled reset screen leaves this one
        // open so the user can try again.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_REQ_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}

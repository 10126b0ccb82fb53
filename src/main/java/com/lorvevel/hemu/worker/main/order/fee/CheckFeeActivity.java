/*
 * Lets the user approve or refuse one extra fee, identified by the "feeId" intent extra. Tapping
 * the result row opens a BaseListDialog. The choice sets state to 1 or -1, and the refusal text
 * box is shown only for -1. The title bar's right button hands off to
 * CheckFeePresenter.confirmFee, which reads the fee id, state and refusal text back through the
 * CheckFeeView getters. On success, finishData shows a toast, posts a RefreshDetailEvent on
 * EventBus so listeners can reload, and closes the screen.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.dialog.BaseListDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 额外费用审核界面
 */
public class CheckFeeActivity extends BaseMvpActivity<CheckFeeView, CheckFeePresenter> implements CheckFeeView {


    @BindView(R.id.check_result_value)
    TextView checkResultValue;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.check_refuse_info)
    EditText checkRefuseInfo;
    @BindView(R.id.view_refuse)
    LinearLayout viewRefuse;

    private int page = 1;
    String feeId;
    /**
     * Stays 0 until the dialog picks an option, and the presenter treats 0 as "nothing chosen" and
     * blocks submission.
     */
    private int state = 0;//费用审核状态 1通过 -1拒绝


    String[] strArray = {"通过", "拒绝"};


    @Override
    public CheckFeePresenter initPresenter() {
        return new CheckFeePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_check_fee);
    }

    @Override
    public void setListener() {
        // Read here, before the submit listener is attached, so getFeeId already holds the extra
        // by the time the right button can be pressed.
        feeId = getIntent().getStringExtra("feeId");

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmFee();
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
        showToast("审核成功");
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getFeeId() {
        return feeId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getRefuseInfo() {
        // Trimmed, so leading or trailing spaces do not count toward the presenter's 20-character
        // minimum for a refusal.
        return checkRefuseInfo.getText().toString().trim();
    }


    @OnClick(R.id.check_result_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_result_layout:
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String item, int position) {
                        // Matching is by the item text, not its position, so the strings compared
                        // below must stay identical to those in strArray. An item matching neither
                        // leaves state and the refusal box unchanged.
                        checkResultValue.setText(item);
                        if (TextUtils.equals("通过", item)) {
                            state = 1;
                            viewRefuse.setVisibility(View.GONE);
                        } else if (TextUtils.equals("拒绝", item)) {
                            state = -1;
                            viewRefuse.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }


}

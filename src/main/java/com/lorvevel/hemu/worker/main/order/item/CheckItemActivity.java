/*
 * Screen where a worker approves or rejects a service item. Tapping the result row opens a
 * two-option list dialog. That choice sets state to 1 or -1 and shows the refusal-reason box only
 * for the reject choice. The title bar's right button calls CheckItemPresenter.confirmProject,
 * which reads the id, state and reason back through the CheckItemView getters implemented here. On
 * a successful reply, finishData shows a toast, posts a RefreshDetailEvent on the default EventBus
 * so listeners can reload, and closes the screen.
 */
package com.lorvevel.hemu.worker.main.order.item;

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

public class CheckItemActivity extends BaseMvpActivity<CheckItemView, CheckItemPresenter> implements CheckItemView {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.view_refuse)
    LinearLayout viewRefuse;
    @BindView(R.id.check_result_value)
    TextView checkResultValue;
    @BindView(R.id.check_refuse_info)
    EditText checkRefuseInfo;
    String itemId;
    private int page = 1;
    /**
     * state starts at 0, meaning no result has been chosen yet; the presenter refuses to submit in
     * that state and shows a prompt instead.
     */
    private int state = 0;//1，通过-1，拒绝
    /**
     * Dialog labels; onSelect compares the picked text against these same literals, so a label
     * changed here but not there would leave state untouched.
     */
    String[] strArray = new String[]{"通过", "拒绝"};

    @Override
    public CheckItemPresenter initPresenter() {
        return new CheckItemPresenter(this, this);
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
        // The same id is returned by getItemId for the request.
        itemId = getIntent().getStringExtra("itemId");

        //  标题
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle("审核服务项目");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmProject();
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
    public String getItemId() {
        return itemId;
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * The text is trimmed, so leading and trailing spaces do not count toward the presenter's
     * 20-character minimum.
     */
    @Override
    public String getRefuseInfo() {
        return checkRefuseInfo.getText().toString().trim();
    }

    @OnClick({R.id.check_result_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_result_layout:
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String value, int position) {
                        checkResultValue.setText(value);
                        // Picking "通过" (pass) sets state 1 and hides the reason box, and picking
                        // "拒绝" (reject) sets -1 and shows it; a value matching neither keeps the
                        // previous state.
                        if (TextUtils.equals("通过", value)) {
                            state = 1;
                            viewRefuse.setVisibility(View.GONE);
                        } else if (TextUtils.equals("拒绝", value)) {
                            state = -1;
                            viewRefuse.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}

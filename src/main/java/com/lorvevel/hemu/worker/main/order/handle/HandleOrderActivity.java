/*
 * Lets the user accept or refuse an order. The user picks a state from a list dialog, then picks
 * either a support person through SupportActivity or a refusal text through RefuseInfoActivity.
 * The title bar's right button asks HandleOrderPresenter to check and submit. The choices are kept
 * in state, listBean and the refusal TextView, and the presenter reads them back through the
 * HandleOrderView getters. On success the screen posts a RefreshDetailEvent on the default
 * EventBus and closes.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.utils.LogUtil;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.dialog.BaseListDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class HandleOrderActivity extends BaseMvpActivity<HandleOrderView, HandleOrderPresenter> implements HandleOrderView {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.is_handle)
    TextView isHandle;
    @BindView(R.id.is_handle_layout)
    RelativeLayout isHandleLayout;
    @BindView(R.id.support)
    TextView support;
    @BindView(R.id.support_layout)
    RelativeLayout supportLayout;
    @BindView(R.id.handle_refuse_content)
    TextView handleRefuseContent;
    @BindView(R.id.handle_refuse_layout)
    RelativeLayout handleRefuseLayout;

    /**
     * onSelect compares the chosen text against the first two entries, so these strings must match
     * the checks there.
     */
    private String[] strArray = {"受理", "不受理", "取消选择"};
    private String orderId;
    private SupportData.ListBean listBean;
    /**
     * onActivityResult uses these codes to tell which child screen returned. REQUEST_SUPPORT is
     * also used as the refresh event's type.
     */
    private static final int REQUEST_SUPPORT = 8193;
    private static final int REQUEST_REFUSE_INFO = 8194;
    /**
     * Holds "1" for accepted, "0" for refused and "-1" after the cancel entry, and stays empty
     * before any choice. The presenter will not submit when it is empty or "-1".
     */
    private String state = "";

    @Override
    public void finishData(IsOk data) {
        showToast("操作成功");
        LogUtil.e("asker","受理成功");
        RefreshDetailEvent event = new RefreshDetailEvent();
        event.type = REQUEST_SUPPORT;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getTechnicalsId() {
        // Stays null until SupportActivity returns a support person; when state is "1", a null id
        // makes the presenter ask for one.
        return listBean != null ? listBean.id : null;
    }

    @Override
    public String getRefuseContent() {
        return handleRefuseContent.getText().toString();
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public HandleOrderPresenter initPresenter() {
        return new HandleOrderPresenter(this , this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_handle_order);
    }

    @Override
    public void setListener() {
        // If the "orderId" extra is missing, getOrderId returns null and the presenter stops at
        // its first check.
        orderId = getIntent().getStringExtra("orderId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    presenter.handleOrder();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.is_handle_layout, R.id.support_layout, R.id.handle_refuse_layout})
    public void onViewClicked(View view) {
        Intent startIntent;
        switch (view.getId()) {
            case R.id.is_handle_layout:

                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String name, int position) {
                        // Accepting shows the support row and hides the refusal row, and refusing
                        // does the reverse. The cancel entry only sets state to "-1" and leaves
                        // the text and rows as they were.
                        if ("受理".equals(name)) {
                            state = "1";
                            isHandle.setText(name);
                            supportLayout.setVisibility(View.VISIBLE);
                            handleRefuseLayout.setVisibility(View.GONE);
                        } else if ("不受理".equals(name)) {
                            state = "0";
                            isHandle.setText(name);
                            supportLayout.setVisibility(View.GONE);
                            handleRefuseLayout.setVisibility(View.VISIBLE);
                        } else {
                            state = "-1";
                        }
                    }

                });

                break;
            case R.id.support_layout:
                startIntent = new Intent(this.getApplication(), SupportActivity.class);
                startActivityForResult(startIntent, REQUEST_SUPPORT);
                break;
            case R.id.handle_refuse_layout:
                startIntent = new Intent(this.getApplication(), RefuseInfoActivity.class);
                startActivityForResult(startIntent, REQUEST_REFUSE_INFO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen closed by its left button returns no RESULT_OK, so the previous choice
        // stays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SUPPORT) {
                // SupportActivity puts the chosen item in a bundle as the serializable extra
                // "support".
                listBean = (SupportData.ListBean) data.getExtras().getSerializable("support");
                if (listBean != null) {
                    support.setText(listBean.name);

                }
            } else if (requestCode == REQUEST_REFUSE_INFO) {
                // RefuseInfoActivity returns RESULT_OK only with a trimmed "content" of at least
                // 20 characters.
                String content = data.getStringExtra("content");
                handleRefuseContent.setText(content);
            }
        }
    }

}

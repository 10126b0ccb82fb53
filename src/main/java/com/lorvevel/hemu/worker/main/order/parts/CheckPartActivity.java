/*
 * Screen for reviewing a part request: the user picks pass or refuse, fills in the fields that
 * choice reveals, and taps the title bar's right button to submit. The presenter reads every form
 * value back through the CheckPartView getters, checks them and sends them. On success finishData
 * shows a toast, posts RefreshDetailEvent and closes the screen. The part id comes from the
 * launching intent's "partId" extra, and the courier name is filled in from the result of
 * ExpressListActivity. During setup the user's profile is also fetched and cached in GApplication.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.main.order.express.ExpressListActivity;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.dialog.BaseListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckPartActivity extends BaseMvpActivity<CheckPartView, CheckPartPresenter> implements CheckPartView {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.check_result_value)
    TextView checkResultValue;
    @BindView(R.id.check_result_layout)
    RelativeLayout checkResultLayout;
    @BindView(R.id.check_express_value)
    TextView checkExpressValue;
    @BindView(R.id.check_express_layout)
    RelativeLayout checkExpressLayout;
    @BindView(R.id.check_express_no_et)
    EditText checkExpressNoEt;
    @BindView(R.id.check_switch_receive)
    Switch checkSwitchReceive;
    @BindView(R.id.check_receive_address_et)
    EditText checkReceiveAddressEt;
    @BindView(R.id.view_pass)
    LinearLayout viewPass;
    @BindView(R.id.check_refuse_info)
    EditText checkRefuseInfo;
    @BindView(R.id.view_refuse)
    LinearLayout viewRefuse;

    private int page = 1;//请求页数
    String partId;
    /**
     * Holds 0 until a result is chosen, then 1 for pass or -1 for refuse; the presenter refuses to
     * submit while it is still 0.
     */
    private int state = 0;//审核结果状态
    private List<PartListData.PartBean> partBeanList = new ArrayList<>();//配件列表数据

    /**
     * Request code for the courier picker; onActivityResult only reads the "expressName" extra
     * when the reply carries this code.
     */
    private static final int REQUEST_EXPRESS = 0x101;

    /**
     * Labels shown in the result dialog; onSelect compares the chosen text against these exact
     * strings, so a label changed here must also be changed there.
     */
    String[] strArray = {"通过", "拒绝"};

    @Override
    public CheckPartPresenter initPresenter() {
        return new CheckPartPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_check_part);
    }

    @Override
    public void setListener() {
        Intent intent = getIntent();
        // Read once during setup and later returned by getPartId; it is null if the launching
        // intent has no "partId" extra.
        partId = intent.getStringExtra("partId");

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is driven from the presenter, which pulls the current form values
                // through the getters below.
                presenter.checkParts();
            }
        });


        //获取用户信息中的地址信息
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(this) {
            @Override
            public void onSuccess(LoginUserInfo userInfo) {
                showToast("获取地址成功");
                if (userInfo != null) {
                    // Caches the fetched profile application-wide; a null reply leaves any earlier
                    // cached value in place.
                    GApplication.getInstance().setLoginUserInfo(userInfo);
                }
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

        // The event is posted before finish so that subscribers can reload their detail data once
        // this screen closes.
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getPartId() {
        return partId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getExpressName() {
        // The label is filled only by the courier picker, so it stays empty, and the presenter
        // blocks a pass, until a courier has been chosen.
        return checkExpressValue.getText().toString().trim();
    }

    @Override
    public String getExpressNo() {
        return checkExpressNoEt.getText().toString().trim();
    }

    @Override
    public boolean getIsBack() {
        // Read as the return flag; when it is on, the presenter also requires a return address.
        return checkSwitchReceive.isChecked();
    }

    @Override
    public String getBackAddress() {
        return checkReceiveAddressEt.getText().toString().trim();
    }

    @Override
    public String getRefuseInfo() {
        return checkRefuseInfo.getText().toString().trim();
    }

    @OnClick({R.id.check_result_layout, R.id.check_express_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_result_layout:
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                // The listener is attached after show; it only matters once the user taps an item,
                // which happens later.
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String item, int position) {
                        checkResultValue.setText(item);

                        // For example, picking the refuse label sets state to -1, hides the pass
                        // section and shows the refusal text box; any other text leaves state
                        // unchanged.
                        if (TextUtils.equals("通过", item)) {
                            state = 1;
                            viewPass.setVisibility(View.VISIBLE);
                            viewRefuse.setVisibility(View.GONE);
                        } else if (TextUtils.equals("拒绝", item)) {
                            state = -1;
                            viewPass.setVisibility(View.GONE);
                            viewRefuse.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.check_express_layout:

                Intent intent = new Intent(getApplication(), ExpressListActivity.class);
                startActivityForResult(intent, REQUEST_EXPRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a result other than RESULT_OK, which leaves the courier label
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_EXPRESS) {
                String name = data.getStringExtra("expressName");
                checkExpressValue.setText(name);
            }
        }
    }
}

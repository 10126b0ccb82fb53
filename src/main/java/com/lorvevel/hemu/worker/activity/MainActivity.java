/*
 * Hosts the app's four bottom tabs in a fragment tab host and runs startup work: an upgrade check,
 * user-info and system-info fetches that store their results on the application, and first-launch
 * defaults for push and voice. A push payload from the launch intent or a later intent is kept in
 * pushTypeData, and one second later the handler may open an order detail screen from it, unless a
 * forced upgrade is pending. Tab fragments call the badge setters, which depend on red-point views
 * captured while setListener builds the tab views. Back presses go through a two-press exit check,
 * and confirming an upgrade dialog starts the download service.
 */
package com.lorvevel.hemu.worker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.entity.PushTypeData;
import com.lorvevel.hemu.worker.entity.SysInfo;
import com.lorvevel.hemu.worker.entity.UpgradeData;
import com.lorvevel.hemu.worker.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.worker.main.FindFragment;
import com.lorvevel.hemu.worker.main.home.HomeFragment;
import com.lorvevel.hemu.worker.main.my.MyOperationFragment;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.work.WorkBenchFragment;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.service.GTPushIntentService;
import com.lorvevel.hemu.worker.service.UpdateService;
import com.lorvevel.hemu.worker.utils.ConfirmDialogUtil;
import com.lorvevel.hemu.worker.utils.GUtil;
import com.lorvevel.hemu.worker.utils.StatusBarUtil;
import com.lorvevel.hemu.worker.widget.MyFragmentTabHost;

public class MainActivity extends BaseActivity implements ConfirmDialogFragment.OnConfirmDialogClickListener {
    @BindView(R.id.main_tabhost)
    MyFragmentTabHost fragmenttabhost;
    /**
     * Push payload read from the intent's "pushTypeData" extra; null when the intent carries none,
     * in which case no delayed message is scheduled.
     */
    PushTypeData pushTypeData;
    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Red-point view of the first tab, captured in getTabItemView(0); setHomeBadge needs it, so
     * tabs must be built before any badge update.
     */
    TextView redPointTextView;
    /**
     * Red-point view of the second tab, captured in getTabItemView(1) and used by
     * setWorkbenchBadge.
     */
    TextView secondRedPointTextView;

    @Override
    public void initIntent() {
        pushTypeData = (PushTypeData) getIntent().getSerializableExtra("pushTypeData");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the original
        // launch intent.
        setIntent(intent);
        pushTypeData = (PushTypeData) getIntent().getSerializableExtra("pushTypeData");
        if (pushTypeData != null) {
            // Message 1 reaches the handler after a one-second delay; a new intent without a
            // payload schedules nothing.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    protected void loadViewLayout() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_27323A));
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setListener() {
        // setup must run before any tab is added; tab fragments are placed in
        // framelayout_tabcontent.
        fragmenttabhost.setup(context, getSupportFragmentManager(), R.id.framelayout_tabcontent);
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            // The tab label also serves as the tab's tag.
            TabHost.TabSpec tabSpec = fragmenttabhost.newTabSpec(mTextViewArray[i]).setIndicator(getTabItemView(i));
            fragmenttabhost.addTab(tabSpec, fragmentArray[i], null);
// 设置Tab按钮的背景
            fragmenttabhost.getTabWidget().getChildAt(i).setBackgroundResource(android.R.color.transparent);
        }
        // Tab 0 is the starting tab.
        fragmenttabhost.setCurrentTab(0);
        // The launch payload is acted on only here, once the tabs exist, rather than in
        // initIntent.
        if (pushTypeData != null) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void initLogic() {
        // The channel meta-data value is sent with the upgrade request.
        String channel = GUtil.getAppMetaData(getApplication(), "UMENG_CHANNEL");
        HttpData.getInstance().getUpgrade(channel, new BaseObserver<UpgradeData>(this) {
            @Override
            public void onSuccess(UpgradeData data) {
                if (data != null) {
                    // A null upgrade response skips the check, so no dialog is shown.
                    updateApk(data);
                }
            }
        });
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(this) {
            @Override
            public void onSuccess(LoginUserInfo data) {
                GApplication.getInstance().setLoginUserInfo(data);
            }
        });
        // On the first launch push and voice are turned on and the flag is cleared, so later
        // launches keep whatever the user set.
        boolean isFirstOpen = SharedPreferencesUtil.getInstance(context).getIsFirstOpen();
        if (isFirstOpen) {
            SharedPreferencesUtil.getInstance(getApplicationContext()).setIsPush(true);
            SharedPreferencesUtil.getInstance(getApplicationContext()).setIsVoice(true);
            SharedPreferencesUtil.getInstance(context).setIsFirstOpen(false);
        }


        netWorkSysInfo();


    }

    @Override
    public void initRefPush() {
    }

    /**
     * Parallel to mImageViewArray and mTextViewArray: index i of each describes tab i in display
     * order, so all three must keep the same length and order.
     */
    private Class<?>[] fragmentArray = new Class<?>[]
            {HomeFragment.class, WorkBenchFragment.class, FindFragment.class, MyOperationFragment.class};
    private int[] mImageViewArray = new int[]{R.drawable.tabbar_home_xml, R.drawable.tabbar_work_xml, R.drawable.tabbar_find_xml, R.drawable.tabbar_my_xml};
    private String[] mTextViewArray = new String[]{"首页", "工作台", "发现", "我的"};

    /**
     * Builds one tab indicator with icon and label from the arrays at index, hiding the avatar
     * border and number view. Only tabs 0 and 1 keep a reference to their red-point view.
     */
    private View getTabItemView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
        ImageView imageView = view.findViewById(R.id.imageview);
        ImageView tabAvatarBorder = view.findViewById(R.id.tabbar_icon_tab_avatar_border);
        if (index == 0) {
            redPointTextView = view.findViewById(R.id.main_tabbar_red_point);
        }
        if (index == 1) {
            secondRedPointTextView = view.findViewById(R.id.main_tabbar_red_point);
        }

        tabAvatarBorder.setVisibility(View.GONE);
        TextView textView = view.findViewById(R.id.textview);
        TextView textviewNum = view.findViewById(R.id.textview_num);
        textviewNum.setVisibility(View.GONE);
        imageView.setImageResource(mImageViewArray[index]);
        textView.setText(mTextViewArray[index]);
        return view;
    }

    /**
     * Fetches system info and stores it on the application; a failure goes only to the base
     * observer's handling, leaving any earlier value in place.
     */
    public void netWorkSysInfo() {
        HttpData.getInstance().getSysInfo(new BaseObserver<SysInfo>(this) {
            @Override
            public void onSuccess(SysInfo sysInfo) {
                GApplication.getInstance().setSysInfo(sysInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    private void showSystemNotice() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a logout result with RESULT_OK opens the login screen and closes this activity;
            // other request codes are ignored here.
            case MyOperationFragment.RESULT_LOGOUT:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(this, LoginMobileActivity.class);
                    startActivity(intent);
                    this.finish();
                }
                break;
        }
    }

    /**
     * Zero or negative hides the badge, 1 to 9 shows the number, and anything larger shows "9+";
     * for example 12 shows "9+".
     */
    public void setHomeBadge(int badgeNumber) {
        if (badgeNumber <= 0) {
            redPointTextView.setVisibility(View.GONE);
        } else if (badgeNumber > 0 && badgeNumber <= 9) {
            redPointTextView.setText(badgeNumber + "");
            redPointTextView.setVisibility(View.VISIBLE);
        } else {
            redPointTextView.setText("9+");
            redPointTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same display rule as setHomeBadge, applied to the second tab.
     */
    public void setWorkbenchBadge(int badgeNumber) {
        if (badgeNumber <= 0) {
            secondRedPointTextView.setVisibility(View.GONE);
        } else if (badgeNumber > 0 && badgeNumber <= 9) {
            secondRedPointTextView.setText(badgeNumber + "");
            secondRedPointTextView.setVisibility(View.VISIBLE);
        } else {
            secondRedPointTextView.setText("9+");
            secondRedPointTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push intent service is registered again on every resume.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(),GTPushIntentService.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed push message so it cannot start an activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // The back key is always consumed here, so it never finishes the activity directly.
            case KeyEvent.KEYCODE_BACK:
                exitApp();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {

        // A second press within 2000 ms finishes the activity; otherwise the toast shows and the
        // timer restarts. Presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the
        // toast twice.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();

        } else {
            finish();
        }
    }

    /**
     * Download address of the offered upgrade, set in updateApk and read when an upgrade dialog is
     * confirmed.
     */
    String updataUrl = "";

    /**
     * pushIsForce is cleared first and set again only when the forced dialog is shown; the handler
     * reads it to hold back push navigation. No dialog appears when isAlert is "1", the server
     * version is empty, or it equals the installed version.
     */
    public void updateApk(UpgradeData upgradeData) {
        application.pushIsForce = false;
        if (TextUtils.equals("1", upgradeData.getIsAlert())) {
            return;
        }
        if (!TextUtils.isEmpty(upgradeData.getVersion()) && !TextUtils.equals(GUtil.getCurrentVersion(context), upgradeData.getVersion())) {
            updataUrl = upgradeData.getDownloadUrl();
            if (TextUtils.equals("1", upgradeData.getIsForce())) {
                application.pushIsForce = true;
                // Both the forced and the optional dialog report back through
                // onConfirmDialogClick.
                ConfirmDialogUtil.showApkUpadateForce(context, upgradeData.getDesc(), this);
            } else {
                ConfirmDialogUtil.showApkUpadate(context, upgradeData.getDesc(), MainActivity.this);
            }

        }
    }

    @Override
    public void onConfirmDialogClick(Bundle bundle, String TAG, int selectCode) {
        switch (selectCode) {
            case 1:
            case 2:
                if (!TextUtils.isEmpty(updataUrl)) {
                    Intent intent = new Intent(MainActivity.this, UpdateService.class);
                    intent.putExtra("url", updataUrl);
                    startService(intent);
                }
                break;
            case 110:
                exitApp();
                break;
        }
    }

    /**
     * Handles message 1 from a push payload. Nothing happens while a forced upgrade is pending;
     * otherwise type "1005" opens OrderDetailActivity with the payload's order_id, and types
     * "1001", "1003" and all other types do nothing.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (!application.pushIsForce) {
                    if (!TextUtils.equals(pushTypeData.type, "1001") && !TextUtils.equals(pushTypeData.type, "1003")) {
                        if (TextUtils.equals(pushTypeData.type, "1005")) {
                            Intent intent = new Intent(getApplication(), OrderDetailActivity.class);
                            intent.putExtra("orderId", pushTypeData.order_id);
                            startActivity(intent);
                        } else {
                            return;
                        }
                    }
                }
            }

        }
    };
}

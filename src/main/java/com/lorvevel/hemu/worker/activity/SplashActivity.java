/*
 * Starts the app by showing a full-screen splash, storing the screen size and starting the push
 * SDK once the storage and phone-state permissions are settled, then routing on whether an access
 * token is stored. With a token it fetches the user info and opens MainActivity, handing on any
 * pushTypeData from the launching intent; if the fetch fails it opens the login screen. Without a
 * token it waits five seconds through the handler and then opens the login screen. Analytics
 * sessions follow the activity's resume and pause.
 */
package com.lorvevel.hemu.worker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.entity.PushTypeData;
import com.lorvevel.hemu.worker.grantor.PermissionListener;
import com.lorvevel.hemu.worker.grantor.PermissionsUtil;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.service.GTPushIntentService;
import com.lorvevel.hemu.worker.service.GTPushService;
import com.lorvevel.hemu.worker.utils.LogUtil;
import com.lorvevel.hemu.worker.utils.StatusBarUtil;
import com.lorvevel.hemu.worker.utils.ToastUtil;

public class SplashActivity extends Activity {
    private final static String TAG = LogUtil.makeLogTag(SplashActivity.class);
    private static final int REQUEST_PERMISSION = 0;
    Context context;
    PushTypeData pushTypeData;

    /**
     * Created on the main thread with no looper given, so it binds to the main looper, and its
     * messages can start activities there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled. It is posted with a 5-second delay when no access token
            // is stored, and it leads to the login screen; onDestroy drops it.
            if (msg.what == 1) {
                Intent intent = new Intent(SplashActivity.this, LoginMobileActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // Both window settings come before setContentView, because window features can only be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // getExtras is null when the launching intent carries no extras, and pushTypeData then
        // stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pushTypeData = (PushTypeData) bundle.getSerializable("pushTypeData");
        }

        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);

        saveScreenWidthAndHeight();
        StatusBarUtil.setTransparentForImageView(this, null);
        pushInitialize();


    }

    // 初始化个推
    private void pushInitialize() {
        // These are the dialog texts for requestPermission below; they are not used when both
        // permissions are already held.
        PermissionsUtil.TipInfo tip = new PermissionsUtil.TipInfo("注意:", "没有写入sd卡权限",
                "不让看", "打开权限");
        // Both permissions must be held to skip the request. Each of the three branches then
        // starts the push SDK and runs the same token check; only the denial branch adds a toast.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);
            // A non-empty stored token leads to the user-info fetch, whose result decides between
            // the main screen and the login screen.
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {
                getShowMerchantInfo();
            } else {
                // Writes the empty string back, so a null token ends up stored as empty.
                SharedPreferencesUtil.getInstance(context).setAccessToken("");
                // 5 * 1000 = 5000 ms, so the splash stays up five seconds before message 1 opens
                // the login screen.
                handler.sendEmptyMessageDelayed(1, 5 * 1000);
            }
        } else {
            // The listener runs later, after the user answers, so until then the push SDK is not
            // started and no navigation is scheduled.
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    PushManager.getInstance().initialize(SplashActivity.this.getApplicationContext(), GTPushService.class);
                    if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {
                        getShowMerchantInfo();
                    } else {
                        SharedPreferencesUtil.getInstance(context).setAccessToken("");
                        handler.sendEmptyMessageDelayed(1, 5 * 1000);
                    }
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    PushManager.getInstance().initialize(SplashActivity.this.getApplicationContext(), GTPushService.class);
                    ToastUtil.showToast(getApplicationContext(), "请同意必要权限");
                    // The start goes on without them, as when they are granted.
                    if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {
                        getShowMerchantInfo();
                    } else {
                        SharedPreferencesUtil.getInstance(context).setAccessToken("");
                        handler.sendEmptyMessageDelayed(1, 5 * 1000);
                    }
                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, true, tip);
        }
        // 注册 GTPushIntentService 消息传递服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GTPushIntentService.class);
    }

    /**
     * 获取屏幕宽高存储
     */
    public void saveScreenWidthAndHeight() {
        // Filled from the default display, so width and height follow the orientation at this
        // moment.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(context);
        preferencesUtil.setScreenWidth(dm.widthPixels);
        preferencesUtil.setScreenHeight(dm.heightPixels);
    }

    /**
     * 获取用户信息
     */
    public void getShowMerchantInfo() {
        // Both outcomes start the next screen and finish the splash, so Back does not return to
        // it.
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(this) {
            @Override
            public void onSuccess(LoginUserInfo loginUserInfo) {
                // Stored before MainActivity starts; setLoginUserInfo also takes the login entity
                // from the worker field.
                GApplication.getInstance().setLoginUserInfo(loginUserInfo);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("pushTypeData", pushTypeData);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // The base observer's own failure handling runs first, and then the login screen
                // opens.
                super.onFailure(code, message);
                Intent intent = new Intent(getApplicationContext(), LoginMobileActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent keeps the launching intent and a pushTypeData in a
        // new intent is not read.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so each analytics session spans one visible period
        // of the activity.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its timer fires opens no login screen afterwards.
        handler.removeMessages(1);
    }
}

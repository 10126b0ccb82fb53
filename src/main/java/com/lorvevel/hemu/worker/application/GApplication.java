/*
 * Process-wide application object that publishes itself through a static instance and sets up
 * fonts, analytics, crash reporting and preferences. On first run it creates the database file and
 * fills it from a bundled asset. A lifecycle callback adds every created activity to one list and
 * removes it on destroy; the exit methods finish all of them, all but MainActivity, or all but
 * LoginMobileActivity, while a second, manually filled list is finished by exitActivitys. It also
 * keeps the logged-in user's info and entity in memory and stores the entity's permissions as JSON
 * in preferences.
 */
package com.lorvevel.hemu.worker.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.hemu.worker.activity.LoginMobileActivity;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.data.DataBaseHelper;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.entity.SysInfo;
import com.lorvevel.hemu.worker.utils.FontUtils;
import com.lorvevel.hemu.worker.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until then, for example inside
     * attachBaseContext.
     */
    private static GApplication instance;
    /**
     * Each created activity is added by the lifecycle callbacks and removed again when it is
     * destroyed.
     */
    private List<Activity> activities = new ArrayList<Activity>();
    /**
     * Filled only through addTemActivity; entries leave one at a time through finishTemActivity or
     * all at once through exitActivitys.
     */
    private List<Activity> temActivities = new ArrayList<Activity>();
    private SysInfo sysInfo;
    private LoginEntity loginEntity;
    private LoginUserInfo loginUserInfo;
    private SharedPreferencesUtil sharedPreferencesUtil;
    DataBaseHelper dbHelper;
    public boolean pushIsForce = false;
    private List<String> preList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes outside the main dex file can be loaded from
        // the start.
        MultiDex.install(this);
    }

    public static GApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FontUtils.getInstance().replaceSystemDefaultFontFromAsset(this, "fonts/robotoregular.ttf");
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        // No activity is created before Application.onCreate returns, so the callbacks registered
        // just above find the instance set when they call getInstance.
        instance = this;
        //友盟统计
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        //错误收集
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        //数据库
        createDatabase();
        initUser();
    }

    public SharedPreferencesUtil getSharedPreferencesUtil() {
        return sharedPreferencesUtil;
    }

    public DataBaseHelper getDbHelper() {
        return dbHelper;
    }

    private void createDatabase() {
        dbHelper = DataBaseHelper.getHelper(this);
        File dbFile = getDatabasePath("android_zhisheng.db");
        // Only a missing file triggers the copy, so an existing database is never overwritten by
        // the asset here.
        if (!dbFile.exists()) {
            // Opening the database writable makes the helper create the databases directory and
            // the file, so the FileOutputStream below has a path to write to.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.close();
            copyDatabase();
        }
    }

    private void copyDatabase() {
        try {
            String databasename = "android_zhisheng.db";
            InputStream inputStream = getAssets().open(databasename);
            OutputStream outputStream = new FileOutputStream(getDatabasePath(databasename));
            byte[] buffer = new byte[4096];
            int length;
            // With a 4096-byte buffer, read blocks for at least one byte and returns -1 at end of
            // stream, and each pass writes only the bytes read; a 10000-byte asset is written as
            // 4096, 4096 and 1808 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            // A failed copy is logged and its partial file removed, so the next start copies again.
            LogUtil.e("db", e.getMessage());
            getDatabasePath("android_zhisheng.db").delete();
        }
    }

    public void initUser() {

    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the entry by equals, which for activities is identity, then finishes it; null is
     * ignored.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void addTemActivity(Activity activity) {
        temActivities.add(activity);
    }

    public void finishTemActivity(Activity activity) {
        if (activity != null) {
            temActivities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes the entries and empties the list.
     */
    public void exitActivitys() {
        // finish only schedules destruction, so the list does not change during the loop; the
        // later destroy callbacks remove these activities from activities, not from temActivities.
        for (Activity activity : temActivities) {
            if (activity != null) {
                activity.finish();
            }
        }
        temActivities.clear();
    }

    public void exit() {
        // finish only schedules destruction, so entries stay in the list while it is walked;
        // System.exit(0) then ends the process.
        for (Activity activity : activities) {
            if (activity != null)
                activity.finish();
        }
        System.exit(0);
    }

    /**
     * instanceof also matches subclasses, so an activity of a MainActivity subclass is kept open
     * as well; exitNoLogin does the same for LoginMobileActivity.
     */
    public void exitNoMain() {
        for (Activity activity : activities) {
            if (activity != null)
                if (!(activity instanceof MainActivity))
                    activity.finish();
        }
    }

    public void exitNoLogin() {
        for (Activity activity : activities) {
            if (activity != null)
                if (!(activity instanceof LoginMobileActivity))
                    activity.finish();
        }
    }

    public LoginEntity getLoginEntity() {
        return loginEntity;
    }

    /**
     * Gson returns null for a null stored string, and the method then gives a new empty list; a
     * stored ["a","b"] yields a two-item list, which is also kept in preList.
     */
    public List<String> getUserPermissions() {
        String json = sharedPreferencesUtil.getPermission();
        Gson gson = new Gson();
        preList = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (preList == null) {
            return new ArrayList<>();
        } else {
            return preList;
        }
    }

    /**
     * loginEntity must be non-null. Permissions are written only when present, so an entity
     * without them leaves the previously stored JSON in place.
     */
    public void setLoginEntity(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
        if (loginEntity.user_permissions != null) {
            Gson gson = new Gson();
            String preJson = gson.toJson(loginEntity.user_permissions);
            sharedPreferencesUtil.setPermission(preJson);

        }
    }

    public LoginUserInfo getLoginUserInfo() {
        return loginUserInfo;
    }

    public SysInfo getSysInfo() {
        return sysInfo;
    }

    /**
     * loginUserInfo must be non-null. The entity is replaced with its worker field, but unlike
     * setLoginEntity no permissions are written to preferences.
     */
    public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
        this.loginEntity = loginUserInfo.worker;
    }

    public void setSysInfo(SysInfo sysInfo) {
        this.sysInfo = sysInfo;
    }

    private class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            GApplication.getInstance().addActivity(activity);//所有界面创建时都会添加至activities列表
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Drops the destroyed activity from activities, so the exit methods only walk
            // activities that have not been destroyed.
            GApplication.getInstance().finishActivity(activity);
        }
    }
}

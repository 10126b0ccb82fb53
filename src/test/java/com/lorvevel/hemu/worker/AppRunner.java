package com.lorvevel.hemu.worker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.DataBaseHelper;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import com.j256.ormlite.dao.DaoManager;
import com.lorvevel.hemu.worker.dbutils.RegionSelectDBUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

/** Runs the app as the device would: the stub server started once, the launcher activity, the screens it starts. */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * Starts the stub server once per JVM and points the app at it, with its seed state; a fresh install (the
     * preferences singleton outlives a test in Robolectric's sandbox, so its file is emptied); the device's id and
     * granted permissions.
     */
    public static void prepareDevice() throws Exception {
        System.setProperty("hemu.server.url", StubServer.startOnce());
        StubServer.get().state.reset();
        Application app = RuntimeEnvironment.getApplication();
        Field pref = SharedPreferencesUtil.class.getDeclaredField("mPref");
        pref.setAccessible(true);
        ((SharedPreferences) pref.get(SharedPreferencesUtil.getInstance(app))).edit().clear().commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        freshDatabase();
    }

    /**
     * The database helper is a static singleton that outlives the test which opened it (and that test's data
     * directory); drop it and let GApplication open this test's database as at a process start.
     */
    /**
     * Robolectric closes the databases after each test while the app keeps its helpers in statics: drop them (and
     * ORMLite's DAO cache) and reopen this test's database as the app does at start. EventBus's default instance
     * is dropped too, so screens of earlier tests receive no events.
     */
    private static void freshDatabase() throws Exception {
        ReflectionHelpers.setStaticField(DataBaseHelper.class, "helper", null);
        ReflectionHelpers.setStaticField(RegionSelectDBUtil.class, "instance", null);
        DaoManager.clearCache();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Method create = GApplication.class.getDeclaredMethod("createDatabase");
        create.setAccessible(true);
        create.invoke(GApplication.getInstance());
    }

    /** Logs the worker in with the seeded password and keeps the login as LoginPwdPresenter.setLoginData does. */
    public static LoginEntity login(String mobile) throws Exception {
        final LoginEntity[] done = new LoginEntity[1];
        Map<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("password", "a123456");
        form.put("device_id", "robolectric-device");
        form.put("device_os", "android");
        HttpData.getInstance().postLoginPwd(form, new BaseObserver<LoginEntity>(GApplication.getInstance()) {
            @Override
            public void onSuccess(LoginEntity entity) {
                GApplication.getInstance().setLoginEntity(entity);
                SharedPreferencesUtil.getInstance(GApplication.getInstance()).setAccessToken(entity.token);
                done[0] = entity;
            }
        });
        waitFor(() -> done[0] != null);
        return done[0];
    }

    /** The manifest's launcher activity, created, started and resumed. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
        return start(intent);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, brought up; null when it started none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            Thread.sleep(20);
        }
    }

    /** The texts a person sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

package com.lorvevel.hemu.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.activity.MainActivity;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.DataBaseHelper;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.SearchEditText;

import com.j256.ormlite.dao.DaoManager;
import com.lorvevel.hemu.worker.dbutils.RegionSelectDBUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.StubServer;
import stubs.server.StubState;

/** Runs the app as the device would: the stub server started once, the launcher activity, the screens it starts. */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * Starts the stub server once per JVM and points the app at it, with its seed state; a fresh install (the
     * preferences singleton outlives a test in Robolectric's sandbox, so its file is emptied); the device's id and
     * granted permissions; FileProvider's cached roots dropped (each test has its own files dir).
     */
    public static void prepareDevice() throws Exception {
        System.setProperty("hemu.server.url", StubServer.startOnce());
        StubServer.get().state.reset();
        Application app = RuntimeEnvironment.getApplication();
        // A screen missing from the manifest fails as on a device; the other apps a device has are installed.
        shadowOf(app).checkActivities(true);
        deviceApp("dialer", new IntentFilter(Intent.ACTION_DIAL), "tel", null);
        deviceApp("camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE), null, null);
        deviceApp("installer", new IntentFilter(Intent.ACTION_VIEW), null, "application/vnd.android.package-archive");
        deviceApp("browser", new IntentFilter(Intent.ACTION_VIEW), "http", null);
        deviceApp("settings", new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), "package", null);
        Field pref = SharedPreferencesUtil.class.getDeclaredField("mPref");
        pref.setAccessible(true);
        ((SharedPreferences) pref.get(SharedPreferencesUtil.getInstance(app))).edit().clear().commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        freshDatabase();
    }

    /** Installs another app's activity that answers the filter, with the data's scheme or type when given. */
    private static void deviceApp(String name, IntentFilter filter, String scheme, String type) throws Exception {
        ComponentName activity = new ComponentName("device." + name, "device." + name + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(activity);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (type != null) {
            filter.addDataType(type);
        }
        pm.addIntentFilterForActivity(activity, filter);
    }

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

    /** A fresh device and server state, logged in. */
    public static StubState prepare(String mobile) throws Exception {
        prepareDevice();
        login(mobile);
        return StubServer.get().state;
    }

    public static StubState.Order order(String id) {
        return StubServer.get().state.order(id);
    }

    /** Logs in through the stub, then starts the app: the splash restores the session and opens Main. */
    public static MainActivity openMain(String mobile) throws Exception {
        login(mobile);
        Activity splash = launch();
        waitFor(splash::isFinishing);
        return (MainActivity) next(splash);
    }

    /** The order's detail as a list row opens it, loaded. */
    public static OrderDetailActivity detail(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", id);
        OrderDetailActivity a = (OrderDetailActivity) start(intent);
        waitFor(() -> text(a, R.id.detail_order_no).startsWith("单号"));
        return a;
    }

    /** The next activity a started, checked to be of the given class. */
    public static Intent started(Activity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Brings up the screen `from` started for a result. */
    public static Activity child(Activity from) throws Exception {
        return start(shadowOf(from).peekNextStartedActivityForResult().intent);
    }

    /**
     * Hands the finished child's result back to `from`, under the request that started the child (Robolectric
     * lists every start, plain ones as -1, so the newest entry may be one the child made).
     */
    public static void back(Activity from, Activity child) throws Exception {
        waitFor(child::isFinishing);
        shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    /** Clicks the view and runs what the click posted. */
    public static void tap(View v) throws Exception {
        v.performClick();
        waitFor(() -> true);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void confirmDialog() throws Exception {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_btn));
    }

    /** Picks an entry of the list dialog shown under the tag, once it is up, and waits for it to close. */
    public static void choose(FragmentManager fm, String tag, int position) throws Exception {
        waitFor(() -> fm.findFragmentByTag(tag) != null);
        ListView list = ((DialogFragment) fm.findFragmentByTag(tag)).getView().findViewById(R.id.base_list_dialog_list);
        list.performItemClick(null, position, position);
        waitFor(() -> fm.findFragmentByTag(tag) == null);
    }

    public static void choose(FragmentActivity a, String tag, int position) throws Exception {
        choose(a.getSupportFragmentManager(), tag, position);
    }

    /** Types the text into the search field and sends it as the keyboard's search key does. */
    public static void search(Activity a, int fieldId, String text) {
        SearchEditText field = a.findViewById(fieldId);
        field.setText(text);
        field.onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null);
    }

    /** The list's row at position, once the list has it, scrolled to and laid out. */
    public static View row(RecyclerView rv, int position) throws Exception {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(View root, int recyclerId, int position) throws Exception {
        return row((RecyclerView) root.findViewById(recyclerId), position);
    }

    public static View row(Activity a, int recyclerId, int position) throws Exception {
        return row(a.getWindow().getDecorView(), recyclerId, position);
    }

    /** Waits for the first page of 10, pulls up for the next and waits until the list holds count rows. */
    public static void loadMore(View root, int count) throws Exception {
        RecyclerView list = root.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Some screens ask for page 1 twice (on creation and on resume): let the second answer land first.
        Thread.sleep(300);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    public static void loadMore(Activity a, int count) throws Exception {
        loadMore(a.getWindow().getDecorView(), count);
    }

    /** Opens the detail's menu as a person does (tapping the order number) and taps the item. */
    public static void menu(OrderDetailActivity a, int item) throws Exception {
        tap(a, R.id.detail_order_no_layout);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }
}

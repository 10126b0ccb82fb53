/*
 * Drives the app's login, recovery, main, settings, push, upgrade, region and web screens end to
 * end under Robolectric, against the stub server. Before each test, the device and the server's
 * seed state are reset. Tests then act through the real views and check both the screens and the
 * server state the requests changed. Most tests reach the main screen through AppRunner.openMain,
 * which logs in and runs the splash. The private helpers at the end find started services, the
 * confirm dialog, web views and descendant views.
 */
package com.lorvevel.hemu.worker;

import static com.lorvevel.hemu.worker.AppRunner.openMain;
import static com.lorvevel.hemu.worker.AppRunner.started;
import static com.lorvevel.hemu.worker.AppRunner.tap;
import static com.lorvevel.hemu.worker.AppRunner.toast;
import static com.lorvevel.hemu.worker.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.lorvevel.hemu.worker.activity.LoginMobileActivity;
import com.lorvevel.hemu.worker.activity.LoginPwdActivity;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.activity.RegionSelectActivity;
import com.lorvevel.hemu.worker.activity.WebViewActivity;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.worker.main.FindFragment;
import com.lorvevel.hemu.worker.main.home.HomeFragment;
import com.lorvevel.hemu.worker.main.login.ForgetCodeActivity;
import com.lorvevel.hemu.worker.main.login.ForgetPwdActivity;
import com.lorvevel.hemu.worker.main.my.MyOperationFragment;
import com.lorvevel.hemu.worker.main.operation.AboutActivity;
import com.lorvevel.hemu.worker.main.operation.FeedbackActivity;
import com.lorvevel.hemu.worker.main.operation.SettingActivity;
import com.lorvevel.hemu.worker.main.operation.SystemResetPwdActivity;
import com.lorvevel.hemu.worker.main.operation.SystemUpdwdActivity;
import com.lorvevel.hemu.worker.main.order.StarOrderDao;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.worker.main.work.WorkBenchFragment;
import com.lorvevel.hemu.worker.service.GTPushIntentService;
import com.lorvevel.hemu.worker.service.UpdateService;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.MyFragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipFile;

import stubs.server.StubServer;
import stubs.server.StubState;

/** Login, password recovery, the main screen, upgrade, push, the my tab, settings, feedback, regions, web pages. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * A seeded worker's number; AppRunner.login sends it with the seeded password.
     */
    private static final String MOBILE = "13800000001";
    private Application app;
    /**
     * The same object the stub server answers from, so tests change it before a screen loads and
     * read it after a request.
     */
    private StubState state;

    /**
     * Runs before every test, so each one starts without a session, with empty preferences and
     * database, and with reset server data.
     */
    @Before
    public void device() throws Exception {
        AppRunner.prepareDevice();
        app = RuntimeEnvironment.getApplication();
        state = StubServer.get().state;
    }

    @Test
    public void loginChecksTheNumberThenThePasswordAndOpensMain() throws Exception {
        Activity splash = AppRunner.launch();
        // Runs the splash's timer; with no login saved, the next screen is the mobile login
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity login = AppRunner.next(splash);
        type(login, R.id.login_phone_edit, "13900009999");
        tap(login, R.id.login_phone_next_btn);
        AppRunner.waitFor(() -> "该手机号未注册".equals(toast()));
        // An unregistered number shows a toast and opens no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.login_phone_edit, MOBILE);
        tap(login, R.id.login_phone_next_btn);
        // Peeks rather than takes, so the started intent stays queued for AppRunner.next.
        AppRunner.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity pwd = AppRunner.next(login);
        type(pwd, R.id.login_pwd_edit, "wrong99");
        tap(pwd, R.id.login_pwd_btn);
        AppRunner.waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(pwd.isFinishing());

        type(pwd, R.id.login_pwd_edit, "a123456");
        tap(pwd, R.id.login_pwd_btn);
        AppRunner.waitFor(pwd::isFinishing);
        started(pwd, MainActivity.class);
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(app);
        // The saved token belongs to the same server user as the number.
        assertEquals(state.userByMobile(MOBILE).id, state.userByToken(prefs.getAccessToken()).id);
        assertTrue(prefs.getPermission().contains("create_order"));
        // Hands the password screen's result back to the mobile screen, which must then finish
        // too.
        AppRunner.back(login, pwd);
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        Activity pwd = AppRunner.start(new Intent(app, LoginPwdActivity.class).putExtra("mobile", MOBILE));
        tap(pwd, R.id.login_pwd_forget);
        Activity code = AppRunner.next(pwd);
        assertEquals(ForgetCodeActivity.class, code.getClass());
        ((GEditText) code.findViewById(R.id.forget_mobile_et)).setText(MOBILE);
        // The tip view inside the code field sends the SMS; the server records the code under the
        // mobile and the purpose "forget".
        code.findViewById(R.id.forget_code_et).findViewById(R.id.text_tip).performClick();
        AppRunner.waitFor(() -> state.smsCodes.containsKey(MOBILE + "|forget"));
        ((GEditText) code.findViewById(R.id.forget_code_et)).setText(state.smsCodes.get(MOBILE + "|forget").code);
        tap(code, R.id.forget_mobile_submit);
        AppRunner.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Activity reset = AppRunner.next(code);
        assertEquals(ForgetPwdActivity.class, reset.getClass());
        ((GEditText) reset.findViewById(R.id.forget_new_pwd_et)).setText("b654321");
        tap(reset, R.id.forget_new_pwd_btn);
        AppRunner.waitFor(reset::isFinishing);
        // After a reset, the app returns to the mobile login screen.
        started(reset, LoginMobileActivity.class);

        Activity again = AppRunner.start(new Intent(app, LoginPwdActivity.class).putExtra("mobile", MOBILE));
        type(again, R.id.login_pwd_edit, "a123456");
        tap(again, R.id.login_pwd_btn);
        // The old password is refused, which proves the server stored the new one.
        AppRunner.waitFor(() -> "账号或密码错误".equals(toast()));
        type(again, R.id.login_pwd_edit, "b654321");
        tap(again, R.id.login_pwd_btn);
        AppRunner.waitFor(again::isFinishing);
    }

    @Test
    public void mainScreenHostsFourTabsWithTheWorkbenchBadgeAndLeavesOnDoubleBack() throws Exception {
        // Clears any system info left from earlier, so the wait further down proves main loaded
        // it.
        GApplication.getInstance().setSysInfo(null);
        MainActivity main = openMain(MOBILE);
        MyFragmentTabHost tabs = main.findViewById(R.id.main_tabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertTrue(AppRunner.visibleTexts(main).containsAll(java.util.Arrays.asList("首页", "工作台", "发现", "我的")));
        assertTrue(currentFragment(main, tabs) instanceof HomeFragment);
        tabs.setCurrentTab(1);
        assertTrue(currentFragment(main, tabs) instanceof WorkBenchFragment);
        // The expected badge counts this worker's visible orders in state 0 or 10; three such
        // orders must show "3".
        int waiting = 0;
        for (StubState.Order o : state.visibleOrders(state.userByMobile(MOBILE))) {
            waiting += o.state == 0 || o.state == 10 ? 1 : 0;
        }
        TextView badge = tabs.getTabWidget().getChildTabViewAt(1).findViewById(R.id.main_tabbar_red_point);
        String expected = String.valueOf(waiting);
        // Waited on because the count comes from a server answer.
        AppRunner.waitFor(() -> badge.getVisibility() == View.VISIBLE && expected.equals(badge.getText().toString()));
        tabs.setCurrentTab(2);
        assertTrue(currentFragment(main, tabs) instanceof FindFragment);
        tabs.setCurrentTab(3);
        assertTrue(currentFragment(main, tabs) instanceof MyOperationFragment);
        AppRunner.waitFor(() -> GApplication.getInstance().getSysInfo() != null);
        assertEquals(state.technicalsMobile, GApplication.getInstance().getSysInfo().technicals_mobile);
        assertEquals("李明", GApplication.getInstance().getLoginUserInfo().worker.name);

        // The first back press only warns with a toast; the second finishes main.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出APP", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerReleaseIsOfferedAndDownloadedIntoAppStorage() throws Exception {
        // A version newer than the installed one, which the about screen shows as V1.0.1, makes
        // main offer the upgrade; the APK is served by the stub server.
        state.release.version = "1.0.2";
        state.release.download_url = StubServer.get().url() + "download/worker-1.0.2.apk";
        MainActivity main = openMain(MOBILE);
        AppRunner.waitFor(() -> dialog(main) != null);
        dialog(main).getDialog().findViewById(R.id.button_positive).performClick();
        // The positive button queues an UpdateService start, which the test runs by hand below.
        Intent update = nextService(UpdateService.class);
        File apk = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // Deleted first, so the file read below can only come from this download.
        apk.delete();
        Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
        AppRunner.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is read as a zip, and its version.txt entry must carry the offered
        // version.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("1.0.2", new String(readAll(zip.getInputStream(zip.getEntry("version.txt"))), StandardCharsets.UTF_8));
        }

        // A forced release keeps its dialog open after the button, while the download still starts
        // with the release's URL.
        state.release.is_force = "1";
        state.release.version = "1.0.3";
        MainActivity forced = openMain(MOBILE);
        AppRunner.waitFor(() -> dialog(forced) != null);
        tap(dialog(forced).getDialog().findViewById(R.id.button_positive));
        assertTrue(dialog(forced).getDialog().isShowing());
        assertEquals(state.release.download_url, nextService(UpdateService.class).getStringExtra("url"));

        // The dialog the system brings back after a rotation has no parameters: its button closes it.
        org.robolectric.android.controller.ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        // A main started without openMain, which still shows the dialog for the forced release.
        AppRunner.waitFor(() -> dialog(turned.get()) != null);
        // Lowered so the recreated activity's own check offers nothing and the dialog found is the
        // restored one.
        state.release.version = "1.0.1";
        DialogFragment restored = dialog(turned.recreate().get());
        tap(restored.getDialog().findViewById(R.id.button_positive));
        assertFalse(restored.isAdded());
    }

    @Test
    public void pushClientIdIsSentAndMessagesActByType() throws Exception {
        MainActivity main = openMain(MOBILE);
        // The first push-service start carries the client id; running it stores the id in
        // preferences.
        Intent cid = nextService(GTPushIntentService.class);
        Robolectric.buildService(GTPushIntentService.class, cid).create().startCommand(0, 1);
        String clientId = cid.getStringExtra(GTIntentService.EXTRA_CLIENT_ID);
        assertEquals(clientId, SharedPreferencesUtil.getInstance(app).getClientId());
        MyFragmentTabHost tabs = main.findViewById(R.id.main_tabhost);
        // Opening the workbench sends user/platform with the client id as device_id.
        tap(tabs.getTabWidget().getChildTabViewAt(1));
        AppRunner.waitFor(() -> StubServer.get().last.path.endsWith("user/platform"));
        assertEquals(clientId, StubServer.get().last.param("device_id"));
        // Back on the home tab, whose message bar the next push fills.
        tap(tabs.getTabWidget().getChildTabViewAt(0));

        push("{\"type\":\"1001\",\"content\":\"网点通知\"}");
        View bar = main.findViewById(R.id.linearlayout_show_msg);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(AppRunner.visibleTexts(main).contains("网点通知"));

        Field tts = Class.forName("com.iflytek.cloud.SpeechSynthesizer").getDeclaredField("synthesizer");
        tts.setAccessible(true);
        tts.set(null, null);
        String orderId = state.orders.get(4).id;
        push("{\"type\":\"1005\",\"content\":\"新工单\",\"order_id\":\"" + orderId + "\",\"speaker\":\"1\",\"speaker_text\":\"您有新工单\"}");
        // The shadow never calls onInit, so the test reports success itself before reading what
        // was spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("您有新工单", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The newest notification's tap intent opens the splash, which restores the session and
        // opens the screen that starts the order's detail.
        Notification n = shadowOf(nm).getAllNotifications().get(shadowOf(nm).size() - 1);
        Activity splash = AppRunner.start(shadowOf(n.contentIntent).getSavedIntent());
        AppRunner.waitFor(splash::isFinishing);
        Activity tapped = AppRunner.next(splash);
        // Gives the opened screen time to start the detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent detail = started(tapped, OrderDetailActivity.class);
        assertEquals(orderId, detail.getStringExtra("orderId"));

        // Type 1000 ends the session: the token is cleared, mobile login is started from the
        // application, a toast shows, and an exit broadcast goes to this package only.
        push("{\"type\":\"1000\",\"content\":\"账号已在别处登录\"}");
        assertEquals("", SharedPreferencesUtil.getInstance(app).getAccessToken());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMobileActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("账号已在别处登录", toast());
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("ZHISHENG_PUSH_EXIT", sent.get(sent.size() - 1).getAction());
        assertEquals(app.getPackageName(), sent.get(sent.size() - 1).getPackage());
    }

    @Test
    public void myTabShowsTheWorkerDialsSupportAndOpensItsEntries() throws Exception {
        MainActivity main = openMain(MOBILE);
        MyFragmentTabHost tabs = main.findViewById(R.id.main_tabhost);
        tabs.setCurrentTab(3);
        AppRunner.waitFor(() -> AppRunner.visibleTexts(main).contains("李明") && AppRunner.visibleTexts(main).contains(state.company.name));
        // The support number comes from system info, so the dial can only happen after it has
        // loaded.
        AppRunner.waitFor(() -> GApplication.getInstance().getSysInfo() != null);
        tap(main, R.id.linearlayout_support);
        dialog(main).getDialog().findViewById(R.id.button_positive).performClick();
        // The dial intent resolves to the dialer installed by prepareDevice.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + state.technicalsMobile, dial.getDataString());
        tap(main, R.id.linearlayout_ser_setting);
        // Settings is opened for a result under request code 1001.
        assertEquals(1001, shadowOf(main).getNextStartedActivityForResult().requestCode);
        tap(main, R.id.linearlayout_feedback);
        started(main, FeedbackActivity.class);
        tap(main, R.id.linearlayout_about);
        started(main, AboutActivity.class);
    }

    @Test
    public void settingsKeepSwitchesChangeThePasswordAndLogOut() throws Exception {
        MainActivity main = openMain(MOBILE);
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.linearlayout_ser_setting);
        Activity settings = AppRunner.next(main);
        ((Switch) settings.findViewById(R.id.switch_sound)).setChecked(false);
        assertFalse(SharedPreferencesUtil.getInstance(app).getIsVoice());
        Activity reopened = AppRunner.start(new Intent(app, SettingActivity.class));
        assertFalse(((Switch) reopened.findViewById(R.id.switch_sound)).isChecked());
        assertTrue(((Switch) reopened.findViewById(R.id.switch_push)).isChecked());
        ((Switch) reopened.findViewById(R.id.switch_push)).setChecked(false);
        assertFalse(SharedPreferencesUtil.getInstance(app).getIsPush());
        Activity third = AppRunner.start(new Intent(app, SettingActivity.class));
        assertFalse(((Switch) third.findViewById(R.id.switch_push)).isChecked());

        // A password change replaces the session: the new token maps to the same number, and the
        // server no longer knows the old one.
        String oldToken = SharedPreferencesUtil.getInstance(app).getAccessToken();
        tap(settings, R.id.linearlayout_pass);
        Activity code = AppRunner.next(settings);
        assertEquals(SystemUpdwdActivity.class, code.getClass());
        ((GEditText) code.findViewById(R.id.edittext_phonenum)).setText(MOBILE);
        // This flow's SMS code is stored under the purpose "repwd".
        code.findViewById(R.id.edittext_code).findViewById(R.id.text_tip).performClick();
        AppRunner.waitFor(() -> state.smsCodes.containsKey(MOBILE + "|repwd"));
        ((GEditText) code.findViewById(R.id.edittext_code)).setText(state.smsCodes.get(MOBILE + "|repwd").code);
        tap(code, R.id.button_next);
        AppRunner.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Activity reset = AppRunner.next(code);
        assertEquals(SystemResetPwdActivity.class, reset.getClass());
        ((GEditText) reset.findViewById(R.id.edittext_password)).setText("c112233");
        tap(reset, R.id.button_reset_submit);
        AppRunner.waitFor(reset::isFinishing);
        String newToken = SharedPreferencesUtil.getInstance(app).getAccessToken();
        assertNotEquals(oldToken, newToken);
        assertEquals(MOBILE, state.userByToken(newToken).mobile);
        assertNull(state.userByToken(oldToken));

        // A starred order kept locally must be gone after logout.
        StarOrderDao stars = new StarOrderDao(app);
        OrderDetailData starred = new OrderDetailData();
        starred.id = state.orders.get(2).id;
        stars.add(starred);
        tap(settings, R.id.button_logout);
        dialog((FragmentActivity) settings).getDialog().findViewById(R.id.button_positive).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("", SharedPreferencesUtil.getInstance(app).getAccessToken());
        assertEquals("", SharedPreferencesUtil.getInstance(app).getPermission());
        assertTrue(stars.queryForAll().isEmpty());
        // Main receives settings' result, finishes and opens mobile login.
        AppRunner.back(main, settings);
        assertTrue(main.isFinishing());
        started(main, LoginMobileActivity.class);
    }

    @Test
    public void failedResetHidesTheLoadingOverlay() throws Exception {
        AppRunner.login(MOBILE);
        // The code 000000 was never sent in this test, so the server refuses the reset.
        Activity reset = AppRunner.start(new Intent(app, SystemResetPwdActivity.class)
                .putExtra("mobile", MOBILE).putExtra("code", "000000"));
        ((GEditText) reset.findViewById(R.id.edittext_password)).setText("c112233");
        tap(reset, R.id.button_reset_submit);
        AppRunner.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
        // No loading view may stay shown after the failure.
        for (View v : descendants(reset.getWindow().getDecorView())) {
            assertFalse(v instanceof com.lorvevel.hemu.worker.widget.LoadingView && v.isShown());
        }
    }

    @Test
    public void feedbackIsPostedAndAboutShowsTheVersion() throws Exception {
        AppRunner.login(MOBILE);
        Activity feedback = AppRunner.start(new Intent(app, FeedbackActivity.class));
        // An empty submit is refused locally with a toast and sends nothing.
        feedback.findViewById(R.id.title_right_text).performClick();
        assertEquals("意见反馈不能为空", toast());
        // The padding must be trimmed before the text reaches the server.
        type(feedback, R.id.edittext_feedback_content, "  接单提醒太晚  ");
        feedback.findViewById(R.id.title_right_text).performClick();
        AppRunner.waitFor(feedback::isFinishing);
        assertEquals("接单提醒太晚", state.feedbacks.get(0).content);
        assertEquals(state.userByMobile(MOBILE).id, state.feedbacks.get(0).user_id);

        Activity about = AppRunner.start(new Intent(app, AboutActivity.class));
        // The about screen shows the app version, prefixed with V.
        assertEquals("V1.0.1", ((TextView) about.findViewById(R.id.textview_version)).getText().toString());
    }

    @Test
    public void regionPickerReturnsProvinceCityAndArea() throws Exception {
        Activity picker = AppRunner.start(new Intent(app, RegionSelectActivity.class));
        RecyclerView list = picker.findViewById(R.id.recyclerview_list);
        String[] picked = new String[3];
        // Takes the first row of each level; the loop stops early if the picker finishes before
        // three taps.
        for (int level = 0; level < 3 && !picker.isFinishing(); level++) {
            // Lays the list out by hand so its first row exists as child 0.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            TextView name = list.getChildAt(0).findViewById(R.id.textview_name);
            picked[level] = name.getText().toString();
            name.performClick();
        }
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(picked[0], result.getStringExtra("region_province"));
        assertEquals(picked[1], result.getStringExtra("region_city"));
        assertEquals(picked[2], result.getStringExtra("region_area"));
    }

    @Test
    public void webPagesLoadTheirUrl() throws Exception {
        String url = state.banners.get(0).url;
        Activity web = AppRunner.start(new Intent(app, WebViewActivity.class).putExtra("title", "服务规范").putExtra("url", url));
        assertTrue(AppRunner.visibleTexts(web).contains("服务规范"));
        // The activity loads exactly the URL it was given.
        assertEquals(url, shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl());

        MainActivity main = openMain(MOBILE);
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The find tab's web view loads the URL the server gives for it.
        assertEquals(state.findUrl, shadowOf(findWebView(main.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private void push(String json) throws Exception {
        // A transmit message carrying the JSON as UTF-8 bytes, as the push SDK delivers it to the
        // service.
        Intent msg = new Intent(app, GTPushIntentService.class)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_TRANSMIT)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, json.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(GTPushIntentService.class, msg).create().startCommand(0, 1);
        // Runs the work the service posted to the main thread, so the assertions that follow see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.support.v4.app.Fragment currentFragment(FragmentActivity a, MyFragmentTabHost tabs) {
        // Lets the tab's fragment transaction run before looking up the fragment by the tab's tag.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }

    /** The last service started of the given class (earlier starts are dropped). */
    private Intent nextService(Class<?> type) {
        Intent found = null;
        // Drains the whole queue and keeps the last match: for starts A, B and C, where B and C
        // match, C is returned and the queue is left empty.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            found = type.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        return found;
    }

    private static DialogFragment dialog(FragmentActivity a) {
        // Null when no confirm dialog is attached.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG);
    }

    private static WebView findWebView(View root) {
        // Depth-first from the root; returns the first shown web view, or null.
        for (View v : descendants(root)) {
            if (v instanceof WebView && v.isShown()) {
                return (WebView) v;
            }
        }
        return null;
    }

    private static java.util.List<View> descendants(View v) {
        // Pre-order list that includes the root itself.
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            all.addAll(descendants(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return all;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Stops when read returns 0 or -1, copying each chunk of up to 4096 bytes.
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}

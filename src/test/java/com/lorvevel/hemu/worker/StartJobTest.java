/*
 * Drives the app's start screen under Robolectric against a device prepared afresh by AppRunner
 * before each test. Each test launches the first activity, moves the main looper's clock or waits
 * on a condition, and then checks which activity the splash started next. A fresh install must
 * stay put for 4 simulated seconds and reach login within 6, leaving no User rows. A denied
 * phone-state permission, answered through the dialog's negative button, must still lead to login.
 * A number signed in before launch must load that worker and open the main screen.
 */
package com.lorvevel.hemu.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lorvevel.hemu.worker.activity.LoginMobileActivity;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The start: splash, then login on a fresh install, or the main screen with a stored token. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void device() throws Exception {
        AppRunner.prepareDevice();
    }

    @Test
    public void freshInstallReachesLoginAfterTheTimer() throws Exception {
        Activity splash = AppRunner.launch();
        // The first 4 seconds must start nothing, and 2 more must start login, so the splash's
        // redirect falls between 4 and 6 seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginMobileActivity.class, AppRunner.next(splash).getClass());
        // A fresh install must leave the User table empty; a stored row would stand for a kept
        // sign-in.
        assertEquals(0, GApplication.getInstance().getDbHelper().getDao(User.class).countOf());
    }

    @Test
    public void deniedPermissionsStillReachLogin() throws Exception {
        // The system's permission prompt is no activity of this app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The denial makes any check of READ_PHONE_STATE report it missing, so the splash asks for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = AppRunner.launch();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // The request result is handed straight to the fragment tagged "PermissionsUtil" with
        // request code 1: storage granted, phone state denied.
        splash.getFragmentManager().findFragmentByTag("PermissionsUtil").onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The negative button is the choice that goes on without the permission.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Six seconds is enough to pass the splash timer, as in the first test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(LoginMobileActivity.class, AppRunner.next(splash).getClass());
    }

    @Test
    public void storedTokenFetchesTheWorkerAndOpensMain() throws Exception {
        AppRunner.login("13800000001");
        Activity splash = AppRunner.launch();
        // The test waits for the splash to finish rather than a fixed time, because the worker is
        // first fetched from the server.
        AppRunner.waitFor(() -> splash.isFinishing());
        assertEquals("李明", GApplication.getInstance().getLoginUserInfo().worker.name);
        assertEquals(MainActivity.class, AppRunner.next(splash).getClass());
    }
}

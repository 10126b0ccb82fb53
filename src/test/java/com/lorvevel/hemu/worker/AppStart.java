package com.lorvevel.hemu.worker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app (not part of the default test run; see README): the stub server, the launcher activity with the
 * application class, the permissions granted, the splash's timer run (a worker logged in first when hemu.login names
 * one); prints the screen reached and saves a
 * screenshot of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRunner.prepareDevice();
        // -Dhemu.login=MOBILE: a worker logged in before the start, so the splash opens the main screen.
        if (System.getProperty("hemu.login") != null) {
            AppRunner.login(System.getProperty("hemu.login"));
        }
        Activity screen = AppRunner.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity next;
        while ((next = AppRunner.next(screen)) != null) {
            screen = next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The screen's answers and images arrive from the server in real time.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Visible texts: " + AppRunner.visibleTexts(screen));
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

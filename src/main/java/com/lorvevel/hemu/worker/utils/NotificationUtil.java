/*
 * Posts a push message as a status-bar notification; tapping it opens SplashActivity carrying the
 * push data. On Android 8 and later the channel is created first.
 */
package com.lorvevel.hemu.worker.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.SplashActivity;
import com.lorvevel.hemu.worker.entity.PushTypeData;

/**
 * 推送通知栏
 */
public class NotificationUtil {
    /**
     * Creating a channel with an id that already exists leaves that channel's user-facing settings
     * unchanged, so later edits to the name or importance do not reach existing installs.
     */
    private static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "消息通知";

    /**
     * Shows title and pushTypeData.content; a tap opens SplashActivity with extra "pushTypeData".
     * requestCode is both the PendingIntent's request code and the notification id.
     */
    public static void setNotification(Context context, String title, PushTypeData pushTypeData, int requestCode) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every notification is harmless, because an existing channel is kept
            // as it is.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // PushTypeData must be Serializable or Parcelable to go into the extra.
        intent.putExtra("pushTypeData", pushTypeData);
        // NEW_TASK is needed because the context may not be an activity; CLEAR_TOP reuses an
        // existing SplashActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT replaces the extras of a live PendingIntent with the same request code,
        // so two pushes with the same requestCode both open with the newer data.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, hence the version check; newer Android
            // requires the mutability to be stated.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.core_utils_notification)
                .setContentTitle(title)
                .setContentText(pushTypeData.getContent())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Using requestCode as the id means a second push with the same code replaces the shown
        // notification.
        manager.notify(requestCode, builder.build());
    }
}

// Stand-in for the Getui push SDK's GTIntentService (receives what the push SDK delivers).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * onStartCommand hands the delivery its intent describes to the matching callback: EXTRA_ACTION is
 * ACTION_CLIENT_ID (EXTRA_CLIENT_ID), ACTION_TRANSMIT (EXTRA_PAYLOAD bytes, EXTRA_TASK_ID, EXTRA_MESSAGE_ID,
 * EXTRA_APPID) or ACTION_ONLINE (EXTRA_ONLINE).
 */
public abstract class GTIntentService extends Service {

    public static final String EXTRA_ACTION = "gt_action";
    public static final String ACTION_CLIENT_ID = "cid";
    public static final String ACTION_TRANSMIT = "transmit";
    public static final String ACTION_ONLINE = "online";
    public static final String EXTRA_CLIENT_ID = "cid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_APPID = "appid";
    public static final String EXTRA_ONLINE = "online";

    /**
     * This stub never calls this, whereas the Getui SDK reports the push service's process id
     * here.
     */
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    /**
     * This stub never calls this or the two notification callbacks below, whereas the Getui SDK
     * calls them for command results and for notifications that are shown or tapped.
     */
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getStringExtra(EXTRA_ACTION);
        if (ACTION_CLIENT_ID.equals(action)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (ACTION_TRANSMIT.equals(action)) {
            GTTransmitMessage msg = new GTTransmitMessage();
            msg.setAppid(intent.getStringExtra(EXTRA_APPID));
            msg.setTaskId(intent.getStringExtra(EXTRA_TASK_ID));
            msg.setMessageId(intent.getStringExtra(EXTRA_MESSAGE_ID));
            msg.setPkgName(getPackageName());
            msg.setClientId(PushManager.clientId(this));
            msg.setPayload(intent.getByteArrayExtra(EXTRA_PAYLOAD));
            onReceiveMessageData(this, msg);
        } else if (ACTION_ONLINE.equals(action)) {
            onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

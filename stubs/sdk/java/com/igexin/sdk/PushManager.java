// Stand-in for the Getui push SDK's PushManager (no push server: it assigns this install a client id).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Once initialize and registerPushIntentService have both been called, in either order, each further call
 * starts the registered GTIntentService with this install's client id (GTIntentService.ACTION_CLIENT_ID).
 */
public class PushManager {

    private static PushManager instance;

    private boolean initialized;
    private Class<? extends GTIntentService> intentService;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        initialized = true;
        deliverClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
        deliverClientId(context);
    }

    /** A receipt for a received message; with no push server there is nobody to refuse it. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }

    private void deliverClientId(Context context) {
        if (initialized && intentService != null) {
            context.startService(new Intent(context, intentService)
                    .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(context)));
        }
    }

    /** A random id made on first use and kept for this install. */
    static String clientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gt_push_stub", Context.MODE_PRIVATE);
        String cid = prefs.getString("client_id", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", cid).apply();
        }
        return cid;
    }
}

/*
 * Handles the exit broadcast that GTPushIntentService sends for a type "1000" push while the app
 * is in the foreground. It clears the stored access token, opens the mobile login screen and shows
 * the push text as a toast.
 */
package com.lorvevel.hemu.worker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvevel.hemu.worker.activity.LoginMobileActivity;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.constant.Constant;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.utils.ToastUtil;

public class MyExitReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context mcontext, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (Constant.ZHISHENG_PUSH_EXIT.equals(intent.getAction())) {
                GApplication.getInstance().exitNoMain();
                // With the token cleared, OkHttp3Utils sends an empty bearer token on later
                // requests.
                SharedPreferencesUtil.getInstance(mcontext).setAccessToken("");
                Intent loginIntent = new Intent(mcontext, LoginMobileActivity.class);
                // Required because a receiver's context is not an Activity.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(loginIntent);
                // Shows the content extra set by the push service.
                ToastUtil.showToast(mcontext, intent.getStringExtra("content"));
                GApplication.getInstance().exitNoLogin();

        }
    }
}

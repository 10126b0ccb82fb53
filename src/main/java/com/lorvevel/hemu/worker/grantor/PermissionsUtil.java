/*
 * Checks and requests Android runtime permissions. requestPermission reports at once when
 * everything is already granted. Otherwise it attaches a RequestFragment that asks the system,
 * then works out again which permissions are still missing. It either reports through
 * PermissionListener or, with showTip, first shows a dialog that can send the user to the app's
 * settings page. The fragment removes itself right before it calls the listener.
 */
package com.lorvevel.hemu.worker.grantor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for any Activity: the request goes through a headless fragment added to it,
 * which receives the result and reports to the listener.
 */
public class PermissionsUtil {

    private static final String FRAGMENT_TAG = "PermissionsUtil";

    public static class TipInfo {
        String title;
        String content;
        String cancel;
        String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }

    /**
     * Returns true only when every listed permission is granted; it stops at the first missing
     * one, and an empty list yields true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports at once when all are held. Otherwise asks for them; with showTip a denial first
     * shows tip, whose ensure button opens the app's settings (checked again on return).
     * context must be an Activity.
     */
    public static void requestPermission(Context context, PermissionListener listener,
                                         String[] permissions, boolean showTip, TipInfo tip) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Set before the add transaction, so permissions is in place when onCreate runs and
        // listener, showTip and tip are ready for the later callbacks.
        fragment.listener = listener;
        fragment.permissions = permissions;
        fragment.showTip = showTip;
        fragment.tip = tip;
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commit();
    }

    public static class RequestFragment extends Fragment {
        /**
         * Separate codes tell the system permission answer apart from the return from the settings
         * screen.
         */
        private static final int REQUEST_PERMISSION = 1;
        private static final int REQUEST_SETTING = 2;

        PermissionListener listener;
        String[] permissions;
        boolean showTip;
        TipInfo tip;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across configuration changes, so the request and listener survive a rotation.
            setRetainInstance(true);
            // The system prompt starts as soon as the fragment is created; its answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_PERMISSION);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_PERMISSION) {
                return;
            }
            // The grants are read again with hasPermission rather than from grantResults. Example:
            // asking for camera and storage with only camera granted and showTip false reports
            // denied with just storage. Full success reports the whole requested array.
            String[] denied = deniedPermissions();
            if (denied.length == 0) {
                finish(true, this.permissions);
            } else if (showTip) {
                showTipDialog();
            } else {
                finish(false, denied);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the current grant state counts here; resultCode and data are not read, so
            // leaving settings by any route triggers the check.
            if (requestCode == REQUEST_SETTING) {
                String[] denied = deniedPermissions();
                finish(denied.length == 0, denied.length == 0 ? permissions : denied);
            }
        }

        private void showTipDialog() {
            // Not cancelable, so the user must press a button. Cancel reports whatever is still
            // missing. Ensure opens this app's details page in system settings and waits for
            // REQUEST_SETTING.
            new AlertDialog.Builder(getActivity())
                    .setTitle(tip.title)
                    .setMessage(tip.content)
                    .setCancelable(false)
                    .setNegativeButton(tip.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish(false, deniedPermissions());
                        }
                    })
                    .setPositiveButton(tip.ensure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            // Started from the fragment, so the result comes back to this
                            // fragment's onActivityResult.
                            startActivityForResult(intent, REQUEST_SETTING);
                        }
                    })
                    .show();
        }

        private String[] deniedPermissions() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(getActivity(), permission)) {
                    denied.add(permission);
                }
            }
            // Keeps the requested order; an empty array means nothing is missing.
            return denied.toArray(new String[denied.size()]);
        }

        private void finish(boolean granted, String[] result) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, as can happen around the trip to settings.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                listener.permissionGranted(result);
            } else {
                listener.permissionDenied(result);
            }
        }
    }
}

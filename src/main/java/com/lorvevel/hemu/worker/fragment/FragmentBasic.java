/*
 * Dialog fragment base whose listener receives a user action as a Bundle plus a string flag.
 */
package com.lorvevel.hemu.worker.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class FragmentBasic extends DialogFragment {

    public interface OnActionListener {
        void OnActionTaken(Bundle bundle, String flag);
    }
}

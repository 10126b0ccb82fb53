/*
 * A template for dialog fragments. A subclass supplies the layout id and binds views through a
 * ViewHolder, while this class inflates the layout, applies the dialog style and sets the window
 * attributes. The chained setters must run before show, because onStart reads the dim amount and
 * the bottom flag when the dialog appears. atBottom does the bottom placement alone, for dialog
 * fragments that do not extend this class.
 */
package com.lorvevel.hemu.worker.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvevel.hemu.worker.R;

/**
 * Dialog fragment that inflates a layout given by the subclass and lets it bind the views. It can
 * sit at the bottom of the screen, full width, with a chosen dim amount.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * Fragment tag passed to every show call.
     */
    private static final String TAG = "BaseNiceDialog";

    /**
     * Dim behind the window, from 0 for none to 1 for fully dark.
     */
    private float dimAmount = 0.5f;
    /**
     * False keeps the window's own gravity; true pins the window to the bottom edge.
     */
    private boolean showBottom;

    @LayoutRes
    protected abstract int intLayoutId();

    /**
     * Called once per onCreateView, right after inflation and before the view is returned.
     */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // A new holder per inflation, so cached lookups never outlive the view they came from.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Without a window, the dim, width and gravity stay as the style set them.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            // Width is always forced to full screen; the height keeps whatever the window had.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(lp);
        }
    }

    /** Full width at the bottom of the screen, as the bottom dialogs show. */
    static void atBottom(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /**
     * Returns this so calls chain, e.g.
     * NiceDialog.init().setLayoutId(id).setConvertListener(l).setDimAmount(0.3f).show(fm).
     */
    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Shows the fragment through DialogFragment.show under the fixed tag and returns this to
        // end a chain.
        super.show(manager, TAG);
        return this;
    }
}

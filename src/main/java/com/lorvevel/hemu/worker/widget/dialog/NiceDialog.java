/*
 * Lets a caller build a dialog without a subclass. init creates the fragment, and setLayoutId and
 * setConvertListener store what BaseNiceDialog asks for in onCreateView, so both must be set
 * before show.
 */
package com.lorvevel.hemu.worker.widget.dialog;

import android.support.annotation.LayoutRes;

/**
 * BaseNiceDialog whose layout and view binding are set by the caller.
 */
public class NiceDialog extends BaseNiceDialog {
    /**
     * Must be set before the view is created, since onCreateView inflates whatever id is held.
     */
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    protected int intLayoutId() {
        return layoutId;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // With no listener, the inflated layout is shown unbound.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}

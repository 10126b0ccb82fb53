/*
 * Confirmation dialog fragment configured through Builder, which fills one AlertParameters that
 * create() passes to the three-argument constructor. onCreateView inflates the layout, binds views
 * with ButterKnife and applies any non-empty texts. Button clicks and the back key report to the
 * listener with the Builder's args, this class's TAG and an int type. The settings live only in
 * instance fields, so an instance made with either of the first two constructors has none and
 * shows the layout's own texts.
 */
package com.lorvevel.hemu.worker.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.utils.LogUtil;

public class ConfirmDialogFragment extends FragmentBasic implements View.OnClickListener {

    /**
     * Passed as the TAG argument of every callback, so a shared listener can tell which dialog
     * fired.
     */
    public static final String TAG = LogUtil.makeLogTag(ConfirmDialogFragment.class);
    public static final String TYPE = "TYPE";
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_content)
    TextView textviewContent;
    @BindView(R.id.button_positive)
    Button buttonPositive;
    @BindView(R.id.view_v_line)
    View viewVLine;
    @BindView(R.id.button_negative)
    Button buttonNegative;
    private AlertParameters parameters;
    private Context context;
    private OnConfirmDialogClickListener onConfirmDialogClickListener;

    /**
     * Leaves parameters null, so the negative button is hidden, clicks reach no listener, and the
     * positive button still dismisses.
     */
    public ConfirmDialogFragment() {
    }

    public ConfirmDialogFragment(Context context) {
    }

    /**
     * bundle is the Builder's args and may be null; type is tag1, tag2, or 110 for the blocked
     * back-key case.
     */
    public interface OnConfirmDialogClickListener {
        void onConfirmDialogClick(Bundle bundle, String TAG, int type);
    }

    /**
     * parameters must be non-null here, because its listener is read straight away.
     */
    public ConfirmDialogFragment(Context context, AlertParameters parameters) {
        this.parameters = parameters;
        this.context = context;
        if (parameters.onConfirmDialogClickListener != null) {
            onConfirmDialogClickListener = parameters.onConfirmDialogClickListener;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
        ButterKnife.bind(this, view);
        buttonPositive.setOnClickListener(this);
        buttonNegative.setOnClickListener(this);
        // Each text is applied only when non-empty, so null or empty values keep the layout's
        // default text.
        if (parameters != null && !TextUtils.isEmpty(parameters.textviewTitle)) {
            textviewTitle.setText(parameters.textviewTitle);
        }
        if (parameters != null && !TextUtils.isEmpty(parameters.textviewContent)) {
            textviewContent.setText(parameters.textviewContent);
        }
        if (parameters != null && !TextUtils.isEmpty(parameters.buttonPositive)) {
            buttonPositive.setText(parameters.buttonPositive);
        }
        // Negative text decides the layout: with it, both buttons and the divider show; without
        // it, the divider and negative button are GONE, leaving the positive button alone.
        if (parameters != null && !TextUtils.isEmpty(parameters.buttonNegative)) {
            buttonNegative.setVisibility(View.VISIBLE);
            viewVLine.setVisibility(View.VISIBLE);
            buttonNegative.setText(parameters.buttonNegative);
        } else {
            viewVLine.setVisibility(View.GONE);
            buttonNegative.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Works only after onCreateView has bound the views; before that, textviewContent is null.
     */
    public void setTextviewContent(String content) {
        textviewContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_positive:
                // A listener is set only by the three-argument constructor, so parameters is
                // non-null inside this branch.
                if (onConfirmDialogClickListener != null) {
                    // When args has is_force equal to "1", the content text changes before the
                    // callback; it stays visible only if isDissmiss was set to false.
                    if (parameters.args != null && TextUtils.equals("1", parameters.args.getString("is_force"))) {
                        textviewContent.setText("正在下载，请稍后...");
                    }
                    // Reports tag1, which is 0 if setButtonPositive was never called.
                    onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, parameters.tag1);

                }
                // isDissmiss defaults to true (also for a dialog without parameters); false keeps
                // the dialog open after a positive click.
                if (parameters == null || parameters.isDissmiss == true) {
                    dismiss();
                }
                break;
            case R.id.button_negative:
                if (onConfirmDialogClickListener != null) {
                    // Reports tag2, and a negative click always dismisses, whatever isDissmiss
                    // says.
                    onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, parameters.tag2);
                }
                dismiss();
                break;
        }
    }

    /**
     * Callers get no signal when the show is skipped; the dialog simply never appears.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // showing after the state was saved is silently skipped
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            if (parameters != null) {
                // outsideCancelable starts true, so outside touches cancel unless the Builder
                // turned them off; with no parameters, the dialog keeps its own default.
                dialog.setCanceledOnTouchOutside(parameters.outsideCancelable);
            }
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true on the BACK release stops the dialog's own back handling, so
                    // backCancelable alone decides; other keys return false and pass through.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (parameters != null && parameters.backCancelable) {
                            dismiss();
                        } else {
                            // With no parameters, back is swallowed and nothing happens, so such a
                            // dialog cannot be closed by back.
                            if (parameters != null && parameters.args != null && TextUtils.equals("1", parameters.args.getString("back_exit")) && onConfirmDialogClickListener != null) {
                                // The dialog stays open here unless the listener closes it.
                                onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, 110);
                            }
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        return dialog;
    }


    /**
     * Every setter writes into the same AlertParameters and returns the builder; create() hands
     * that same object over, so setter calls made after create() also change that dialog.
     */
    public static class Builder {
        AlertParameters p;

        public Builder(Context context) {
            p = new AlertParameters();
            p.context = context;
        }

        public Builder setTextviewTitle(String textviewTitle) {
            p.textviewTitle = textviewTitle;
            return this;
        }

        public Builder setTextviewContent(String textviewContent) {
            p.textviewContent = textviewContent;
            return this;
        }

        /**
         * The positive text and the type reported on its click are set together.
         */
        public Builder setButtonPositive(String buttonPositive, int tag1) {
            p.buttonPositive = buttonPositive;
            p.tag1 = tag1;
            return this;
        }

        public Builder setButtonNegative(String buttonNegative, int tag2) {
            p.buttonNegative = buttonNegative;
            p.tag2 = tag2;
            return this;
        }

        public Builder setArguments(Bundle args) {
            p.args = args;
            return this;
        }

        public Builder setBackCancelable(boolean backCancelable) {
            p.backCancelable = backCancelable;
            return this;
        }

        public Builder setOutSideCancelable(boolean outsideCancelable) {
            p.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder setOnConfirmDialogClickListener(OnConfirmDialogClickListener onConfirmDialogClickListener) {
            p.onConfirmDialogClickListener = onConfirmDialogClickListener;
            return this;
        }

        public Builder setIsDissmiss(boolean isDissmiss) {
            p.isDissmiss = isDissmiss;
            return this;
        }

        public ConfirmDialogFragment create() {
            return new ConfirmDialogFragment(p.context, p);
        }
    }

    /**
     * Defaults are back cancel on, outside cancel on, dismiss after a positive click on, and both
     * tags 0. The outer class reads the private fields directly.
     */
    public static class AlertParameters {
        private Context context;
        private String textviewTitle;
        private String textviewContent;
        private String buttonPositive;
        private String buttonNegative;
        private Bundle args;
        private int tag1;
        private int tag2;
        private boolean backCancelable = true;
        private boolean outsideCancelable = true;
        private OnConfirmDialogClickListener onConfirmDialogClickListener;
        private boolean isDissmiss = true;
    }
}

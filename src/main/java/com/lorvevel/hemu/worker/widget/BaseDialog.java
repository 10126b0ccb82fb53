/*
 * Confirmation dialog with a title, a message and confirm and cancel buttons, inflated from a
 * fixed layout in onCreate, which Dialog runs when it is first created or shown. Its views are
 * looked up in init, so setMessage, setTitle and the button text setters need onCreate to have run
 * first; before that the fields are null and the calls throw NullPointerException. Both buttons
 * close the dialog and then notify their listener, if any, and the window is centered at a
 * fraction of the display width.
 */
package com.lorvevel.hemu.worker.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorvevel.hemu.worker.R;

public class BaseDialog extends Dialog {

    Button dialogHintBtn;
    Button dialogCancelBtn;
    TextView dialogHintMessage;
    TextView dialogHintTitle;

    private String message;
    private String title;

    private OnItemCheckListener onItemCheckListener;
    private OnCancelClickListener onCancelClickListener;

    protected View view;
    private Context context;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_hint);

        init();
    }

    /**
     * Protected so subclasses can add their own lookups, but they need to call this version or the
     * buttons and window sizing are lost.
     */
    protected void init() {
        dialogHintBtn = (Button) findViewById(R.id.dialog_hint_btn);
        dialogCancelBtn = (Button) findViewById(R.id.dialog_hint_btn_cancel);
        dialogHintMessage = (TextView) findViewById(R.id.dialog_hint_message);
        dialogHintTitle = (TextView) findViewById(R.id.dialog_hint_title);
        dialogHintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it closes even when no
                // listener is set or the callback throws.
                dismiss();
                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemCheck();
                }

            }
        });
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
            }
        });

        // Center the dialog and size it to 80% of the screen width
        Window dialogWindow = this.getWindow();
        // The context is cast to Activity, so a dialog built with an application or other
        // non-Activity context throws ClassCastException here.
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        // Example: a 1080-pixel-wide display gives 864 pixels; the int cast truncates, so a
        // 1081-pixel display also gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the text for getMessage and shows it at once.
     */
    public void setMessage(String message) {
        this.message = message;
        dialogHintMessage.setText(message);
    }

    public void setBtnText(String btnText) {
        dialogHintBtn.setText(btnText);
    }

    public void setCancelBtnText(String cancelBtnText) {
        dialogCancelBtn.setText(cancelBtnText);
    }

    public void setTitle(String title) {
        this.title = title;
        dialogHintTitle.setText(title);
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null argument is ignored, so passing null cannot remove a listener set earlier.
     */
    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        if (onItemCheckListener != null) {
            this.onItemCheckListener = onItemCheckListener;
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        if (onCancelClickListener != null) {
            this.onCancelClickListener = onCancelClickListener;
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck();
    }

    /**
     * 取消
     */
    public interface OnCancelClickListener {
        void onCancelClick();
    }
}

package com.lorvevel.hemu.worker.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorvevel.hemu.worker.R;

/**
 * Small progress dialog with one line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private TextView textViewMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        textViewMessage = (TextView) findViewById(R.id.textview_loading_message);
    }

    public void setMessage(String message) {
        textViewMessage.setText(message);
    }
}

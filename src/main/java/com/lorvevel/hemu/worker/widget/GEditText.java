/*
 * Compound input field: a text box with an optional left icon, clear button, show-password toggle,
 * clickable tip text and underline, set up from XML attributes in the two-argument constructor.
 * The tip can double as a countdown: startTimer sends the remaining seconds once a second from a
 * Timer thread to a handler, which shows the count and blocks taps on the tip until zero, then
 * restores the XML tip text. Taps on the tip and the text box go to an optional OnClickHFEditText,
 * and setError switches text, hint and underline to the error color.
 */
package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class GEditText extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.edit_input)
    EditText editText;

    @BindView(R.id.btn_clear)
    ImageButton clearButton;

    @BindView(R.id.text_tip)
    TextView tipTextView;

    @BindView(R.id.view_line)
    View lineView;

    @BindView(R.id.btn_eye) CheckBox btnEye;
    Drawable icon;
    Integer margin;
    Integer lineColor;
    Boolean clearEnable;
    Boolean eyeEnable;
    CharSequence tipText;
    CharSequence hint;
    Integer errorColor;
    Integer inputType;

    Timer timer;

    OnClickHFEditText onClickHFEditText;
    /**
     * Decremented on the Timer thread after each send; the handler reads only the copy placed in
     * arg1.
     */
    int secondsLeft = 0;
    private Context context;
    /**
     * The no-argument Handler uses the looper of the thread that builds the widget, which is where
     * the tip view is updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // At zero the timer is cancelled, the XML tip text is put back and the tip becomes
                // clickable again.
                if (msg.arg1 == 0) {
                    timer.cancel();
                    setTipText(tipText.toString());
                    tipTextView.setClickable(true);
                } else {
                    // Any other value is formatted into the countdown text and the tip stops
                    // taking taps.
                    setTipText(String.format("%s秒后重新发送", (msg.arg1)));
                    tipTextView.setClickable(false);
                }
            }
        }
    };

    public GEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = inflate(context, R.layout.g_edit_text, this);
        ButterKnife.bind(this, view);

        tipTextView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        editText.setOnClickListener(this);

        // Values are read by index in R.styleable.GEditText, so indices 0 to 8 must follow that
        // attribute order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GEditText, 0, 0);

        icon = ta.getDrawable(0);
        // Default icon padding is 20 dp, converted to pixels through DensityUtil.
        margin = ta.getDimensionPixelOffset(1, DensityUtil.dip2px(context, 20));
        lineColor = ta.getColor(2, getResources().getColor(R.color.line));

        clearEnable = ta.getBoolean(3, true);
        eyeEnable = ta.getBoolean(4, false);

        tipText = ta.getText(5);
        hint = ta.getText(6);
        errorColor = ta.getColor(7, getResources().getColor(R.color.red_d2));
        // Selects one of the input modes in the switch below; 0 when the attribute is absent.
        inputType = ta.getInteger(8, 0);

        ta.recycle();

        if (icon != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // margin and lineColor are boxed from primitive getters, so they are never null and these
        // branches always run.
        if (margin != null) {
            editText.setCompoundDrawablePadding(margin);
        }
        if (lineColor != null) {
            lineView.setBackgroundColor(lineColor);
        }
        if (tipText != null) {
            tipTextView.setVisibility(VISIBLE);
            tipTextView.setText(tipText);
        } else {
            tipTextView.setVisibility(GONE);
        }
        if (hint != null) {
            editText.setHint(hint);
        }
        if (eyeEnable){
            btnEye.setVisibility(VISIBLE);
        }else {
            btnEye.setVisibility(GONE);
        }

        // Modes: 0 plain text, 1 hidden password up to 24 characters, 2 phone, 3 digits up to 6, 4
        // TYPE_NULL, 5 hidden text up to 6 characters; any other value leaves the input type from
        // the layout.
        switch (inputType) {
            case 0://nohide
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1://mima
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case 4:
                editText.setInputType(InputType.TYPE_NULL);
                break;
            case 5:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds text and clearEnable is true.
                if (editText.length() != 0 && clearEnable) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(GONE);
                }

                switch (inputType) {
                    case 3:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checked means hidden: checking applies the password variation with the closed-eye image,
        // unchecking the visible-password variation with the open-eye image; afterwards the cursor
        // goes to the end of the text and focus is requested.
        btnEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btnEye.setBackgroundResource(R.drawable.close_eye);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    btnEye.setBackgroundResource(R.drawable.open_eye);
                }
                editText.setSelection(editText.getText().toString().length());
                editText.requestFocus();
            }
        });
    }

    public GEditText(Context context) {
        this(context, null);
    }

    public void setTipText(String tip) {
        tipTextView.setText(tip);
    }

    /**
     * The first tick fires at once. Example: startTimer(3) sends 3, 2, 1 and 0 one second apart,
     * and the handler cancels the timer on 0.
     */
    public void startTimer(int time) {
        secondsLeft = time;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                message.arg1 = secondsLeft;
                handler.sendMessage(message);
                secondsLeft--;
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Clearing the error sets fixed text and hint colors from resources and puts back the XML line
     * color.
     */
    public void setError(boolean error) {
        if (error) {
            editText.setTextColor(errorColor);
            editText.setHintTextColor(errorColor);
            lineView.setBackgroundColor(errorColor);
        } else {
            editText.setTextColor(getResources().getColor(R.color.text_color_4a));
            editText.setHintTextColor(getResources().getColor(R.color.text_color_bd));
            lineView.setBackgroundColor(lineColor);
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Setting empty text fires the text watcher, which hides the clear button again.
                editText.setText("");
                break;
            case R.id.text_tip:
                if (onClickHFEditText != null) {
                    onClickHFEditText.onClickTip();
                }
                break;
            case R.id.edit_input:
                if (onClickHFEditText != null) {
                    onClickHFEditText.onClickEditText();
                }
                break;
        }
    }

    public void setOnClickHFEditText(OnClickHFEditText onClickHFEditText) {
        this.onClickHFEditText = onClickHFEditText;
    }

    /**
     * Gives direct access to the inner EditText for settings the wrapper does not expose.
     */
    public EditText getEditText() {
        return editText;
    }


    public interface OnClickHFEditText {

        void onClickTip();

        void onClickEditText();
    }
}

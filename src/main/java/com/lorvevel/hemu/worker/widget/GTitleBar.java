/*
 * Title bar with a left button, a title, and a right slot that shows either a text or an icon,
 * inflated from a fixed layout and set up from XML attributes. A missing left icon or title makes
 * that view INVISIBLE, so it keeps its space, while an empty right text removes the text view with
 * GONE. setRightText and setRightIcon switch the right slot between text and icon, and one
 * listener set through setOnRightClickListener serves both.
 */
package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.R;

public class GTitleBar extends LinearLayout {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_right_icon)
    ImageView rightIcon;
    @BindView(R.id.frame_left)
    FrameLayout leftFrameLayout;
    @BindView(R.id.title_right_text)
    TextView rightTextView;
    @BindView(R.id.img_left)
    ImageButton imgLeft;
    @BindView(R.id.view_line)
    View viewLine;

    Drawable leftIcon;
    CharSequence titleText;
    CharSequence leftText;

    private CharSequence rightText;
    private Context context;

    public GTitleBar(Context context) {
        this(context, null);
    }

    public GTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = inflate(context, R.layout.g_title_bar, this);
        ButterKnife.bind(this, view);

        // Attributes are read by position in R.styleable.GTitleBar: 0 left icon, 1 title, 2 right
        // text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GTitleBar, 0, 0);
        leftIcon = ta.getDrawable(0);
        if (leftIcon != null) {
            imgLeft.setImageDrawable(leftIcon);
            imgLeft.setVisibility(View.VISIBLE);
        } else {
            imgLeft.setVisibility(View.INVISIBLE);
        }
        titleText = ta.getText(1);
        if (titleText != null) {
            textTitle.setText(titleText);
            textTitle.setVisibility(View.VISIBLE);
        } else {
            textTitle.setVisibility(View.INVISIBLE);
        }
        rightText = ta.getText(2);
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.GONE);//隐藏
        } else {
            rightTextView.setVisibility(View.VISIBLE);//显示
            rightTextView.setText(rightText);
        }


        ta.recycle();
    }

    /**
     * The listener is attached to the frame around the left button, not to the ImageButton itself.
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        leftFrameLayout.setOnClickListener(listener);
    }

    public void setHeaderTitle(String title) {
        textTitle.setText(title);
        textTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty text hides the text view but leaves the icon as it was; non-empty text hides
     * the icon.
     */
    public void setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.GONE);//隐藏
        } else {
            rightTextView.setVisibility(View.VISIBLE);//显示
            rightIcon.setVisibility(View.GONE);
            rightTextView.setText(rightText);
        }

    }

    /**
     * Showing the icon hides the right text, so only one of the two is visible at a time.
     */
    public void setRightIcon(@DrawableRes int id) {
        rightIcon.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.GONE);
        rightIcon.setImageResource(id);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
        rightIcon.setOnClickListener(listener);
    }

    public View getRightView() {
        // isShown also checks ancestors, so while the bar itself is hidden this returns the text
        // view even when the icon is set.
        return rightIcon.isShown()?rightIcon:rightTextView;
    }
}

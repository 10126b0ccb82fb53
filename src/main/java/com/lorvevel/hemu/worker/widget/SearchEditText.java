/*
 * Turns the keyboard action key into a search event. The constructor forces a single line and the
 * search action, then registers the view as its own editor-action listener. onEditorAction filters
 * the callbacks, hides the keyboard and notifies the listener. The listener is read on each
 * action, so it can be set or replaced at any time.
 */
package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Single-line search box. The keyboard's search or enter key hides the keyboard and calls the
 * OnSearchClickListener.
 */
public class SearchEditText extends EditText implements TextView.OnEditorActionListener {
    /**
     * May stay null; matching actions are still consumed and the keyboard still hidden.
     */
    private OnSearchClickListener onSearchClickListener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(this);
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null when the soft keyboard's action button fires, so enter is detected only
        // for real key events.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        // Returning false leaves other actions, such as next or done, to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
            return false;
        }
        // The enter key sends a down and an up event; only the down one searches.
        if (enter && event.getAction() != KeyEvent.ACTION_DOWN) {
            // The up event is reported as handled so it goes no further, but it does not search a
            // second time.
            return true;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard even if the user opened it explicitly.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (onSearchClickListener != null) {
            // Passes this view so the listener can read the query text from it.
            onSearchClickListener.onSearchClick(this);
        }
        return true;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }
}

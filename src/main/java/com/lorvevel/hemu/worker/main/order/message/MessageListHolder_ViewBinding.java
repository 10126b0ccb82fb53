/*
 * Connects a MessageListHolder's fields to the views inside its row. The constructor looks up each
 * id in the source view and assigns the four fields, and unbind sets them back to null.
 */
package com.lorvevel.hemu.worker.main.order.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class MessageListHolder_ViewBinding implements Unbinder {
  private MessageListHolder target;

  @UiThread
  public MessageListHolder_ViewBinding(MessageListHolder target, View source) {
    this.target = target;

    // These required lookups throw if the row has no view with the id. The typed ones also throw
    // if the view found is not a TextView.
    target.viewLongline = Utils.findRequiredView(source, R.id.view_longline, "field 'viewLongline'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListHolder target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLongline = null;
    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewContent = null;
  }
}

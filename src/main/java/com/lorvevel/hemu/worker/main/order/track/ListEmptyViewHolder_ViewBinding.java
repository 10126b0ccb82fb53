/*
 * Connects ListEmptyViewHolder's message field to the R.id.text_erro view inside the row and
 * releases it again; the constructor sets the field and unbind clears it.
 */
package com.lorvevel.hemu.worker.main.order.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class ListEmptyViewHolder_ViewBinding implements Unbinder {
  private ListEmptyViewHolder target;

  @UiThread
  public ListEmptyViewHolder_ViewBinding(ListEmptyViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming this field if the row layout lacks the id or the view
    // is not a TextView.
    target.textViewErro = Utils.findRequiredViewAsType(source, R.id.text_erro, "field 'textViewErro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListEmptyViewHolder target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewErro = null;
  }
}

/*
 * Binds MultiTextView's labelTextView and valueTextView to the multi_textview label and value
 * views under source; each lookup fails if its view is missing or not a TextView. unbind() nulls
 * both fields and clears the target, so calling it twice throws IllegalStateException.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class MultiTextView_ViewBinding implements Unbinder {
  private MultiTextView target;

  @UiThread
  public MultiTextView_ViewBinding(MultiTextView target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.multi_textview_label_textview, "field 'labelTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.multi_textview_value_textview, "field 'valueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.valueTextView = null;
  }
}

/*
 * Connects ActionButton's progressBar and textView fields to the views with matching ids inside a
 * source view, and clears them again on unbind. Each lookup requires the view to exist and to have
 * the expected type.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ActionButton_ViewBinding implements Unbinder {
  private ActionButton target;

  public ActionButton_ViewBinding(ActionButton target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionButton target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.textView = null;
  }
}

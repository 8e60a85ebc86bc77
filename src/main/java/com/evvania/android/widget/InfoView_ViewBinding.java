/*
 * Fills InfoView's labelTextView from the given root by id and type, and clears it on unbind;
 * calling unbind a second time throws.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class InfoView_ViewBinding implements Unbinder {
  private InfoView target;

  @UiThread
  public InfoView_ViewBinding(InfoView target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
  }
}

/*
 * Binds LabelsContainerView's two text fields against its inflated layout through ButterKnife. The
 * constructor fills the fields, and unbind clears them once.
 */
package com.evvania.android.ui.shop.category.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class LabelsContainerView_ViewBinding implements Unbinder {
  private LabelsContainerView target;

  @UiThread
  public LabelsContainerView_ViewBinding(LabelsContainerView target, View source) {
    this.target = target;

    // Both ids must exist under source as TextViews, or the lookup throws with the field name in
    // the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelsContainerView target = this.target;
    // Only the first unbind clears the fields; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}

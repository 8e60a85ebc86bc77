/*
 * Connects SizeGuideView's three view fields to the views with matching ids inside a source view,
 * and clears them again on unbind. The constructor fills the fields; unbind nulls them and may run
 * only once.
 */
package com.evvania.android.widget.sizeguide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SizeGuideView_ViewBinding implements Unbinder {
  private SizeGuideView target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has another
   * type.
   */
  @UiThread
  public SizeGuideView_ViewBinding(SizeGuideView target, View source) {
    this.target = target;

    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.bustHeaderTextView = Utils.findRequiredViewAsType(source, R.id.bustHeaderTextView, "field 'bustHeaderTextView'", TextView.class);
    target.bustDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.bustDescriptionTextView, "field 'bustDescriptionTextView'", TextView.class);
  }

  /**
   * Clearing target before the fields makes a second call throw instead of touching the view
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SizeGuideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridLayout = null;
    target.bustHeaderTextView = null;
    target.bustDescriptionTextView = null;
  }
}

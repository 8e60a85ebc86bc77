/*
 * Fills the five view fields of a FreeShippingIncentiveWidget from the given root by id and type,
 * and clears them again on unbind. The fields are package-private, which lets this class assign
 * them directly.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class FreeShippingIncentiveWidget_ViewBinding implements Unbinder {
  private FreeShippingIncentiveWidget target;

  @UiThread
  public FreeShippingIncentiveWidget_ViewBinding(FreeShippingIncentiveWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitleTextView'", TextView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.left_label, "field 'leftTextView'", TextView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_label, "field 'rightTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SimpleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeShippingIncentiveWidget target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.leftTextView = null;
    target.rightTextView = null;
    target.progressBar = null;
  }
}

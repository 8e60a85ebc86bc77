/*
 * Copies the title and subtitle TextViews of a LowInStockWidget layout into the widget's fields
 * and later nulls them, using the target reference as the sign that the binding is still live.
 */
package com.evvania.android.ui.product.details.widget.scarcity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class LowInStockWidget_ViewBinding implements Unbinder {
  private LowInStockWidget target;

  @UiThread
  public LowInStockWidget_ViewBinding(LowInStockWidget target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowInStockWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check and throw rather
    // than pass silently.
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}

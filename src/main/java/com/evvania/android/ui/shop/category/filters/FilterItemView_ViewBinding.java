/*
 * Binds FilterItemView's container, title and count views by id and releases them on unbind.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class FilterItemView_ViewBinding implements Unbinder {
  private FilterItemView target;

  @UiThread
  public FilterItemView_ViewBinding(FilterItemView target, View source) {
    this.target = target;

    // The field containerLayout maps to the contentLayout id and is fetched as a plain View; the
    // two texts are type-checked as TextView.
    target.containerLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'containerLayout'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.numberOfStylesTextView = Utils.findRequiredViewAsType(source, R.id.numberOfStylesTextView, "field 'numberOfStylesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterItemView target = this.target;
    // target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.titleTextView = null;
    target.numberOfStylesTextView = null;
  }
}

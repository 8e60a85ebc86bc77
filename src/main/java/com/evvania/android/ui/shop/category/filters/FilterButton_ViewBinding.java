/*
 * Binds FilterButton's extended button and transition view from its inflated layout and clears
 * them on unbind.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.google.android.material.button.MaterialButton;

public class FilterButton_ViewBinding implements Unbinder {
  private FilterButton target;

  @UiThread
  public FilterButton_ViewBinding(FilterButton target, View source) {
    this.target = target;

    target.extendedFAB = Utils.findRequiredViewAsType(source, R.id.extendedFAB, "field 'extendedFAB'", MaterialButton.class);
    // transitionFAB is looked up without a type check, so any View is accepted there.
    target.transitionFAB = Utils.findRequiredView(source, R.id.transitionFAB, "field 'transitionFAB'");
  }

  @Override
  public void unbind() {
    FilterButton target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extendedFAB = null;
    target.transitionFAB = null;
  }
}

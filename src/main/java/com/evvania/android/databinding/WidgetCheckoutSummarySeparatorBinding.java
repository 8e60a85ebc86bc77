/*
 * Wraps a view that is itself a Separator, with no child lookups; bind checks for null and casts
 * the view, throwing ClassCastException if it is another class.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.widget.Separator;

public final class WidgetCheckoutSummarySeparatorBinding implements ViewBinding {
  @NonNull
  private final Separator rootView;

  private WidgetCheckoutSummarySeparatorBinding(@NonNull Separator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Separator getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutSummarySeparatorBinding bind(@NonNull View rootView) {
    // NonNull is not checked at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetCheckoutSummarySeparatorBinding((Separator) rootView);
  }
}

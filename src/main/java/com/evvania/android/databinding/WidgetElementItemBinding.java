/*
 * Binds a layout that is a single FlexboxLayout with no required children; bind only checks the
 * root for null and casts it, and the same view serves as both root and contentLayout.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class WidgetElementItemBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout contentLayout;

  private WidgetElementItemBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetElementItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FlexboxLayout; no child lookups follow.
    FlexboxLayout contentLayout = (FlexboxLayout) rootView;

    return new WidgetElementItemBinding((FlexboxLayout) rootView, contentLayout);
  }
}

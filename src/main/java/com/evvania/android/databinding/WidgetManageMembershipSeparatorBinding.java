/*
 * Wraps a layout whose root is itself a Separator and that has no child views to find; bind only
 * checks the given view for null and casts it.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.widget.Separator;

public final class WidgetManageMembershipSeparatorBinding implements ViewBinding {
  @NonNull
  private final Separator rootView;

  private WidgetManageMembershipSeparatorBinding(@NonNull Separator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Separator getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetManageMembershipSeparatorBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java and leave a null root behind, so this check is what keeps
    // getRoot from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException here.
    Separator view = (Separator) rootView;
    return new WidgetManageMembershipSeparatorBinding(view);
  }
}

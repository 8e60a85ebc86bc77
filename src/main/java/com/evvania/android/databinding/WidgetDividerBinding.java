/*
 * Holds a bare View root with no children to look up. bind only rejects a null root, with a
 * NullPointerException naming the parameter, and then wraps the view as is.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetDividerBinding(rootView);
  }
}

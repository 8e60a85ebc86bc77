/*
 * Wraps a single Separator view as its own root, with no children to look up; bind only checks for
 * null and casts, so a root that is not a Separator fails with ClassCastException.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.widget.Separator;

public final class WidgetSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final Separator rootView;

  private WidgetSeparatorItemBinding(@NonNull Separator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Separator getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSeparatorItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetSeparatorItemBinding((Separator) rootView);
  }
}

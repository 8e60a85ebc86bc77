/*
 * Wraps a dropdown-item layout whose single view is a MaterialDropDownWidget, exposing it both as
 * the root and as dropDownWidget. No children are looked up, so binding fails only on a null or
 * wrongly typed root.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.widget.MaterialDropDownWidget;

public final class WidgetEliteQuizDropdownItemBinding implements ViewBinding {
  @NonNull
  private final MaterialDropDownWidget rootView;

  /**
   * Same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final MaterialDropDownWidget dropDownWidget;

  private WidgetEliteQuizDropdownItemBinding(@NonNull MaterialDropDownWidget rootView,
      @NonNull MaterialDropDownWidget dropDownWidget) {
    this.rootView = rootView;
    this.dropDownWidget = dropDownWidget;
  }

  @Override
  @NonNull
  public MaterialDropDownWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteQuizDropdownItemBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException whose message is "rootView"; a non-null
    // view of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialDropDownWidget dropDownWidget = (MaterialDropDownWidget) rootView;

    return new WidgetEliteQuizDropdownItemBinding((MaterialDropDownWidget) rootView, dropDownWidget);
  }
}

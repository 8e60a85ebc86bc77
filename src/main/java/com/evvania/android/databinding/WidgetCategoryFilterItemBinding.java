/*
 * Binds a layout whose only view is a CategoryFilterWidget: the root is that widget, so getRoot
 * and filterByProfileWidget return the same object, and no child lookup is done.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.ui.catalog.category.widget.filter.CategoryFilterWidget;

public final class WidgetCategoryFilterItemBinding implements ViewBinding {
  @NonNull
  private final CategoryFilterWidget rootView;

  @NonNull
  public final CategoryFilterWidget filterByProfileWidget;

  private WidgetCategoryFilterItemBinding(@NonNull CategoryFilterWidget rootView,
      @NonNull CategoryFilterWidget filterByProfileWidget) {
    this.rootView = rootView;
    this.filterByProfileWidget = filterByProfileWidget;
  }

  @Override
  @NonNull
  public CategoryFilterWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryFilterItemBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else touches rootView before the cast, and casting null
    // succeeds, so this check keeps null fields out.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CategoryFilterWidget filterByProfileWidget = (CategoryFilterWidget) rootView;

    return new WidgetCategoryFilterItemBinding((CategoryFilterWidget) rootView,
        filterByProfileWidget);
  }
}

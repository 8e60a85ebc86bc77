/*
 * Wraps an inflated LinearLayout root and its one required child, a CategoryFilterByProfileWidget,
 * so callers reach the child through a field instead of repeating the lookup. bind is the only way
 * to build an instance. It finds the child by id and, on success, returns a binding whose
 * getRoot() gives back the same root view it was given.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.catalog.category.widget.filter.CategoryFilterByProfileWidget;

public final class WidgetCategoryFilterItemChallengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryFilterByProfileWidget filterByProfileWidget;

  private WidgetCategoryFilterItemChallengerBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryFilterByProfileWidget filterByProfileWidget) {
    this.rootView = rootView;
    this.filterByProfileWidget = filterByProfileWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryFilterItemChallengerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.filterByProfileWidget;
      CategoryFilterByProfileWidget filterByProfileWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterByProfileWidget == null) {
        break missingId;
      }

      return new WidgetCategoryFilterItemChallengerBinding((LinearLayout) rootView, filterByProfileWidget
          );
    }
    // Reached only when the lookup returned null. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

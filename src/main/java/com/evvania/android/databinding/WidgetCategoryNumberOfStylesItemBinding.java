/*
 * Binds a RelativeLayout-rooted row showing the number of styles and a sort-by label. The root
 * itself serves as contentLayout. bind requires two text views found by ID and throws with the
 * resource name of the first one missing.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCategoryNumberOfStylesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView numberOfStylesTextView;

  @NonNull
  public final TextView sortByTextView;

  private WidgetCategoryNumberOfStylesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView numberOfStylesTextView,
      @NonNull TextView sortByTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.numberOfStylesTextView = numberOfStylesTextView;
    this.sortByTextView = sortByTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryNumberOfStylesItemBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of the wrong type throws ClassCastException even
    // when both text views are absent.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Lookups run in field order, so if both text views are missing the message names
      // numberOfStylesTextView.
      id = R.id.numberOfStylesTextView;
      TextView numberOfStylesTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfStylesTextView == null) {
        break missingId;
      }

      id = R.id.sortByTextView;
      TextView sortByTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByTextView == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object.
      return new WidgetCategoryNumberOfStylesItemBinding((RelativeLayout) rootView, contentLayout,
          numberOfStylesTextView, sortByTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

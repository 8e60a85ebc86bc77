/*
 * Binds a RelativeLayout root to two TextViews and a RecyclerView, and exposes the root a second
 * time as contentLayout. bind checks each required child in turn and either returns a fully
 * populated binding or throws. Callers therefore never see a binding with a null field.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCategoryFilterItemControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allStylesLabel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stylesFoundTextView;

  private WidgetCategoryFilterItemControlBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allStylesLabel, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView stylesFoundTextView) {
    this.rootView = rootView;
    this.allStylesLabel = allStylesLabel;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.stylesFoundTextView = stylesFoundTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryFilterItemControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in declared order and stop at the first null. If both recyclerView and
    // stylesFoundTextView are absent, the message names recyclerView only.
    missingId: {
      id = R.id.allStylesLabel;
      TextView allStylesLabel = ViewBindings.findChildViewById(rootView, id);
      if (allStylesLabel == null) {
        break missingId;
      }

      // contentLayout is not searched for; it is the root view cast to RelativeLayout, so
      // contentLayout and getRoot() return the same object. A root of another type that still has
      // allStylesLabel fails here with a ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stylesFoundTextView;
      TextView stylesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (stylesFoundTextView == null) {
        break missingId;
      }

      return new WidgetCategoryFilterItemControlBinding((RelativeLayout) rootView, allStylesLabel,
          contentLayout, recyclerView, stylesFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the category filter bar, which holds sort and filter buttons, a filter-by-profile switch
 * with its card, and two text views. inflate adds the layout's views to the caller's parent and
 * binds against that parent; bind can also be called directly on any view containing the same IDs.
 * bind checks seven children in declaration order, each required, and throws naming the first one
 * not found. getRoot returns whichever view was bound.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCategoryFilterBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the view handed to bind, not a child found by ID; it is the
   * caller's parent when built through inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up by ID among the root's descendants, so here contentLayout is a separate child rather
   * than the root itself.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialCardView filterButton;

  @NonNull
  public final MaterialCardView filterByProfileContentLayout;

  @NonNull
  public final Switch filterByProfileSwitch;

  @NonNull
  public final TextView numberOfFiltersTextView;

  @NonNull
  public final MaterialCardView sortButton;

  @NonNull
  public final TextView stylesFoundTextView;

  private WidgetCategoryFilterBinding(@NonNull View rootView,
      @NonNull RelativeLayout contentLayout, @NonNull MaterialCardView filterButton,
      @NonNull MaterialCardView filterByProfileContentLayout,
      @NonNull Switch filterByProfileSwitch, @NonNull TextView numberOfFiltersTextView,
      @NonNull MaterialCardView sortButton, @NonNull TextView stylesFoundTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.filterButton = filterButton;
    this.filterByProfileContentLayout = filterByProfileContentLayout;
    this.filterByProfileSwitch = filterByProfileSwitch;
    this.numberOfFiltersTextView = numberOfFiltersTextView;
    this.sortButton = sortButton;
    this.stylesFoundTextView = stylesFoundTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since both inflating into it and binding against it need a
    // real view group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_category_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; if filterByProfileSwitch were missing, the exception
    // would name it and the last three children would never be searched.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialCardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterByProfileContentLayout;
      MaterialCardView filterByProfileContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterByProfileContentLayout == null) {
        break missingId;
      }

      id = R.id.filterByProfileSwitch;
      // A found view of a class other than Switch fails the assignment with ClassCastException
      // instead of taking the missing-ID path.
      Switch filterByProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterByProfileSwitch == null) {
        break missingId;
      }

      id = R.id.numberOfFiltersTextView;
      TextView numberOfFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFiltersTextView == null) {
        break missingId;
      }

      id = R.id.sortButton;
      MaterialCardView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.stylesFoundTextView;
      TextView stylesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (stylesFoundTextView == null) {
        break missingId;
      }

      return new WidgetCategoryFilterBinding(rootView, contentLayout, filterButton,
          filterByProfileContentLayout, filterByProfileSwitch, numberOfFiltersTextView, sortButton,
          stylesFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

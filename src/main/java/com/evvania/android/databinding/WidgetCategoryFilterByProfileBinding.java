/*
 * Binds a filter bar with a filter button, a filter-by-profile switch, and text views for a filter
 * count and a styles-found line. The content goes straight into a parent: inflate attaches it,
 * then bind searches the parent for six views by id and returns a binding whose root is that
 * parent. Here contentLayout is a RelativeLayout found by id, not the root.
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

import java.util.Objects;

public final class WidgetCategoryFilterByProfileBinding implements ViewBinding {
  /**
   * Typed as View because it is the parent handed to inflate, or any view given to bind, not a
   * view of this layout.
   */
  @NonNull
  private final View rootView;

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
  public final TextView stylesFoundTextView;

  private WidgetCategoryFilterByProfileBinding(@NonNull View rootView,
      @NonNull RelativeLayout contentLayout, @NonNull MaterialCardView filterButton,
      @NonNull MaterialCardView filterByProfileContentLayout, @NonNull Switch filterByProfileSwitch,
      @NonNull TextView numberOfFiltersTextView, @NonNull TextView stylesFoundTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.filterButton = filterButton;
    this.filterByProfileContentLayout = filterByProfileContentLayout;
    this.filterByProfileSwitch = filterByProfileSwitch;
    this.numberOfFiltersTextView = numberOfFiltersTextView;
    this.stylesFoundTextView = stylesFoundTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryFilterByProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the message "parent" before inflating, because the content must be
    // attached to it for bind to find anything.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_category_filter_by_profile, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCategoryFilterByProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      // contentLayout has its own id here, so it is a child that can be missing; a view with this
      // id that is not a RelativeLayout throws ClassCastException.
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
      // filterButton and this view share the type MaterialCardView and are told apart only by id;
      // if the two ids were swapped in the layout, each field would bind to the other view without
      // error.
      MaterialCardView filterByProfileContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterByProfileContentLayout == null) {
        break missingId;
      }

      id = R.id.filterByProfileSwitch;
      Switch filterByProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterByProfileSwitch == null) {
        break missingId;
      }

      id = R.id.numberOfFiltersTextView;
      TextView numberOfFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFiltersTextView == null) {
        break missingId;
      }

      id = R.id.stylesFoundTextView;
      TextView stylesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (stylesFoundTextView == null) {
        break missingId;
      }

      return new WidgetCategoryFilterByProfileBinding(rootView, contentLayout, filterButton,
          filterByProfileContentLayout, filterByProfileSwitch, numberOfFiltersTextView,
          stylesFoundTextView);
    }
    // Reached only after a break, when id names the first of the six lookups, in the order above,
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

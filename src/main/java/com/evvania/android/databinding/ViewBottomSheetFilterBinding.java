/*
 * Holds the six views of a filter bottom sheet: a spacer, the attribute and item filter views, a
 * handle image, a linear progress indicator and a styles button. inflate puts the layout's views
 * into the caller's parent and binds against that parent, so getRoot returns the caller's
 * container. bind looks the views up one by one in the order the fields are declared and stops at
 * the first miss. A layout that lacks several of these views therefore reports only the earliest
 * of them in that order.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.catalog.category.filters.FilterAttributesView;
import com.evvania.android.ui.catalog.category.filters.FilterItemsView;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FilterAttributesView filterAttributesView;

  @NonNull
  public final FilterItemsView filterItemsView;

  @NonNull
  public final ImageView handlerImageView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton stylesButton;

  private ViewBottomSheetFilterBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull FilterAttributesView filterAttributesView, @NonNull FilterItemsView filterItemsView,
      @NonNull ImageView handlerImageView, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialButton stylesButton) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.filterAttributesView = filterAttributesView;
    this.filterItemsView = filterItemsView;
    this.handlerImageView = handlerImageView;
    this.progressIndicator = progressIndicator;
    this.stylesButton = stylesButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check raises a
    // NullPointerException with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views to parent, which then becomes
    // the root handed to bind.
    inflater.inflate(R.layout.view_bottom_sheet_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomSheetFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters for the error message: if both handlerImageView and stylesButton were
      // absent, id would stop at handlerImageView, and that is the name reported.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.filterAttributesView;
      // The assignment checks the found view's type, so a view with this id that is not a
      // FilterAttributesView throws ClassCastException instead of breaking out.
      FilterAttributesView filterAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (filterAttributesView == null) {
        break missingId;
      }

      id = R.id.filterItemsView;
      FilterItemsView filterItemsView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemsView == null) {
        break missingId;
      }

      id = R.id.handlerImageView;
      ImageView handlerImageView = ViewBindings.findChildViewById(rootView, id);
      if (handlerImageView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.stylesButton;
      MaterialButton stylesButton = ViewBindings.findChildViewById(rootView, id);
      if (stylesButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; if any later lookup fails, the views
      // found before it are dropped.
      return new ViewBottomSheetFilterBinding(rootView, bottomSpace, filterAttributesView,
          filterItemsView, handlerImageView, progressIndicator, stylesButton);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

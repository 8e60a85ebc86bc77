/*
 * Gives typed access to the views of the bottom_sheet_product_description layout. inflate builds
 * the view tree from that resource and passes its root to bind. bind finds each required child by
 * id and either throws a NullPointerException naming the first id it could not find or returns a
 * binding holding all of them. The fields are set once and all point into that single tree, so
 * getRoot and dialogContent return the same RelativeLayout.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class BottomSheetProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so a binding exists only after bind has found every view; each argument is stored as
   * given.
   */
  private BottomSheetProductDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView detailsTextView,
      @NonNull RelativeLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.detailsTextView = detailsTextView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.nestedScrollView = nestedScrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while attach is false lets the root take the parent's layout
    // parameters without being added; adding is left to the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_product_description, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names the
    // earliest: with detailsTextView and titleTextView both gone, id still holds detailsTextView
    // when the block is left.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      // dialogContent is the root itself, taken by cast rather than looked up; a root that is not
      // a RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetProductDescriptionBinding((RelativeLayout) rootView,
          descriptionTextView, detailsTextView, dialogContent, drawerHandleImageView,
          nestedScrollView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

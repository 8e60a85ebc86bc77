/*
 * Binds a cross-sell bundle row whose LinearLayout root also serves as contentLayout. The root
 * holds an action button, a name, two price text views, an extra-info text view and a thumbnails
 * RecyclerView. bind looks up the six children by resource ID in field order, takes the root as
 * contentLayout between the first and second lookups, and throws naming the first child not found.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetCheckoutCrossSellBundleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView extraInfoTextView;

  @NonNull
  public final TextView firstPriceTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView secondPriceTextView;

  @NonNull
  public final RecyclerView thumbnailsRecyclerView;

  private WidgetCheckoutCrossSellBundleItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView extraInfoTextView, @NonNull TextView firstPriceTextView,
      @NonNull TextView nameTextView, @NonNull TextView secondPriceTextView,
      @NonNull RecyclerView thumbnailsRecyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.extraInfoTextView = extraInfoTextView;
    this.firstPriceTextView = firstPriceTextView;
    this.nameTextView = nameTextView;
    this.secondPriceTextView = secondPriceTextView;
    this.thumbnailsRecyclerView = thumbnailsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutCrossSellBundleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      // The action button is com.evvania.android.widget.MaterialButton, so a child with this ID of
      // another button class fails with ClassCastException rather than the missing-ID message.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Placed after the first lookup, this cast runs only once actionButton is found; a root that
      // is not a LinearLayout but has that button throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.extraInfoTextView;
      TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.firstPriceTextView;
      TextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.secondPriceTextView;
      TextView secondPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailsRecyclerView;
      // bind only finds the RecyclerView; it attaches no adapter or items.
      RecyclerView thumbnailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsRecyclerView == null) {
        break missingId;
      }

      // If, say, secondPriceTextView were missing, the break would skip this return with id
      // holding its ID, and thumbnailsRecyclerView would not be searched.
      return new WidgetCheckoutCrossSellBundleItemBinding((LinearLayout) rootView, actionButton,
          contentLayout, extraInfoTextView, firstPriceTextView, nameTextView, secondPriceTextView,
          thumbnailsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the checkout address-summary section, whose root is a LinearLayout, to typed fields for
 * its address container, separator, edit and title texts, empty-state icon and text, progress
 * indicator and section name. Only bind is offered, so the caller must supply a view that already
 * holds this layout. bind checks eight child ids in a fixed order, reuses the root itself as
 * contentLayout, and throws naming the first id not found.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.evvania.android.widget.Separator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WidgetCheckoutSummaryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final Separator bottomSeparator;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final ImageView emptyStateIconImageView;

  @NonNull
  public final TextView emptyStateTextView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AMTextView sectionNameTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetCheckoutSummaryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressContainer, @NonNull Separator bottomSeparator,
      @NonNull LinearLayout contentLayout, @NonNull TextView editTextView,
      @NonNull ImageView emptyStateIconImageView, @NonNull TextView emptyStateTextView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull AMTextView sectionNameTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.bottomSeparator = bottomSeparator;
    this.contentLayout = contentLayout;
    this.editTextView = editTextView;
    this.emptyStateIconImageView = emptyStateIconImageView;
    this.emptyStateTextView = emptyStateTextView;
    this.progressIndicator = progressIndicator;
    this.sectionNameTextView = sectionNameTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutSummaryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressContainer;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      Separator bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root missing addressContainer fails with
      // the missing-id error whatever its class, while a root of another class that has both views
      // throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateIconImageView;
      ImageView emptyStateIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIconImageView == null) {
        break missingId;
      }

      id = R.id.emptyStateTextView;
      TextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The view under this id must be a LinearProgressIndicator from the Material Components
      // library, or a subclass, for the cast in this assignment to pass.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.sectionNameTextView;
      AMTextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as contentLayout, so
      // both fields point at one view.
      return new WidgetCheckoutSummaryAddressBinding((LinearLayout) rootView, addressContainer,
          bottomSeparator, contentLayout, editTextView, emptyStateIconImageView, emptyStateTextView,
          progressIndicator, sectionNameTextView, titleTextView);
    }
    // id still holds the value assigned just before the failed lookup, because each break directly
    // follows its own assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

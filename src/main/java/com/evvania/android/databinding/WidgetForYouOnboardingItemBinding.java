/*
 * Connects an onboarding item layout whose root is a LinearLayout to typed fields, so callers
 * reach its views without repeated lookups. The static bind method is the only way to build an
 * instance. It looks up each required child by ID, throws if one is absent, and hands the found
 * views to the private constructor. The root also serves as contentLayout, so both fields refer to
 * the same view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetForYouOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout carouselContentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetForYouOnboardingItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout carouselContentLayout, @NonNull LinearLayout contentLayout,
      @NonNull AspectRatioImageView imageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.carouselContentLayout = carouselContentLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouOnboardingItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.carouselContentLayout;
      FrameLayout carouselContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselContentLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as contentLayout, and this cast throws
      // ClassCastException if the bound view is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetForYouOnboardingItemBinding((LinearLayout) rootView, carouselContentLayout,
          contentLayout, imageView, subtitleTextView, titleTextView);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

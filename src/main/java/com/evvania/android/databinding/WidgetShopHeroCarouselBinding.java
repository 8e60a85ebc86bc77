/*
 * Holds typed references to a carousel's views: a FrameLayout root containing a ConstraintLayout,
 * a gradient image, a ViewPager2 and a page indicator inside a card. bind searches the root for
 * each child by resource ID, in the same order the fields are declared. The first child it cannot
 * find aborts the whole bind with an exception, so a returned binding never has a missing view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.R;
import com.evvania.android.widget.GradientImageView;
import com.evvania.android.widget.gallery.PageIndicator;
import com.google.android.material.card.MaterialCardView;

public final class WidgetShopHeroCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GradientImageView gradientImageView;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final MaterialCardView pageIndicatorContentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private WidgetShopHeroCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GradientImageView gradientImageView,
      @NonNull PageIndicator pageIndicator, @NonNull MaterialCardView pageIndicatorContentLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.gradientImageView = gradientImageView;
    this.pageIndicator = pageIndicator;
    this.pageIndicatorContentLayout = pageIndicatorContentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopHeroCarouselBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched. It is assigned before every lookup, so whichever lookup fails,
    // the error path below reads the ID that matches it.
    int id;
    // Each null result leaves this labeled block early. If several views are missing, only the
    // first in this order, starting with contentLayout, is reported.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      GradientImageView gradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pageIndicatorContentLayout;
      MaterialCardView pageIndicatorContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorContentLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after all five children
      // were found.
      return new WidgetShopHeroCarouselBinding((FrameLayout) rootView, contentLayout,
          gradientImageView, pageIndicator, pageIndicatorContentLayout, viewPager);
    }
    // Looks up the resource name for the failed ID so the exception message is readable. A missing
    // viewPager, for example, is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout root to a PageIndicator and a ViewPager2, and also exposes the root as
 * contentLayout. bind resolves both children by id in that order and returns a binding only when
 * both exist. The first one missing is reported through a NullPointerException carrying its
 * resource name.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.R;
import com.evvania.android.widget.gallery.PageIndicator;

public final class WidgetEliteOnboardingStylesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private WidgetEliteOnboardingStylesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull PageIndicator pageIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOnboardingStylesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root cast comes first, so a non-LinearLayout root throws ClassCastException before
      // either child is looked up. contentLayout ends up as the same object getRoot() returns.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Checked after pageIndicator, so when both are absent the message names pageIndicator, not
      // viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WidgetEliteOnboardingStylesBinding((LinearLayout) rootView, contentLayout,
          pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

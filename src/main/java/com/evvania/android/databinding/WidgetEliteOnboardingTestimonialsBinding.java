/*
 * Wraps an already inflated testimonials layout whose root is a LinearLayout, exposing its button,
 * page indicator and view pager alongside the root. There is no inflate method here, so callers
 * inflate the layout themselves and pass its root to bind. bind looks up each child and throws if
 * any is absent.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.gallery.PageIndicator;

/** The view binding for {@code widget_elite_onboarding_testimonials.xml} */
public final class WidgetEliteOnboardingTestimonialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private WidgetEliteOnboardingTestimonialsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull LinearLayout contentLayout,
      @NonNull PageIndicator pageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.button = button;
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
  public static WidgetEliteOnboardingTestimonialsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Lookups run in the order button, pageIndicator, viewPager; if both the indicator and the
      // pager are missing, the error names only pageIndicator.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than looked up because the child lookup
      // searches only below the root; a root of another type fails here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so getRoot() and contentLayout can be used
      // interchangeably.
      return new WidgetEliteOnboardingTestimonialsBinding((LinearLayout) rootView, button,
          contentLayout, pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

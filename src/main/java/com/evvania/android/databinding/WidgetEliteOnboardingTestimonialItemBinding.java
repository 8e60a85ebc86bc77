/*
 * Binds the testimonial item layout to typed references. inflate attaches the layout's views to a
 * given parent and then calls bind on that parent. bind looks up the name and quote text views
 * under that root and throws if either is absent, so a returned binding holds the root plus both
 * views, all fixed at construction.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

/** The view binding for {@code widget_elite_onboarding_testimonial_item.xml} */
public final class WidgetEliteOnboardingTestimonialItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView quoteTextView;

  private WidgetEliteOnboardingTestimonialItemBinding(@NonNull View rootView,
      @NonNull TextView nameTextView, @NonNull TextView quoteTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.quoteTextView = quoteTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOnboardingTestimonialItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first because the parent becomes the binding's root; without it there is nowhere to
    // attach the views or search for them.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent instead of returning a standalone
    // tree.
    inflater.inflate(R.layout.widget_elite_onboarding_testimonial_item, parent);
    // The parent, not an inflated view, becomes the root, so getRoot() returns the caller's
    // container; a view with one of these IDs already in parent could be found instead of the new
    // one.
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteOnboardingTestimonialItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextView == null) {
        break missingId;
      }

      return new WidgetEliteOnboardingTestimonialItemBinding((View) rootView, nameTextView,
          quoteTextView);
    }
    // id still holds the lookup that failed, so a layout with a name view but no quote view yields
    // a message naming quoteTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

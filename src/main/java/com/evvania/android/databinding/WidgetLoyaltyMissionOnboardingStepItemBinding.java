/*
 * Inflates or binds the layout for one onboarding step and exposes its root LinearLayout with the
 * description and title text views. Both inflate overloads end in bind. bind looks up each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of one step of a mission's onboarding.
 */
public final class WidgetLoyaltyMissionOnboardingStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyMissionOnboardingStepItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoyaltyMissionOnboardingStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes get no LayoutParams, and the caller places
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyMissionOnboardingStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent, while a non-null
    // parent still supplies LayoutParams; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.widget_loyalty_mission_onboarding_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyMissionOnboardingStepItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and it runs only after both lookups
      // succeed.
      return new WidgetLoyaltyMissionOnboardingStepItemBinding((LinearLayout) rootView,
          descriptionTextView, titleTextView);
    }
    // Example: if descriptionTextView is found but titleTextView is not, id holds
    // R.id.titleTextView here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

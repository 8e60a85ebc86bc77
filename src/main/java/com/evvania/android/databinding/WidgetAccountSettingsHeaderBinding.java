/*
 * Wraps an account settings header whose root is a LinearLayout: bind resolves eight child views
 * by id and keeps them in final fields alongside the root. contentLayout is not looked up but is
 * the root itself, so it and getRoot return the same object. bind checks the views one by one and
 * stops at the first absent id, so it never returns a partial binding.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetAccountSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView badgeWidget;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView customerInitialTextView;

  @NonNull
  public final MaterialButton eliteBoxHistoryButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final LinearLayout extraInfoSection;

  @NonNull
  public final ImageView membershipIcon;

  @NonNull
  public final MaterialButton storeCreditButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private WidgetAccountSettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView badgeWidget, @NonNull LinearLayout contentLayout,
      @NonNull TextView customerInitialTextView, @NonNull MaterialButton eliteBoxHistoryButton,
      @NonNull TextView emailTextView, @NonNull LinearLayout extraInfoSection,
      @NonNull ImageView membershipIcon, @NonNull MaterialButton storeCreditButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.badgeWidget = badgeWidget;
    this.contentLayout = contentLayout;
    this.customerInitialTextView = customerInitialTextView;
    this.eliteBoxHistoryButton = eliteBoxHistoryButton;
    this.emailTextView = emailTextView;
    this.extraInfoSection = extraInfoSection;
    this.membershipIcon = membershipIcon;
    this.storeCreditButton = storeCreditButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountSettingsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before its result is tested, so after a break the variable names
    // the first missing view; if badgeWidget exists but emailTextView is absent, the message names
    // emailTextView and the later views are never searched.
    int id;
    missingId: {
      id = R.id.badgeWidget;
      MaterialCardView badgeWidget = ViewBindings.findChildViewById(rootView, id);
      if (badgeWidget == null) {
        break missingId;
      }

      // The root is cast only after the first lookup: a missing badgeWidget is reported as a
      // missing view even when the root is not a LinearLayout; otherwise a wrong root type throws
      // ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.customerInitialTextView;
      TextView customerInitialTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerInitialTextView == null) {
        break missingId;
      }

      id = R.id.eliteBoxHistoryButton;
      // findChildViewById is generic, so the declared type acts as the cast; a view with this id
      // that is not this MaterialButton fails with ClassCastException rather than the missing-view
      // exception.
      MaterialButton eliteBoxHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (eliteBoxHistoryButton == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.extraInfoSection;
      LinearLayout extraInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoSection == null) {
        break missingId;
      }

      id = R.id.membershipIcon;
      ImageView membershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipIcon == null) {
        break missingId;
      }

      id = R.id.storeCreditButton;
      MaterialButton storeCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetAccountSettingsHeaderBinding((LinearLayout) rootView, badgeWidget,
          contentLayout, customerInitialTextView, eliteBoxHistoryButton, emailTextView,
          extraInfoSection, membershipIcon, storeCreditButton, titleTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

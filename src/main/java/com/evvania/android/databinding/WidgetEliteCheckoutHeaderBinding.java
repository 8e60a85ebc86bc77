/*
 * Gives typed, non-null references to the views of the checkout header layout: a card with an
 * image, title and subtitle texts, an estimated-delivery text, a learn-more text, and three perk
 * texts inside a perks container. inflate adds the layout's views straight into a parent the
 * caller supplies, then binds against that same parent, so the parent acts as the binding's root.
 * bind looks up each required child by ID in a fixed order and either builds the binding with all
 * of them or throws, naming the first ID it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetEliteCheckoutHeaderBinding implements ViewBinding {
  /**
   * The view the children were found under. For bindings made through inflate this is the caller's
   * parent, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView boxCardView;

  @NonNull
  public final ImageView boxImageView;

  @NonNull
  public final TextView estimatedDeliveryTextView;

  @NonNull
  public final TextView learnMoreTextView;

  @NonNull
  public final TextView perk1TextView;

  @NonNull
  public final TextView perk2TextView;

  @NonNull
  public final TextView perk3TextView;

  @NonNull
  public final LinearLayout perksContainer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout topContent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each public field
   * is assigned once and is never null.
   */
  private WidgetEliteCheckoutHeaderBinding(@NonNull View rootView,
      @NonNull MaterialCardView boxCardView, @NonNull ImageView boxImageView,
      @NonNull TextView estimatedDeliveryTextView, @NonNull TextView learnMoreTextView,
      @NonNull TextView perk1TextView, @NonNull TextView perk2TextView,
      @NonNull TextView perk3TextView, @NonNull LinearLayout perksContainer,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.boxCardView = boxCardView;
    this.boxImageView = boxImageView;
    this.estimatedDeliveryTextView = estimatedDeliveryTextView;
    this.learnMoreTextView = learnMoreTextView;
    this.perk1TextView = perk1TextView;
    this.perk2TextView = perk2TextView;
    this.perk3TextView = perk3TextView;
    this.perksContainer = perksContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a Java caller could still pass null; this fails fast
    // with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Calling this twice on one parent
    // adds a second set, and bind would then resolve each ID to whichever copy the search reaches
    // first.
    inflater.inflate(R.layout.widget_elite_checkout_header, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteCheckoutHeaderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a break leaves the block it still holds the ID of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.boxCardView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null rather than throwing when the ID is absent.
      MaterialCardView boxCardView = ViewBindings.findChildViewById(rootView, id);
      if (boxCardView == null) {
        break missingId;
      }

      id = R.id.boxImageView;
      ImageView boxImageView = ViewBindings.findChildViewById(rootView, id);
      if (boxImageView == null) {
        break missingId;
      }

      id = R.id.estimatedDeliveryTextView;
      TextView estimatedDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.learnMoreTextView;
      TextView learnMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextView == null) {
        break missingId;
      }

      id = R.id.perk1TextView;
      TextView perk1TextView = ViewBindings.findChildViewById(rootView, id);
      if (perk1TextView == null) {
        break missingId;
      }

      id = R.id.perk2TextView;
      TextView perk2TextView = ViewBindings.findChildViewById(rootView, id);
      if (perk2TextView == null) {
        break missingId;
      }

      id = R.id.perk3TextView;
      TextView perk3TextView = ViewBindings.findChildViewById(rootView, id);
      if (perk3TextView == null) {
        break missingId;
      }

      id = R.id.perksContainer;
      LinearLayout perksContainer = ViewBindings.findChildViewById(rootView, id);
      if (perksContainer == null) {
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

      id = R.id.topContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new WidgetEliteCheckoutHeaderBinding(rootView, boxCardView, boxImageView,
          estimatedDeliveryTextView, learnMoreTextView, perk1TextView, perk2TextView, perk3TextView,
          perksContainer, subtitleTextView, titleTextView, topContent);
    }
    // getResourceName turns the numeric ID into its full name, so a missing perk text yields a
    // message like "Missing required view with ID: <package>:id/perk2TextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required view fails at bind time, and callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

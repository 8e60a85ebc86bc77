/*
 * Binds the tier status layout to typed references for its twenty-two required child views. These
 * are a title, a subtitle, a renewal-date text, a content layout, a progress bar, a pending
 * widget, and four rows of four views each for tiers 1 to 4. inflate adds the layout's views to a
 * caller-supplied parent and then calls bind on that parent, so the parent itself becomes the
 * binding's root. bind finds each child by id below the root in a fixed order and builds the
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first absent id. The private constructor sets every field once, so a binding never changes which
 * views it points to.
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
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyTierPendingWidget;
import com.evvania.android.widget.SimpleProgressBar;

public final class WidgetLoyaltyTierStatusBinding implements ViewBinding {
  /**
   * The view handed to bind; when the binding comes from inflate, this is the caller's parent
   * group rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleProgressBar progressBar;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Tiers 1 to 4 each have the same four views: an amount text, a bullet image, a tier image and a
   * label text. Code that fills them per tier must keep the number in all four names aligned, or
   * one tier's values land in another tier's row.
   */
  @NonNull
  public final TextView tier1AmountTextView;

  @NonNull
  public final ImageView tier1BulletImageView;

  @NonNull
  public final ImageView tier1ImageView;

  @NonNull
  public final TextView tier1TextView;

  @NonNull
  public final TextView tier2AmountTextView;

  @NonNull
  public final ImageView tier2BulletImageView;

  @NonNull
  public final ImageView tier2ImageView;

  @NonNull
  public final TextView tier2TextView;

  @NonNull
  public final TextView tier3AmountTextView;

  @NonNull
  public final ImageView tier3BulletImageView;

  @NonNull
  public final ImageView tier3ImageView;

  @NonNull
  public final TextView tier3TextView;

  @NonNull
  public final TextView tier4AmountTextView;

  @NonNull
  public final ImageView tier4BulletImageView;

  @NonNull
  public final ImageView tier4ImageView;

  @NonNull
  public final TextView tier4TextView;

  /**
   * Declared as the app's own widget class, so whatever view carries this id must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final LoyaltyTierPendingWidget tierPendingWidget;

  @NonNull
  public final TextView tierRenewalDateTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; the
   * arguments are stored here without any further checks.
   */
  private WidgetLoyaltyTierStatusBinding(@NonNull View rootView,
      @NonNull LinearLayout contentLayout, @NonNull SimpleProgressBar progressBar,
      @NonNull TextView subtitleTextView, @NonNull TextView tier1AmountTextView,
      @NonNull ImageView tier1BulletImageView, @NonNull ImageView tier1ImageView,
      @NonNull TextView tier1TextView, @NonNull TextView tier2AmountTextView,
      @NonNull ImageView tier2BulletImageView, @NonNull ImageView tier2ImageView,
      @NonNull TextView tier2TextView, @NonNull TextView tier3AmountTextView,
      @NonNull ImageView tier3BulletImageView, @NonNull ImageView tier3ImageView,
      @NonNull TextView tier3TextView, @NonNull TextView tier4AmountTextView,
      @NonNull ImageView tier4BulletImageView, @NonNull ImageView tier4ImageView,
      @NonNull TextView tier4TextView, @NonNull LoyaltyTierPendingWidget tierPendingWidget,
      @NonNull TextView tierRenewalDateTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.tier1AmountTextView = tier1AmountTextView;
    this.tier1BulletImageView = tier1BulletImageView;
    this.tier1ImageView = tier1ImageView;
    this.tier1TextView = tier1TextView;
    this.tier2AmountTextView = tier2AmountTextView;
    this.tier2BulletImageView = tier2BulletImageView;
    this.tier2ImageView = tier2ImageView;
    this.tier2TextView = tier2TextView;
    this.tier3AmountTextView = tier3AmountTextView;
    this.tier3BulletImageView = tier3BulletImageView;
    this.tier3ImageView = tier3ImageView;
    this.tier3TextView = tier3TextView;
    this.tier4AmountTextView = tier4AmountTextView;
    this.tier4BulletImageView = tier4BulletImageView;
    this.tier4ImageView = tier4ImageView;
    this.tier4TextView = tier4TextView;
    this.tierPendingWidget = tierPendingWidget;
    this.tierRenewalDateTextView = tierRenewalDateTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns exactly the view given to bind, which for inflate is the parent group and not a single
   * inflated view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag. The two-argument LayoutInflater.inflate with a non-null parent always
   * attaches the new views to it. Calling this twice on the same parent adds the layout twice, and
   * bind then gets whichever match the id search reaches first.
   */
  @NonNull
  public static WidgetLoyaltyTierStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check turns a null parent into an immediate
    // NullPointerException with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent. That is why the
    // return value is ignored and the parent itself is bound next.
    inflater.inflate(R.layout.widget_loyalty_tier_status, parent);
    return bind(parent);
  }

  /**
   * The search covers only the views below rootView, so the root itself is never matched against
   * these ids. A rootView that is not a ViewGroup has no children, so it fails at the first
   * lookup, contentLayout.
   */
  @NonNull
  public static WidgetLoyaltyTierStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first one in
      // this sequence is reported. For example, if both progressBar and titleTextView are missing,
      // id still holds R.id.progressBar when the block is left.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SimpleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tier1AmountTextView;
      TextView tier1AmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tier1AmountTextView == null) {
        break missingId;
      }

      id = R.id.tier1BulletImageView;
      ImageView tier1BulletImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier1BulletImageView == null) {
        break missingId;
      }

      id = R.id.tier1ImageView;
      ImageView tier1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier1ImageView == null) {
        break missingId;
      }

      id = R.id.tier1TextView;
      TextView tier1TextView = ViewBindings.findChildViewById(rootView, id);
      if (tier1TextView == null) {
        break missingId;
      }

      id = R.id.tier2AmountTextView;
      TextView tier2AmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tier2AmountTextView == null) {
        break missingId;
      }

      id = R.id.tier2BulletImageView;
      ImageView tier2BulletImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier2BulletImageView == null) {
        break missingId;
      }

      id = R.id.tier2ImageView;
      ImageView tier2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier2ImageView == null) {
        break missingId;
      }

      id = R.id.tier2TextView;
      TextView tier2TextView = ViewBindings.findChildViewById(rootView, id);
      if (tier2TextView == null) {
        break missingId;
      }

      id = R.id.tier3AmountTextView;
      TextView tier3AmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tier3AmountTextView == null) {
        break missingId;
      }

      id = R.id.tier3BulletImageView;
      ImageView tier3BulletImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier3BulletImageView == null) {
        break missingId;
      }

      id = R.id.tier3ImageView;
      ImageView tier3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier3ImageView == null) {
        break missingId;
      }

      id = R.id.tier3TextView;
      TextView tier3TextView = ViewBindings.findChildViewById(rootView, id);
      if (tier3TextView == null) {
        break missingId;
      }

      id = R.id.tier4AmountTextView;
      TextView tier4AmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tier4AmountTextView == null) {
        break missingId;
      }

      id = R.id.tier4BulletImageView;
      ImageView tier4BulletImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier4BulletImageView == null) {
        break missingId;
      }

      id = R.id.tier4ImageView;
      ImageView tier4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (tier4ImageView == null) {
        break missingId;
      }

      id = R.id.tier4TextView;
      TextView tier4TextView = ViewBindings.findChildViewById(rootView, id);
      if (tier4TextView == null) {
        break missingId;
      }

      id = R.id.tierPendingWidget;
      // The generic lookup result is cast to the declared type at this assignment. A view with
      // this id but of another class therefore throws ClassCastException instead of taking the
      // missing-id path.
      LoyaltyTierPendingWidget tierPendingWidget = ViewBindings.findChildViewById(rootView, id);
      if (tierPendingWidget == null) {
        break missingId;
      }

      id = R.id.tierRenewalDateTextView;
      TextView tierRenewalDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (tierRenewalDateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null, so every field of the new
      // binding is set.
      return new WidgetLoyaltyTierStatusBinding(rootView, contentLayout, progressBar,
          subtitleTextView, tier1AmountTextView, tier1BulletImageView, tier1ImageView, tier1TextView,
          tier2AmountTextView, tier2BulletImageView, tier2ImageView, tier2TextView,
          tier3AmountTextView, tier3BulletImageView, tier3ImageView, tier3TextView,
          tier4AmountTextView, tier4BulletImageView, tier4ImageView, tier4TextView,
          tierPendingWidget, tierRenewalDateTextView, titleTextView);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into the
    // package:type/entry form, ending in id/ plus the entry name, and the message below carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers get no compile-time warning, and a
    // layout lacking any required id fails only when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart header, which holds a tab layout, an order total card and two groups of perk
 * widgets, three named payg and five named vip. The layout has no root of its own: inflate places
 * the content directly into the given parent and bind searches that parent, so the binding's root
 * is the parent. bind requires all eighteen child views, and a missing one aborts the whole
 * binding with an exception naming it.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.CartPerkWidget;
import com.evvania.android.ui.cart.widget.CartTabLayout;
import com.evvania.android.widget.Separator;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

public final class WidgetCartHeaderBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was passed to bind, usually the parent given to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bestDealBadge;

  @NonNull
  public final Separator bottomSeparator;

  @NonNull
  public final MaterialCardView orderTotalContentLayout;

  @NonNull
  public final TextView orderTotalTextView;

  @NonNull
  public final TextView paygOrderTotalAmountTextView;

  @NonNull
  public final CartPerkWidget paygPerkWidget1;

  @NonNull
  public final CartPerkWidget paygPerkWidget2;

  @NonNull
  public final CartPerkWidget paygPerkWidget3;

  @NonNull
  public final LinearLayout perksContainer;

  @NonNull
  public final CartTabLayout tabLayout;

  @NonNull
  public final TextView vipDisclaimerTextView;

  @NonNull
  public final TextView vipFaqTextView;

  @NonNull
  public final TextView vipOrderTotalAmountTextView;

  @NonNull
  public final CartPerkWidget vipPerkWidget1;

  @NonNull
  public final CartPerkWidget vipPerkWidget2;

  @NonNull
  public final CartPerkWidget vipPerkWidget3;

  @NonNull
  public final CartPerkWidget vipPerkWidget4;

  @NonNull
  public final CartPerkWidget vipPerkWidget5;

  /**
   * Parameters follow the lookup order in bind and the field assignments; with this many
   * parameters of one type, swapping two CartPerkWidget arguments would compile but bind the wrong
   * views.
   */
  private WidgetCartHeaderBinding(@NonNull View rootView, @NonNull LinearLayout bestDealBadge,
      @NonNull Separator bottomSeparator, @NonNull MaterialCardView orderTotalContentLayout,
      @NonNull TextView orderTotalTextView, @NonNull TextView paygOrderTotalAmountTextView,
      @NonNull CartPerkWidget paygPerkWidget1, @NonNull CartPerkWidget paygPerkWidget2,
      @NonNull CartPerkWidget paygPerkWidget3, @NonNull LinearLayout perksContainer,
      @NonNull CartTabLayout tabLayout, @NonNull TextView vipDisclaimerTextView,
      @NonNull TextView vipFaqTextView, @NonNull TextView vipOrderTotalAmountTextView,
      @NonNull CartPerkWidget vipPerkWidget1, @NonNull CartPerkWidget vipPerkWidget2,
      @NonNull CartPerkWidget vipPerkWidget3, @NonNull CartPerkWidget vipPerkWidget4,
      @NonNull CartPerkWidget vipPerkWidget5) {
    this.rootView = rootView;
    this.bestDealBadge = bestDealBadge;
    this.bottomSeparator = bottomSeparator;
    this.orderTotalContentLayout = orderTotalContentLayout;
    this.orderTotalTextView = orderTotalTextView;
    this.paygOrderTotalAmountTextView = paygOrderTotalAmountTextView;
    this.paygPerkWidget1 = paygPerkWidget1;
    this.paygPerkWidget2 = paygPerkWidget2;
    this.paygPerkWidget3 = paygPerkWidget3;
    this.perksContainer = perksContainer;
    this.tabLayout = tabLayout;
    this.vipDisclaimerTextView = vipDisclaimerTextView;
    this.vipFaqTextView = vipFaqTextView;
    this.vipOrderTotalAmountTextView = vipOrderTotalAmountTextView;
    this.vipPerkWidget1 = vipPerkWidget1;
    this.vipPerkWidget2 = vipPerkWidget2;
    this.vipPerkWidget3 = vipPerkWidget3;
    this.vipPerkWidget4 = vipPerkWidget4;
    this.vipPerkWidget5 = vipPerkWidget5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the content is attached into parent and then
    // bound from it.
    Objects.requireNonNull(parent, "parent");
    // inflate with a non-null root attaches the content to parent, so calling this twice on one
    // parent adds a second set of header views.
    inflater.inflate(R.layout.widget_cart_header, parent);
    // bind searches below parent, so the header views must be attached by the previous line before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetCartHeaderBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; because the lookups run in a fixed order, a layout missing
    // both tabLayout and vipPerkWidget5 reports only tabLayout.
    int id;
    missingId: {
      id = R.id.bestDealBadge;
      LinearLayout bestDealBadge = ViewBindings.findChildViewById(rootView, id);
      if (bestDealBadge == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      Separator bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.orderTotalContentLayout;
      // The local's declared type acts as the cast of the generic lookup result; a view under this
      // id that is not a MaterialCardView throws ClassCastException instead of the missing-view
      // NullPointerException.
      MaterialCardView orderTotalContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalContentLayout == null) {
        break missingId;
      }

      id = R.id.orderTotalTextView;
      TextView orderTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextView == null) {
        break missingId;
      }

      id = R.id.paygOrderTotalAmountTextView;
      TextView paygOrderTotalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paygOrderTotalAmountTextView == null) {
        break missingId;
      }

      id = R.id.paygPerkWidget1;
      // Each numbered perk widget has its own id and its own null check, so a layout with only two
      // payg widgets fails at paygPerkWidget3.
      CartPerkWidget paygPerkWidget1 = ViewBindings.findChildViewById(rootView, id);
      if (paygPerkWidget1 == null) {
        break missingId;
      }

      id = R.id.paygPerkWidget2;
      CartPerkWidget paygPerkWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (paygPerkWidget2 == null) {
        break missingId;
      }

      id = R.id.paygPerkWidget3;
      CartPerkWidget paygPerkWidget3 = ViewBindings.findChildViewById(rootView, id);
      if (paygPerkWidget3 == null) {
        break missingId;
      }

      id = R.id.perksContainer;
      LinearLayout perksContainer = ViewBindings.findChildViewById(rootView, id);
      if (perksContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vipDisclaimerTextView;
      TextView vipDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipDisclaimerTextView == null) {
        break missingId;
      }

      id = R.id.vipFaqTextView;
      TextView vipFaqTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipFaqTextView == null) {
        break missingId;
      }

      id = R.id.vipOrderTotalAmountTextView;
      TextView vipOrderTotalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipOrderTotalAmountTextView == null) {
        break missingId;
      }

      id = R.id.vipPerkWidget1;
      // The same holds for the five vip widgets: if vipPerkWidget4 is dropped from the layout,
      // bind throws naming it after sixteen successful lookups.
      CartPerkWidget vipPerkWidget1 = ViewBindings.findChildViewById(rootView, id);
      if (vipPerkWidget1 == null) {
        break missingId;
      }

      id = R.id.vipPerkWidget2;
      CartPerkWidget vipPerkWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (vipPerkWidget2 == null) {
        break missingId;
      }

      id = R.id.vipPerkWidget3;
      CartPerkWidget vipPerkWidget3 = ViewBindings.findChildViewById(rootView, id);
      if (vipPerkWidget3 == null) {
        break missingId;
      }

      id = R.id.vipPerkWidget4;
      CartPerkWidget vipPerkWidget4 = ViewBindings.findChildViewById(rootView, id);
      if (vipPerkWidget4 == null) {
        break missingId;
      }

      id = R.id.vipPerkWidget5;
      CartPerkWidget vipPerkWidget5 = ViewBindings.findChildViewById(rootView, id);
      if (vipPerkWidget5 == null) {
        break missingId;
      }

      // All eighteen checks have passed by this point, so the constructor never receives null;
      // rootView is passed uncast.
      return new WidgetCartHeaderBinding(rootView, bestDealBadge, bottomSeparator,
          orderTotalContentLayout, orderTotalTextView, paygOrderTotalAmountTextView, paygPerkWidget1,
          paygPerkWidget2, paygPerkWidget3, perksContainer, tabLayout, vipDisclaimerTextView,
          vipFaqTextView, vipOrderTotalAmountTextView, vipPerkWidget1, vipPerkWidget2,
          vipPerkWidget3, vipPerkWidget4, vipPerkWidget5);
    }
    // getResourceName expands the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the purchase type layout, whose root is a LinearLayout: a tab layout, a top separator, a
 * perks container, two paygPerkWidget views, four vipPerkWidget views and two vip text views.
 * There is no inflate method, so the caller inflates the layout and passes the root to bind. bind
 * casts the root, then resolves eleven children in a fixed order and builds the holder only when
 * all are present. The first absent id becomes the exception message.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.CartPerkWidget;
import com.evvania.android.ui.cart.widget.CartTabLayout;
import com.evvania.android.widget.Separator;

public final class WidgetCartPurchaseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; it is the root LinearLayout itself, so this field and getRoot() refer to
   * one object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CartPerkWidget paygPerkWidget1;

  @NonNull
  public final CartPerkWidget paygPerkWidget2;

  @NonNull
  public final LinearLayout perksContainer;

  @NonNull
  public final CartTabLayout tabLayout;

  @NonNull
  public final Separator topSeparator;

  @NonNull
  public final TextView vipDisclaimerTextView;

  @NonNull
  public final TextView vipFaqTextView;

  @NonNull
  public final CartPerkWidget vipPerkWidget1;

  @NonNull
  public final CartPerkWidget vipPerkWidget2;

  @NonNull
  public final CartPerkWidget vipPerkWidget3;

  @NonNull
  public final CartPerkWidget vipPerkWidget4;

  private WidgetCartPurchaseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CartPerkWidget paygPerkWidget1,
      @NonNull CartPerkWidget paygPerkWidget2, @NonNull LinearLayout perksContainer,
      @NonNull CartTabLayout tabLayout, @NonNull Separator topSeparator,
      @NonNull TextView vipDisclaimerTextView, @NonNull TextView vipFaqTextView,
      @NonNull CartPerkWidget vipPerkWidget1, @NonNull CartPerkWidget vipPerkWidget2,
      @NonNull CartPerkWidget vipPerkWidget3, @NonNull CartPerkWidget vipPerkWidget4) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.paygPerkWidget1 = paygPerkWidget1;
    this.paygPerkWidget2 = paygPerkWidget2;
    this.perksContainer = perksContainer;
    this.tabLayout = tabLayout;
    this.topSeparator = topSeparator;
    this.vipDisclaimerTextView = vipDisclaimerTextView;
    this.vipFaqTextView = vipFaqTextView;
    this.vipPerkWidget1 = vipPerkWidget1;
    this.vipPerkWidget2 = vipPerkWidget2;
    this.vipPerkWidget3 = vipPerkWidget3;
    this.vipPerkWidget4 = vipPerkWidget4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartPurchaseTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before any child lookup, so the
      // missing-view message never appears in that case.
      LinearLayout view = (LinearLayout) rootView;

      // Lookups follow constructor order from paygPerkWidget1 to vipPerkWidget4. If several are
      // absent, the earliest is reported; e.g. with both paygPerkWidget2 and vipFaqTextView
      // absent, the message names paygPerkWidget2.
      id = R.id.paygPerkWidget1;
      CartPerkWidget paygPerkWidget1 = ViewBindings.findChildViewById(rootView, id);
      if (paygPerkWidget1 == null) {
        break missingId;
      }

      id = R.id.paygPerkWidget2;
      CartPerkWidget paygPerkWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (paygPerkWidget2 == null) {
        break missingId;
      }

      id = R.id.perksContainer;
      // The lookup searches all descendants of the root, so the perk widgets are found whether or
      // not they sit inside perksContainer.
      LinearLayout perksContainer = ViewBindings.findChildViewById(rootView, id);
      if (perksContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // CartTabLayout and Separator are app classes; the views with these ids must be instances of
      // them, or the assignment throws ClassCastException.
      CartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      Separator topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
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

      id = R.id.vipPerkWidget1;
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

      // This is the last check. Passing it means all eleven children exist, and the constructor
      // below receives no null.
      id = R.id.vipPerkWidget4;
      CartPerkWidget vipPerkWidget4 = ViewBindings.findChildViewById(rootView, id);
      if (vipPerkWidget4 == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing view, but both refer to the same LinearLayout,
      // which is passed both as the root and as contentLayout.
      return new WidgetCartPurchaseTypeBinding((LinearLayout) rootView, view, paygPerkWidget1,
          paygPerkWidget2, perksContainer, tabLayout, topSeparator, vipDisclaimerTextView,
          vipFaqTextView, vipPerkWidget1, vipPerkWidget2, vipPerkWidget3, vipPerkWidget4);
    }
    // Reached only when a lookup broke out; id holds the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

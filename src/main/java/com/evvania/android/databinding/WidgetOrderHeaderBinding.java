/*
 * Gives typed access to the order header views: an account payment widget, a separator, a
 * notification opt-in widget and its container, a payment card, a reorder button with its
 * container, and a sections area. bind looks up eight children by id in a fixed order and reuses
 * the root as contentLayout. Callers inflate the layout themselves and pass its root, which must
 * be a LinearLayout. The first missing child ends bind with a NullPointerException naming it.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.payment.widget.AccountPaymentWidget;
import com.evvania.android.ui.notification.NotificationOptinWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.Separator;
import com.google.android.material.card.MaterialCardView;

public final class WidgetOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountPaymentWidget accountPaymentWidget;

  @NonNull
  public final Separator bottomSeparator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout notificationOptinContentLayout;

  @NonNull
  public final NotificationOptinWidget notificationOptinWidget;

  @NonNull
  public final MaterialCardView paymentContent;

  @NonNull
  public final MaterialButton reorderButton;

  @NonNull
  public final FrameLayout reorderContentLayout;

  @NonNull
  public final LinearLayout sectionsContent;

  private WidgetOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AccountPaymentWidget accountPaymentWidget, @NonNull Separator bottomSeparator,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout notificationOptinContentLayout,
      @NonNull NotificationOptinWidget notificationOptinWidget,
      @NonNull MaterialCardView paymentContent, @NonNull MaterialButton reorderButton,
      @NonNull FrameLayout reorderContentLayout, @NonNull LinearLayout sectionsContent) {
    this.rootView = rootView;
    this.accountPaymentWidget = accountPaymentWidget;
    this.bottomSeparator = bottomSeparator;
    this.contentLayout = contentLayout;
    this.notificationOptinContentLayout = notificationOptinContentLayout;
    this.notificationOptinWidget = notificationOptinWidget;
    this.paymentContent = paymentContent;
    this.reorderButton = reorderButton;
    this.reorderContentLayout = reorderContentLayout;
    this.sectionsContent = sectionsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated LinearLayout root; no inflate method exists.
   */
  @NonNull
  public static WidgetOrderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each break lands on the throw below with id set to the child that was not found, so the
    // message names exactly that view.
    missingId: {
      id = R.id.accountPaymentWidget;
      AccountPaymentWidget accountPaymentWidget = ViewBindings.findChildViewById(rootView, id);
      if (accountPaymentWidget == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      Separator bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child, so it needs no lookup; the cast happens
      // after the payment widget and separator have been found, so a non-LinearLayout root with
      // one of them missing still reports the missing id first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.notificationOptinContentLayout;
      FrameLayout notificationOptinContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptinContentLayout == null) {
        break missingId;
      }

      // The opt-in widget and its frame container are found separately; both must exist even
      // though one may sit inside the other.
      id = R.id.notificationOptinWidget;
      NotificationOptinWidget notificationOptinWidget = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptinWidget == null) {
        break missingId;
      }

      id = R.id.paymentContent;
      MaterialCardView paymentContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent == null) {
        break missingId;
      }

      id = R.id.reorderButton;
      MaterialButton reorderButton = ViewBindings.findChildViewById(rootView, id);
      if (reorderButton == null) {
        break missingId;
      }

      id = R.id.reorderContentLayout;
      FrameLayout reorderContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderContentLayout == null) {
        break missingId;
      }

      id = R.id.sectionsContent;
      LinearLayout sectionsContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContent == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and contentLayout are one object; changes through
      // either affect the same view.
      return new WidgetOrderHeaderBinding((LinearLayout) rootView, accountPaymentWidget,
          bottomSeparator, contentLayout, notificationOptinContentLayout, notificationOptinWidget,
          paymentContent, reorderButton, reorderContentLayout, sectionsContent);
    }
    // If sectionsContent is the only view missing, all seven earlier lookups succeed and the
    // message ends with package:id/sectionsContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

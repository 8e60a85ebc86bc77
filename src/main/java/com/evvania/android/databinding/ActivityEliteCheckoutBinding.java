/*
 * Builds a typed holder for the elite checkout screen's views. inflate creates
 * R.layout.activity_elite_checkout and hands the root to bind. bind finds each required child by
 * id and passes all of them, with the root, to the private constructor. The resulting object keeps
 * final references to the address, payment, header and footer widgets, the app bar, the submit
 * button and its section, so callers use fields instead of repeated lookups. bind either returns a
 * binding with every field set or throws, naming the first id it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.address.widget.AccountAddressWidget;
import com.evvania.android.ui.account.payment.widget.AccountPaymentWidget;
import com.evvania.android.ui.elite.checkout.widget.EliteCheckoutFooterWidget;
import com.evvania.android.ui.elite.checkout.widget.EliteCheckoutHeaderWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.appbar.LogoAppBarWidget;

public final class ActivityEliteCheckoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot exposes it, and it is the same object as contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountAddressWidget addressWidget;

  @NonNull
  public final LogoAppBarWidget appBarWidget;

  /**
   * This view is not looked up by id. bind assigns the root itself here, so contentLayout and
   * getRoot refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EliteCheckoutFooterWidget footerWidget;

  @NonNull
  public final EliteCheckoutHeaderWidget headerWidget;

  @NonNull
  public final AccountPaymentWidget paymentWidget;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout submitSection;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each field holds a
   * non-null view.
   */
  private ActivityEliteCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountAddressWidget addressWidget, @NonNull LogoAppBarWidget appBarWidget,
      @NonNull RelativeLayout contentLayout, @NonNull EliteCheckoutFooterWidget footerWidget,
      @NonNull EliteCheckoutHeaderWidget headerWidget, @NonNull AccountPaymentWidget paymentWidget,
      @NonNull MaterialButton submitButton, @NonNull FrameLayout submitSection) {
    this.rootView = rootView;
    this.addressWidget = addressWidget;
    this.appBarWidget = appBarWidget;
    this.contentLayout = contentLayout;
    this.footerWidget = footerWidget;
    this.headerWidget = headerWidget;
    this.paymentWidget = paymentWidget;
    this.submitButton = submitButton;
    this.submitSection = submitSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliteCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliteCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root.
    // Attaching is done below by hand, so the binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.activity_elite_checkout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliteCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found.
    // The block cannot otherwise finish without returning, because it ends in a return.
    missingId: {
      id = R.id.addressWidget;
      // findChildViewById searches below rootView and returns null, rather than throwing, when no
      // view has this id. The check below turns that null into a break.
      AccountAddressWidget addressWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressWidget == null) {
        break missingId;
      }

      id = R.id.appBarWidget;
      LogoAppBarWidget appBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (appBarWidget == null) {
        break missingId;
      }

      // Casts the root. If the layout's top element is not a RelativeLayout, this fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.footerWidget;
      EliteCheckoutFooterWidget footerWidget = ViewBindings.findChildViewById(rootView, id);
      if (footerWidget == null) {
        break missingId;
      }

      id = R.id.headerWidget;
      EliteCheckoutHeaderWidget headerWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.paymentWidget;
      AccountPaymentWidget paymentWidget = ViewBindings.findChildViewById(rootView, id);
      if (paymentWidget == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitSection;
      FrameLayout submitSection = ViewBindings.findChildViewById(rootView, id);
      if (submitSection == null) {
        break missingId;
      }

      return new ActivityEliteCheckoutBinding((RelativeLayout) rootView, addressWidget, appBarWidget,
          contentLayout, footerWidget, headerWidget, paymentWidget, submitButton, submitSection);
    }
    // getResourceName gives the full name of the id, in the form package:id/name, so the message
    // says which view the layout lacks. If both paymentWidget and submitButton are missing, only
    // paymentWidget is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

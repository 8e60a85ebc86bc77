/*
 * Binds the VIP membership learn-more sheet: a RelativeLayout root with a drag handle and a scroll
 * view holding a savings widget, shipping fee text and store credit text. inflate builds the tree
 * and passes its root to bind. bind finds the six children in a fixed order and either returns a
 * binding or throws with the first missing id. The root is exposed both as rootView and as
 * dialogContent, and all fields are final.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.membership.vip.learn_more.widget.VipSavingsWidget;

public final class BottomSheetVipMembershipLearnMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as the root, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView shippingFeeTextView;

  @NonNull
  public final TextView storeCreditInfoFaqTextView;

  @NonNull
  public final TextView storeCreditInfoTextView;

  /**
   * The layout must use this widget class, or a subclass, under this id, otherwise the assignment
   * in bind fails with a cast error.
   */
  @NonNull
  public final VipSavingsWidget vipSavingsWidget;

  /**
   * Private, so a binding only comes from bind after every view has been found.
   */
  private BottomSheetVipMembershipLearnMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView shippingFeeTextView,
      @NonNull TextView storeCreditInfoFaqTextView, @NonNull TextView storeCreditInfoTextView,
      @NonNull VipSavingsWidget vipSavingsWidget) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.nestedScrollView = nestedScrollView;
    this.shippingFeeTextView = shippingFeeTextView;
    this.storeCreditInfoFaqTextView = storeCreditInfoFaqTextView;
    this.storeCreditInfoTextView = storeCreditInfoTextView;
    this.vipSavingsWidget = vipSavingsWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVipMembershipLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent give the root its layout params while the add stays
    // explicit; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_vip_membership_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a lookup failure leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetVipMembershipLearnMoreBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first absent view: if storeCreditInfoTextView and vipSavingsWidget are
    // both missing, only storeCreditInfoTextView is reported.
    missingId: {
      // The cast runs before any lookup, so a non-RelativeLayout root throws ClassCastException
      // first.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The texts and widget are found through the root's whole subtree, so the lookup still finds
      // them wherever they sit under the root.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.shippingFeeTextView;
      TextView shippingFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeTextView == null) {
        break missingId;
      }

      id = R.id.storeCreditInfoFaqTextView;
      TextView storeCreditInfoFaqTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditInfoFaqTextView == null) {
        break missingId;
      }

      id = R.id.storeCreditInfoTextView;
      TextView storeCreditInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditInfoTextView == null) {
        break missingId;
      }

      id = R.id.vipSavingsWidget;
      VipSavingsWidget vipSavingsWidget = ViewBindings.findChildViewById(rootView, id);
      if (vipSavingsWidget == null) {
        break missingId;
      }

      return new BottomSheetVipMembershipLearnMoreBinding((RelativeLayout) rootView, dialogContent,
          drawerHandleImageView, nestedScrollView, shippingFeeTextView, storeCreditInfoFaqTextView,
          storeCreditInfoTextView, vipSavingsWidget);
    }
    // id still holds the failed lookup; getResourceName gives a package:id/name string, such as
    // one ending in id/vipSavingsWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the order-update bottom sheet's views, including a countdown widget, an order
 * confirmation widget, a list and a sticky submit section, as typed non-null fields of one binding
 * object. inflate creates the layout tree detached, attaches it to parent only on request and
 * passes it to bind. bind looks up nine required children in a fixed order and takes the root
 * itself as dialogContent. It throws on the first id it cannot find, so a returned binding always
 * has every field filled.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.order.CheckoutOrderConfirmationWidget;
import com.evvania.android.widget.BottomStickyContainerView;
import com.evvania.android.widget.CountDownWidget;

public final class BottomSheetOrderUpdateBinding implements ViewBinding {
  /**
   * Private root; bind passes the same RelativeLayout as dialogContent, so the two fields refer to
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countDownContentLayout;

  @NonNull
  public final CountDownWidget countDownWidget;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final FrameLayout orderConfirmationLayout;

  @NonNull
  public final CheckoutOrderConfirmationWidget orderConfirmationWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomStickyContainerView submitSectionWidget;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout topContentLayout;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the view arguments
   * can be null.
   */
  private BottomSheetOrderUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout countDownContentLayout, @NonNull CountDownWidget countDownWidget,
      @NonNull RelativeLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull FrameLayout orderConfirmationLayout,
      @NonNull CheckoutOrderConfirmationWidget orderConfirmationWidget,
      @NonNull RecyclerView recyclerView, @NonNull BottomStickyContainerView submitSectionWidget,
      @NonNull TextView titleTextView, @NonNull LinearLayout topContentLayout) {
    this.rootView = rootView;
    this.countDownContentLayout = countDownContentLayout;
    this.countDownWidget = countDownWidget;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.orderConfirmationLayout = orderConfirmationLayout;
    this.orderConfirmationWidget = orderConfirmationWidget;
    this.recyclerView = recyclerView;
    this.submitSectionWidget = submitSectionWidget;
    this.titleTextView = titleTextView;
    this.topContentLayout = topContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached with parent supplying layout parameters; attachment is a
    // separate addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.bottom_sheet_order_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id before searching, and a null result breaks out to the
    // code that reports id.
    missingId: {
      id = R.id.countDownContentLayout;
      LinearLayout countDownContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownContentLayout == null) {
        break missingId;
      }

      // countDownWidget is checked after countDownContentLayout, so if both are missing the error
      // names countDownContentLayout.
      id = R.id.countDownWidget;
      CountDownWidget countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      // The root serves as dialogContent; findChildViewById searches only below the root, so a
      // cast is used, and it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.orderConfirmationLayout;
      FrameLayout orderConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.orderConfirmationWidget;
      CheckoutOrderConfirmationWidget orderConfirmationWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitSectionWidget;
      BottomStickyContainerView submitSectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (submitSectionWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      LinearLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view; the second cast of rootView fills the
      // private root field.
      return new BottomSheetOrderUpdateBinding((RelativeLayout) rootView, countDownContentLayout,
          countDownWidget, dialogContent, drawerHandleImageView, orderConfirmationLayout,
          orderConfirmationWidget, recyclerView, submitSectionWidget, titleTextView,
          topContentLayout);
    }
    // Only a break reaches here; the resource name of the failing id, such as
    // package:id/submitSectionWidget, is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

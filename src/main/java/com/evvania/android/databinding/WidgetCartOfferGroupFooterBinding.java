/*
 * Gives typed access to the eight views of the offer group footer layout: the item count, the pay
 * and save labels with their amounts, and the layouts that hold them. inflate merges the layout
 * into a caller-supplied parent and binds against that parent, while bind can also be called on
 * any view that already contains these children. Each view is looked up once, in the order of the
 * constructor arguments, and the holder is built only if every lookup succeeds.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCartOfferGroupFooterBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent was passed to inflate or view was passed
   * to bind, not a view this class creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout discountContentLayout;

  @NonNull
  public final TextView itemsNumberTextView;

  @NonNull
  public final RelativeLayout totalContentLayout;

  @NonNull
  public final TextView youPayAmountTextView;

  @NonNull
  public final TextView youPayLabel;

  @NonNull
  public final TextView youSaveAmountTextView;

  @NonNull
  public final TextView youSaveLabel;

  private WidgetCartOfferGroupFooterBinding(@NonNull View rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout discountContentLayout,
      @NonNull TextView itemsNumberTextView, @NonNull RelativeLayout totalContentLayout,
      @NonNull TextView youPayAmountTextView, @NonNull TextView youPayLabel,
      @NonNull TextView youSaveAmountTextView, @NonNull TextView youSaveLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discountContentLayout = discountContentLayout;
    this.itemsNumberTextView = itemsNumberTextView;
    this.totalContentLayout = totalContentLayout;
    this.youPayAmountTextView = youPayAmountTextView;
    this.youPayLabel = youPayLabel;
    this.youSaveAmountTextView = youSaveAmountTextView;
    this.youSaveLabel = youSaveLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartOfferGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of later inside the inflater or
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Returning bind(parent) depends on this call attaching the inflated views to parent; the
    // inflater's own return value is ignored.
    inflater.inflate(R.layout.widget_cart_offer_group_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartOfferGroupFooterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break, for building the
    // error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. A child with the id but of another type fails at this assignment with
      // ClassCastException instead.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discountContentLayout;
      FrameLayout discountContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountContentLayout == null) {
        break missingId;
      }

      id = R.id.itemsNumberTextView;
      TextView itemsNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsNumberTextView == null) {
        break missingId;
      }

      id = R.id.totalContentLayout;
      RelativeLayout totalContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalContentLayout == null) {
        break missingId;
      }

      id = R.id.youPayAmountTextView;
      TextView youPayAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (youPayAmountTextView == null) {
        break missingId;
      }

      id = R.id.youPayLabel;
      TextView youPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (youPayLabel == null) {
        break missingId;
      }

      id = R.id.youSaveAmountTextView;
      TextView youSaveAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (youSaveAmountTextView == null) {
        break missingId;
      }

      id = R.id.youSaveLabel;
      TextView youSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (youSaveLabel == null) {
        break missingId;
      }

      return new WidgetCartOfferGroupFooterBinding(rootView, contentLayout, discountContentLayout,
          itemsNumberTextView, totalContentLayout, youPayAmountTextView, youPayLabel,
          youSaveAmountTextView, youSaveLabel);
    }
    // getResourceName turns the numeric id into its full resource name; e.g. an absent youPayLabel
    // yields a message ending in id/youPayLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

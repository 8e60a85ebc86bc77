/*
 * Holds typed references to the views of the shipping-and-returns bottom sheet, so callers do not
 * have to search by id. The inflate factory builds the view tree from the layout resource and
 * hands its root to bind. bind looks up every required child and either builds the binding or
 * throws, naming the first id it could not find. The root is a RelativeLayout that is exposed a
 * second time as dialogContent. Every field is final and set once in the private constructor, so
 * the only way to get a binding is through inflate or bind.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class BottomSheetShippingAndReturnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout returnsAndExchangesContainer;

  @NonNull
  public final TextView returnsAndExchangesTextView;

  @NonNull
  public final LinearLayout shippingDetailsContainer;

  @NonNull
  public final TextView shippingDetailsTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that bind is the only caller, and bind has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private BottomSheetShippingAndReturnsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout returnsAndExchangesContainer,
      @NonNull TextView returnsAndExchangesTextView,
      @NonNull LinearLayout shippingDetailsContainer, @NonNull TextView shippingDetailsTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.nestedScrollView = nestedScrollView;
    this.returnsAndExchangesContainer = returnsAndExchangesContainer;
    this.returnsAndExchangesTextView = returnsAndExchangesTextView;
    this.shippingDetailsContainer = shippingDetailsContainer;
    this.shippingDetailsTextView = shippingDetailsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShippingAndReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_shipping_and_returns, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup then fails, the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetShippingAndReturnsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view: if both nestedScrollView and
    // titleTextView are missing, only nestedScrollView is reported.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.drawerHandleImageView;
      // findChildViewById searches the whole subtree under the root, so a view nested inside
      // nestedScrollView is still found.
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.returnsAndExchangesContainer;
      LinearLayout returnsAndExchangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnsAndExchangesContainer == null) {
        break missingId;
      }

      id = R.id.returnsAndExchangesTextView;
      TextView returnsAndExchangesTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnsAndExchangesTextView == null) {
        break missingId;
      }

      id = R.id.shippingDetailsContainer;
      LinearLayout shippingDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailsContainer == null) {
        break missingId;
      }

      id = R.id.shippingDetailsTextView;
      TextView shippingDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetShippingAndReturnsBinding((RelativeLayout) rootView, dialogContent,
          drawerHandleImageView, nestedScrollView, returnsAndExchangesContainer,
          returnsAndExchangesTextView, shippingDetailsContainer, shippingDetailsTextView,
          titleTextView);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing title, the message is the fixed prefix followed by a name ending in
    // id/titleTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

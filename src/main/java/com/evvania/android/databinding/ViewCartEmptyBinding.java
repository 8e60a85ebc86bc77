/*
 * Binds the empty-cart layout: an order status animation view plus title and subtitle text are
 * found once and exposed as final fields. inflate attaches the layout's views to the caller's
 * parent and binds that parent. bind checks the three ids in order and throws on the first one
 * that is missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.order.CheckoutOrderStatusAnimationView;

import java.util.Objects;

public final class ViewCartEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * An animation view type from the checkout order package, reached here without a cast.
   */
  @NonNull
  public final CheckoutOrderStatusAnimationView orderStatusAnimationView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewCartEmptyBinding(@NonNull View rootView,
      @NonNull CheckoutOrderStatusAnimationView orderStatusAnimationView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.orderStatusAnimationView = orderStatusAnimationView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_cart_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartEmptyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.orderStatusAnimationView;
      // The generic lookup casts to the declared type, so a different view class under this id
      // raises ClassCastException instead of returning null.
      CheckoutOrderStatusAnimationView orderStatusAnimationView =
          ViewBindings.findChildViewById(rootView, id);
      if (orderStatusAnimationView == null) {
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

      return new ViewCartEmptyBinding(rootView, orderStatusAnimationView, subtitleTextView,
          titleTextView);
    }
    // id still holds the failed id, and its resource name makes the message readable; for example,
    // if only the title view is missing, the message names titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the countdown, title and trailing icon views of the promo bar layout. inflate merges the
 * layout into a parent supplied by the caller and binds that parent, so getRoot returns the parent
 * rather than a new view. bind must find all three children, or it throws an exception naming the
 * first one it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.CountDownWidget;

public final class WidgetPromoBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CountDownWidget countDownWidget;

  @NonNull
  public final TextView promoTitleTextView;

  @NonNull
  public final ImageView viewMoreIcon;

  private WidgetPromoBarBinding(@NonNull View rootView, @NonNull CountDownWidget countDownWidget,
      @NonNull TextView promoTitleTextView, @NonNull ImageView viewMoreIcon) {
    this.rootView = rootView;
    this.countDownWidget = countDownWidget;
    this.promoTitleTextView = promoTitleTextView;
    this.viewMoreIcon = viewMoreIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPromoBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the layout's views are attached to parent and parent
    // is the view that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_promo_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPromoBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.countDownWidget;
      // The lookup's type comes from the declared variable. A view with this id but of another
      // class therefore fails with ClassCastException on assignment instead of returning null.
      CountDownWidget countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      id = R.id.promoTitleTextView;
      TextView promoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewMoreIcon;
      ImageView viewMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreIcon == null) {
        break missingId;
      }

      return new WidgetPromoBarBinding(rootView, countDownWidget, promoTitleTextView, viewMoreIcon);
    }
    // Reached only through a break, so id holds the view that was not found. For example, a layout
    // that has the countdown and title but no icon reports the viewMoreIcon id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

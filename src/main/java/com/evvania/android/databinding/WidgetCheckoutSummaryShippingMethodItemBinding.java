/*
 * Binds a shipping method row whose root is a RelativeLayout, exposing a radio button and four
 * text views for title, subtitle, fee and disclaimer. bind casts the root, then resolves each
 * child by id, and the private constructor stores the results in public final fields that callers
 * read.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCheckoutSummaryShippingMethodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView feeTextView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetCheckoutSummaryShippingMethodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView disclaimerTextView,
      @NonNull TextView feeTextView, @NonNull RadioButton radioButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.feeTextView = feeTextView;
    this.radioButton = radioButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast comes first, so a root of the wrong type fails with ClassCastException before
   * any child is checked. The lookups then run in field order, and the first null breaks out with
   * id still set to that view's id. Example: a missing feeTextView yields a message naming
   * R.id.feeTextView even if later views are also missing.
   */
  @NonNull
  public static WidgetCheckoutSummaryShippingMethodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.feeTextView;
      TextView feeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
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

      return new WidgetCheckoutSummaryShippingMethodItemBinding((RelativeLayout) rootView,
          contentLayout, disclaimerTextView, feeTextView, radioButton, subtitleTextView,
          titleTextView);
    }
    // Reached only through a break, so id is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

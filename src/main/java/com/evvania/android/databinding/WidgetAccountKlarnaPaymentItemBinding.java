/*
 * Binds a payment-option row whose LinearLayout root holds a radio button, a content layout, a
 * perks layout, four text views (description, interest rate, info and disclaimer) and a top
 * divider. inflate builds a standalone root, optionally adds it to a parent, and passes it to
 * bind. bind looks up eight ids in alphabetical order and either fills the private constructor or
 * throws, naming the first id that is missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of widget_account_klarna_payment_item. The perks section sits under the tappable row.
 */
public final class WidgetAccountKlarnaPaymentItemBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the root view, and getRoot returns this narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView interestRateTextView;

  @NonNull
  public final LinearLayout perksContentLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View topDivider;

  private WidgetAccountKlarnaPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView descriptionTextView,
      @NonNull TextView disclaimerTextView, @NonNull TextView infoTextView,
      @NonNull TextView interestRateTextView, @NonNull LinearLayout perksContentLayout,
      @NonNull RadioButton radioButton, @NonNull View topDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.infoTextView = infoTextView;
    this.interestRateTextView = interestRateTextView;
    this.perksContentLayout = perksContentLayout;
    this.radioButton = radioButton;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountKlarnaPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountKlarnaPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. With attach false, the returned view is the
    // row's own root, not the parent.
    View root = inflater.inflate(R.layout.widget_account_klarna_payment_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountKlarnaPaymentItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first gap. For example, if only interestRateTextView and topDivider
    // are missing, the error names interestRateTextView and topDivider is never searched.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.interestRateTextView;
      TextView interestRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (interestRateTextView == null) {
        break missingId;
      }

      id = R.id.perksContentLayout;
      LinearLayout perksContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (perksContentLayout == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the view passed to bind to be of that type,
      // otherwise a ClassCastException follows.
      return new WidgetAccountKlarnaPaymentItemBinding((LinearLayout) rootView, contentLayout,
          descriptionTextView, disclaimerTextView, infoTextView, interestRateTextView,
          perksContentLayout, radioButton, topDivider);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the missing view can be
    // found in the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

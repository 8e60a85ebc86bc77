/*
 * Binds the VIP store credit layout, which needs a learn-more button and a text view for the
 * credit amount. inflate attaches the layout to a parent and binds that parent as the root. bind
 * looks up the button first and then the amount text, throwing with the first missing id's
 * resource name.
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
import com.evvania.android.widget.MaterialButton;

public final class WidgetAccountVipStoreCreditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final TextView storeCreditAmountTextView;

  private WidgetAccountVipStoreCreditBinding(@NonNull View rootView,
      @NonNull MaterialButton learnMoreButton, @NonNull TextView storeCreditAmountTextView) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.storeCreditAmountTextView = storeCreditAmountTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountVipStoreCreditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflating, because the parent is required as both
    // the attach target and the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_account_vip_store_credit, parent);
    // The parent, not a fresh child, is what bind searches and what getRoot later returns.
    return bind(parent);
  }

  @NonNull
  public static WidgetAccountVipStoreCreditBinding bind(@NonNull View rootView) {
    int id;
    // If learnMoreButton is absent, the block exits before storeCreditAmountTextView is looked up,
    // so only the button is reported.
    missingId: {
      id = R.id.learnMoreButton;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.storeCreditAmountTextView;
      TextView storeCreditAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditAmountTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new WidgetAccountVipStoreCreditBinding(rootView, learnMoreButton,
          storeCreditAmountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the VIP savings layout, which needs only one view, a text view for the amount saved.
 * inflate attaches the layout to a parent and binds that parent. bind throws with the id's
 * resource name if the text view is absent.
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

public final class WidgetAccountVipSavingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountSavedTextView;

  private WidgetAccountVipSavingsBinding(@NonNull View rootView,
      @NonNull TextView amountSavedTextView) {
    this.rootView = rootView;
    this.amountSavedTextView = amountSavedTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountVipSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the parent becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_account_vip_savings, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAccountVipSavingsBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block has one exit, so any failure names
    // amountSavedTextView.
    missingId: {
      id = R.id.amountSavedTextView;
      TextView amountSavedTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountSavedTextView == null) {
        break missingId;
      }

      return new WidgetAccountVipSavingsBinding(rootView, amountSavedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

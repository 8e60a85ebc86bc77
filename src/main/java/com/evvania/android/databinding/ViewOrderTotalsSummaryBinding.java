/*
 * Binds the order totals layout's two views, the grand total widget and the totals container,
 * after attaching that layout to a given parent. bind checks both IDs in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MultiTextWidget;

import java.util.Objects;

public final class ViewOrderTotalsSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MultiTextWidget grandTotalMultiTextView;

  @NonNull
  public final LinearLayout totalsHolder;

  /**
   * Private, so a binding can only come from bind with both views present.
   */
  private ViewOrderTotalsSummaryBinding(@NonNull View rootView,
      @NonNull MultiTextWidget grandTotalMultiTextView, @NonNull LinearLayout totalsHolder) {
    this.rootView = rootView;
    this.grandTotalMultiTextView = grandTotalMultiTextView;
    this.totalsHolder = totalsHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTotalsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the layout is attached to it and the parent itself
    // becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_totals_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderTotalsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // If grandTotalMultiTextView is missing, the block exits before totalsHolder is searched, and
    // the message names grandTotalMultiTextView.
    missingId: {
      id = R.id.grandTotalMultiTextView;
      MultiTextWidget grandTotalMultiTextView = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalMultiTextView == null) {
        break missingId;
      }

      id = R.id.totalsHolder;
      LinearLayout totalsHolder = ViewBindings.findChildViewById(rootView, id);
      if (totalsHolder == null) {
        break missingId;
      }

      return new ViewOrderTotalsSummaryBinding(rootView, grandTotalMultiTextView, totalsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

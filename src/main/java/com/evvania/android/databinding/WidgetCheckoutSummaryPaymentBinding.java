/*
 * Binds the checkout payment section, rooted in a LinearLayout, to its progress indicator,
 * recycler view and section-name text. bind casts the root to serve as contentLayout, then checks
 * three child ids in order and throws naming the first one absent.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WidgetCheckoutSummaryPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AMTextView sectionNameTextView;

  private WidgetCheckoutSummaryPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull AMTextView sectionNameTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.sectionNameTextView = sectionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutSummaryPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup runs, so a root of another class throws ClassCastException here and
      // no id is ever checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionNameTextView;
      AMTextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTextView == null) {
        break missingId;
      }

      // Returned only when all three lookups found their views.
      return new WidgetCheckoutSummaryPaymentBinding((LinearLayout) rootView, contentLayout,
          progressIndicator, recyclerView, sectionNameTextView);
    }
    // For example, a layout with a progress indicator but no recycler view leaves id at
    // R.id.recyclerView, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

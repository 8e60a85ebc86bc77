/*
 * Binds the totals section of a checkout summary: a LinearLayout root with an order totals widget,
 * a disclaimer text, a feedback frame and a feedback text. bind casts the root, then resolves the
 * four children by id in field order, stopping at the first missing one and throwing with its
 * resource name. On success the private constructor stores every view in a public final field.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryWidget;

public final class WidgetCheckoutSummaryTotalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView disclaimerTextView;

  /**
   * Looked up by its own id, separately from feedbackTextView, so both must be present under the
   * root for bind to succeed.
   */
  @NonNull
  public final FrameLayout feedbackContainer;

  @NonNull
  public final TextView feedbackTextView;

  @NonNull
  public final OrderTotalsSummaryWidget totalsSummaryWidget;

  private WidgetCheckoutSummaryTotalsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView disclaimerTextView,
      @NonNull FrameLayout feedbackContainer, @NonNull TextView feedbackTextView,
      @NonNull OrderTotalsSummaryWidget totalsSummaryWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.feedbackContainer = feedbackContainer;
    this.feedbackTextView = feedbackTextView;
    this.totalsSummaryWidget = totalsSummaryWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutSummaryTotalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, when a break leaves the block, it identifies the
    // missing view. Example: a layout lacking totalsSummaryWidget passes the first three checks
    // and exits with id equal to R.id.totalsSummaryWidget.
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      FrameLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.totalsSummaryWidget;
      OrderTotalsSummaryWidget totalsSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (totalsSummaryWidget == null) {
        break missingId;
      }

      return new WidgetCheckoutSummaryTotalsBinding((LinearLayout) rootView, contentLayout,
          disclaimerTextView, feedbackContainer, feedbackTextView, totalsSummaryWidget);
    }
    // Reached only when a lookup returned null; the resource name makes the failing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

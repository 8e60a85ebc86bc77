/*
 * Binds a summary layout whose root is a LinearLayout, collecting a confirmation button, a
 * RecyclerView and a return-date text view by id, plus the root itself as contentLayout. bind
 * builds the instance through the private constructor or throws naming the first missing id.
 * getRoot returns that same root.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetEliteOrderConfirmationSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmationButton;

  /**
   * Same object as the root view: bind assigns it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView returnDateTextView;

  private WidgetEliteOrderConfirmationSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmationButton, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView returnDateTextView) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.returnDateTextView = returnDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOrderConfirmationSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmationButton;
      MaterialButton confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout passes the
      // confirmationButton check, then fails here with ClassCastException and never reaches
      // recyclerView.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.returnDateTextView;
      TextView returnDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnDateTextView == null) {
        break missingId;
      }

      return new WidgetEliteOrderConfirmationSummaryBinding((LinearLayout) rootView,
          confirmationButton, contentLayout, recyclerView, returnDateTextView);
    }
    // Example: if only returnDateTextView is absent, id was last set to its id before the break,
    // so the message names returnDateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

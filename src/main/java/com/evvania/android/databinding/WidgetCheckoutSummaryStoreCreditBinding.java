/*
 * Binds a store credit row: a RelativeLayout root with a check box and title and subtitle text
 * views. bind casts the root, looks up the three children by id and throws on the first one
 * missing; otherwise it returns a binding that holds them in public final fields.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCheckoutSummaryStoreCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as the root; no separate lookup is done for it.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CheckBox storeCreditCheckBox;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetCheckoutSummaryStoreCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull CheckBox storeCreditCheckBox,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.storeCreditCheckBox = storeCreditCheckBox;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * All three children are required. If none is present, the message names storeCreditCheckBox,
   * the first id tried, because the block stops at the first null.
   */
  @NonNull
  public static WidgetCheckoutSummaryStoreCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.storeCreditCheckBox;
      CheckBox storeCreditCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditCheckBox == null) {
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

      return new WidgetCheckoutSummaryStoreCreditBinding((RelativeLayout) rootView, contentLayout,
          storeCreditCheckBox, subtitleTextView, titleTextView);
    }
    // Runs only after a break, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a footer layout whose root LinearLayout is also exposed as contentLayout, plus a title and
 * a subtitle text found beneath it. bind casts the root first, then looks up the two texts, and
 * throws a NullPointerException naming the first missing id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetRewardsAndStoreCreditFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetRewardsAndStoreCreditFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRewardsAndStoreCreditFooterBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of the wrong type fails with ClassCastException
    // even when both texts exist.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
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

      return new WidgetRewardsAndStoreCreditFooterBinding((LinearLayout) rootView, contentLayout,
          subtitleTextView, titleTextView);
    }
    // The subtitle is checked before the title, so if both are missing the message names
    // subtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

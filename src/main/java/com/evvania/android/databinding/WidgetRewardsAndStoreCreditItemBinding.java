/*
 * Binds one row of rewards and store credit history: an amount, a date, an icon, a refund button
 * and a status text inside a status holder. All of them sit under a RelativeLayout root that is
 * also exposed as contentLayout. bind looks up six children and casts the root, creating the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * id that failed.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetRewardsAndStoreCreditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTextView;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * The type is the MaterialButton from com.evvania.android.widget, so the view under this id must
   * be that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton refundButton;

  @NonNull
  public final FrameLayout statusHolder;

  @NonNull
  public final TextView statusTextView;

  private WidgetRewardsAndStoreCreditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTextView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView dateTextView, @NonNull ImageView iconImageView,
      @NonNull MaterialButton refundButton, @NonNull FrameLayout statusHolder,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.contentLayout = contentLayout;
    this.dateTextView = dateTextView;
    this.iconImageView = iconImageView;
    this.refundButton = refundButton;
    this.statusHolder = statusHolder;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRewardsAndStoreCreditItemBinding bind(@NonNull View rootView) {
    // Keeps the most recent lookup's id so the throw after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // The cast runs between the first and second lookups, so a missing amountTextView is
      // reported before a root that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.refundButton;
      MaterialButton refundButton = ViewBindings.findChildViewById(rootView, id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.statusHolder;
      FrameLayout statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      // statusTextView is searched from the root, not from statusHolder, so it is found wherever
      // it sits below the root.
      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new WidgetRewardsAndStoreCreditItemBinding((RelativeLayout) rootView, amountTextView,
          contentLayout, dateTextView, iconImageView, refundButton, statusHolder, statusTextView);
    }
    // The resource name in the message ends in the failed entry, e.g. id/refundButton when the
    // button is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one loyalty reward row whose layout root is a LinearLayout. inflate always inflates
 * detached, attaches to parent only on request, then passes the layout root to bind. bind finds
 * five child views by id and takes contentLayout from the root itself. It returns a binding only
 * if every view is present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of one loyalty reward: its texts and the trailing label and icon.
 */
public final class WidgetLoyaltyRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  /**
   * Not a separate child: bind assigns the root here, so contentLayout and getRoot() are the same
   * view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView trailingLabelTextView;

  private WidgetLoyaltyRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull LinearLayout contentLayout,
      @NonNull TextView descriptionTextView, @NonNull TextView titleTextView,
      @NonNull ImageView trailingIcon, @NonNull TextView trailingLabelTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
    this.trailingIcon = trailingIcon;
    this.trailingLabelTextView = trailingLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoyaltyRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to generate LayoutParams from, so the root's layout_
    // attributes are ignored until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is still passed so the root gets LayoutParams generated from it, while false keeps
    // the inflater from attaching. When attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.widget_loyalty_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyRewardItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // Cast without a lookup, because the root itself carries the contentLayout id. A root of
      // another type throws ClassCastException here, before the remaining lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.trailingLabelTextView;
      TextView trailingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (trailingLabelTextView == null) {
        break missingId;
      }

      return new WidgetLoyaltyRewardItemBinding((LinearLayout) rootView, amountTextView,
          contentLayout, descriptionTextView, titleTextView, trailingIcon, trailingLabelTextView);
    }
    // Reached only through a break, so id is the last one assigned. For example, it is
    // trailingIcon if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

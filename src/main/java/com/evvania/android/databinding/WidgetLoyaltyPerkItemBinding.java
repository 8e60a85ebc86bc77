/*
 * Inflates or binds one perk layout and exposes its root LinearLayout, a content layout, and the
 * description, icon and title views. bind treats the root itself as the content layout and looks
 * up the other three by id. It throws with the name of the first missing one.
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
 * Views of one loyalty perk in the perks grid.
 */
public final class WidgetLoyaltyPerkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the root view itself, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyPerkItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoyaltyPerkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's XML layout attributes get no LayoutParams until
    // a caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyPerkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the perk root rather than parent, which bind needs because it
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.widget_loyalty_perk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyPerkItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // No lookup happens here: the root is cast directly and used as contentLayout, so a root
      // that is not a LinearLayout throws ClassCastException before any id is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetLoyaltyPerkItemBinding((LinearLayout) rootView, contentLayout,
          descriptionTextView, iconImageView, titleTextView);
    }
    // Example: with description and icon present but no titleTextView, id is R.id.titleTextView
    // when the block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

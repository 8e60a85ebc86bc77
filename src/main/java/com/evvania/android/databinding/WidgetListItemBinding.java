/*
 * Binds a list item layout whose root is a LinearLayout holding icons, a title and subtitle, a tag
 * widget and a loyalty points area. Unlike the merge-layout bindings, inflate creates a standalone
 * view tree, optionally adds it to a parent, and then binds that new root. bind casts the root and
 * looks up eight child views by id, throwing on the first absent one. The resulting binding
 * exposes the root both through getRoot and as contentLayout.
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
import com.evvania.android.widget.base.tag.TagWidget;

public final class WidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leadingIconImageView;

  @NonNull
  public final ImageView loyaltyBadgeImageView;

  @NonNull
  public final LinearLayout loyaltyContentLayout;

  @NonNull
  public final TextView loyaltyPointsTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TagWidget tagWidget;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout trailingContentLayout;

  private WidgetListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView leadingIconImageView, @NonNull ImageView loyaltyBadgeImageView, @NonNull LinearLayout loyaltyContentLayout, @NonNull TextView loyaltyPointsTextView, @NonNull TextView subtitleTextView, @NonNull TagWidget tagWidget, @NonNull TextView titleTextView, @NonNull LinearLayout trailingContentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leadingIconImageView = leadingIconImageView;
    this.loyaltyBadgeImageView = loyaltyBadgeImageView;
    this.loyaltyContentLayout = loyaltyContentLayout;
    this.loyaltyPointsTextView = loyaltyPointsTextView;
    this.subtitleTextView = subtitleTextView;
    this.tagWidget = tagWidget;
    this.titleTextView = titleTextView;
    this.trailingContentLayout = trailingContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater returns the item's own root rather than the parent; a
    // non-null parent is still used to build layout params that match its type.
    View root = inflater.inflate(R.layout.widget_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.leadingIconImageView;
      ImageView leadingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (leadingIconImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyBadgeImageView;
      ImageView loyaltyBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBadgeImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyContentLayout;
      LinearLayout loyaltyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyContentLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyPointsTextView;
      TextView loyaltyPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tagWidget;
      TagWidget tagWidget = ViewBindings.findChildViewById(rootView, id);
      if (tagWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trailingContentLayout;
      LinearLayout trailingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailingContentLayout == null) {
        break missingId;
      }

      return new WidgetListItemBinding((LinearLayout) rootView, contentLayout, leadingIconImageView, loyaltyBadgeImageView, loyaltyContentLayout, loyaltyPointsTextView, subtitleTextView, tagWidget, titleTextView, trailingContentLayout);
    }
    // Reached only through a break, so id names the lookup that returned null, e.g. R.id.tagWidget
    // when only the tag widget is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a banner layout made of a card content area, an icon, an info text and a disclaimer text.
 * inflate puts the layout's views directly into parent and binds parent, so the caller's view
 * group is the root. contentLayout is a separate MaterialCardView found under that root. bind
 * requires four IDs, checks them in a fixed order, and throws naming the first one not found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetKlarnaBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView infoTextView;

  private WidgetKlarnaBannerBinding(@NonNull View rootView,
      @NonNull MaterialCardView contentLayout, @NonNull TextView disclaimerTextView,
      @NonNull ImageView iconImageView, @NonNull TextView infoTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.iconImageView = iconImageView;
    this.infoTextView = infoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetKlarnaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent because the inflated views are added to it and it is used as the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_klarna_banner, parent);
    // The result of inflate is ignored; binding parent finds the new children because the previous
    // call attached them to it.
    return bind(parent);
  }

  @NonNull
  public static WidgetKlarnaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      MaterialCardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View containing the four children can be bound.
      return new WidgetKlarnaBannerBinding(rootView, contentLayout, disclaimerTextView, iconImageView, infoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

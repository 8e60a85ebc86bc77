/*
 * Holds the title, body and three icon views (start, end, close) of a banner layout that has no
 * root of its own. inflate places the layout's views into the parent and binds that parent. bind
 * checks the five views in a fixed order and throws on the first one it cannot find, so a layout
 * missing several views reports only the earliest in that order.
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

public final class WidgetBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView closeIconImageView;

  @NonNull
  public final ImageView endIconImageView;

  @NonNull
  public final ImageView startIconImageView;

  @NonNull
  public final TextView titleTextView;

  private WidgetBannerBinding(@NonNull View rootView, @NonNull TextView bodyTextView, @NonNull ImageView closeIconImageView, @NonNull ImageView endIconImageView, @NonNull ImageView startIconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.closeIconImageView = closeIconImageView;
    this.endIconImageView = endIconImageView;
    this.startIconImageView = startIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to receive its views, so null is rejected
    // before calling the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBannerBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds exactly the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeIconImageView;
      ImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.endIconImageView;
      ImageView endIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (endIconImageView == null) {
        break missingId;
      }

      id = R.id.startIconImageView;
      ImageView startIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (startIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root stored is the view that was passed to
      // bind.
      return new WidgetBannerBinding(rootView, bodyTextView, closeIconImageView, endIconImageView, startIconImageView, titleTextView);
    }
    // For example, a layout lacking both closeIconImageView and titleTextView gets past
    // bodyTextView, stops at closeIconImageView, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

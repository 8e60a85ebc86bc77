/*
 * Exposes the icon, title, subtitle and two action buttons of the unsubscription customer-care
 * block as typed fields. inflate places the layout's views inside a given parent and binds that
 * parent. bind on its own works on any view tree that already holds these IDs. Each bind call runs
 * a fresh set of lookups and returns a new instance; nothing is cached between calls.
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
import com.evvania.android.widget.MaterialButton;

import java.util.Objects;

public final class WidgetUnsubscriptionCustomerCareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton dialButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialButton messengerButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetUnsubscriptionCustomerCareBinding(@NonNull View rootView,
      @NonNull MaterialButton dialButton, @NonNull ImageView iconImageView,
      @NonNull MaterialButton messengerButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialButton = dialButton;
    this.iconImageView = iconImageView;
    this.messengerButton = messengerButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * requireNonNull turns a null parent into an immediate NullPointerException with the message
   * "parent" before anything is inflated. With a parent, the inflated views are attached to it and
   * the binding is built from the parent.
   */
  @NonNull
  public static WidgetUnsubscriptionCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_unsubscription_customer_care, parent);
    return bind(parent);
  }

  /**
   * Checks dialButton, then iconImageView, messengerButton, subtitleTextView and titleTextView. If
   * only the title is missing, four lookups succeed and the fifth breaks out.
   */
  @NonNull
  public static WidgetUnsubscriptionCustomerCareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.dialButton;
      // The two buttons share the MaterialButton type, so only their IDs tell them apart. A view
      // of another class under either ID fails here or at the messenger lookup with a
      // ClassCastException.
      MaterialButton dialButton = ViewBindings.findChildViewById(rootView, id);
      if (dialButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messengerButton;
      MaterialButton messengerButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerButton == null) {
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

      return new WidgetUnsubscriptionCustomerCareBinding((View) rootView, dialButton, iconImageView,
          messengerButton, subtitleTextView, titleTextView);
    }
    // getResourceName throws Resources.NotFoundException for an ID the resources do not know. In
    // that case that exception reaches the caller instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

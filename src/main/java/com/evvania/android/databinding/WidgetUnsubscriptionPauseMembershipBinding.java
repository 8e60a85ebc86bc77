/*
 * Exposes the views of the unsubscription pause-membership block as typed fields: an icon, three
 * text views, a pause button and a PauseMembershipOptionsWidget. inflate attaches the layout's
 * views to a supplied parent and then binds that parent, so the parent is the root. bind can also
 * be called directly on an existing view tree. In both cases a binding exists only when all six
 * children are found; otherwise bind throws, naming the first missing ID.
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
import com.evvania.android.ui.account.membership.vip.pause.widget.PauseMembershipOptionsWidget;
import com.evvania.android.widget.MaterialButton;

import java.util.Objects;

public final class WidgetUnsubscriptionPauseMembershipBinding implements ViewBinding {
  /**
   * Typed as View because, for inflate, the root is whatever parent the caller supplies.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialButton pauseMembershipButton;

  @NonNull
  public final PauseMembershipOptionsWidget pauseMembershipOptionsView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView topTextView;

  private WidgetUnsubscriptionPauseMembershipBinding(@NonNull View rootView,
      @NonNull ImageView iconImageView, @NonNull MaterialButton pauseMembershipButton,
      @NonNull PauseMembershipOptionsWidget pauseMembershipOptionsView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.pauseMembershipButton = pauseMembershipButton;
    this.pauseMembershipOptionsView = pauseMembershipOptionsView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before inflation with a NullPointerException whose message is
   * "parent". Because the views are attached to the parent, that same parent is what bind searches
   * and what getRoot later returns.
   */
  @NonNull
  public static WidgetUnsubscriptionPauseMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_unsubscription_pause_membership, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order iconImageView, pauseMembershipButton, pauseMembershipOptionsView,
   * subtitleTextView, titleTextView, topTextView. If both the options view and the top text are
   * absent, only pauseMembershipOptionsView is named in the error.
   */
  @NonNull
  public static WidgetUnsubscriptionPauseMembershipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.pauseMembershipButton;
      MaterialButton pauseMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseMembershipButton == null) {
        break missingId;
      }

      id = R.id.pauseMembershipOptionsView;
      // PauseMembershipOptionsWidget is an app view class. A view with this ID of any other class
      // throws a ClassCastException on this assignment rather than being reported as missing.
      PauseMembershipOptionsWidget pauseMembershipOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (pauseMembershipOptionsView == null) {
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

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so no field of the new instance
      // is ever null.
      return new WidgetUnsubscriptionPauseMembershipBinding((View) rootView, iconImageView,
          pauseMembershipButton, pauseMembershipOptionsView, subtitleTextView, titleTextView,
          topTextView);
    }
    // id still holds the ID whose lookup broke out; getResourceName turns it into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

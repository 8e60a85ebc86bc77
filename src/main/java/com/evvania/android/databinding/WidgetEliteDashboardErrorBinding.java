/*
 * Binds the dashboard error layout, which has an info card, an icon, a title text and an action
 * button. inflate adds the layout into the given parent and binds to that parent. bind returns a
 * binding only when all four views are found, and otherwise throws with the ID of the first one
 * missing.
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
import com.google.android.material.card.MaterialCardView;

public final class WidgetEliteDashboardErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The project's own MaterialButton from com.evvania.android.widget, as in the other dashboard
   * bindings.
   */
  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialCardView infoCardView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteDashboardErrorBinding(@NonNull View rootView,
      @NonNull MaterialButton errorButton, @NonNull ImageView iconImageView,
      @NonNull MaterialCardView infoCardView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.iconImageView = iconImageView;
    this.infoCardView = infoCardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteDashboardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and bind searches under parent for them.
    inflater.inflate(R.layout.widget_elite_dashboard_error, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteDashboardErrorBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.infoCardView;
      MaterialCardView infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      // titleTextView also appears in the checkout header layout. The lookup finds the first match
      // below this root, so the two do not clash unless both layouts share a parent.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new WidgetEliteDashboardErrorBinding(rootView, errorButton, iconImageView, infoCardView,
          titleTextView);
    }
    // Throws with the full resource name of the first ID that was not found, checked in the order
    // errorButton, iconImageView, infoCardView, titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings footer, a LinearLayout root holding an app version text view and a sign-out
 * button. bind looks up appVersionTextView, then takes the root itself as contentLayout, then
 * looks up signOutButton. It throws with the resource name of the first id it cannot find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetAccountSettingsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButton signOutButton;

  private WidgetAccountSettingsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton signOutButton) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.contentLayout = contentLayout;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountSettingsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing appVersionTextView is reported before
      // a wrongly typed root; a failed cast throws ClassCastException and never reaches the
      // missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is reassigned only here, so any failure from this point names signOutButton.
      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      return new WidgetAccountSettingsFooterBinding((LinearLayout) rootView, appVersionTextView,
          contentLayout, signOutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

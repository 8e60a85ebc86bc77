/*
 * Exposes a toolbar and a logo image from a merge layout that is added straight into a caller's
 * view group. inflate inflates into the parent and binds it, so getRoot returns that parent. bind
 * requires both views and throws naming the first missing one, checking the logo before the
 * toolbar.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetLogoAppBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Toolbar toolbar;

  private WidgetLogoAppBarBinding(@NonNull View rootView, @NonNull ImageView logoImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLogoAppBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to the non-null parent, so binding parent afterwards finds
    // the newly added logo and toolbar.
    inflater.inflate(R.layout.widget_logo_app_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLogoAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new WidgetLogoAppBarBinding(rootView, logoImageView, toolbar);
    }
    // For example, with only the toolbar missing, id holds R.id.toolbar at the break and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the unsubscription confirmation layout, whose only required child is the OK button.
 * inflate attaches the layout to a non-null parent and binds using that parent; bind fails with a
 * NullPointerException naming okButton when the button is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetUnsubscriptionConfirmationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton okButton;

  private WidgetUnsubscriptionConfirmationBinding(@NonNull View rootView,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is both where the inflated views are attached and the root that bind searches, so
   * getRoot returns this same parent.
   */
  @NonNull
  public static WidgetUnsubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_unsubscription_confirmation, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUnsubscriptionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new WidgetUnsubscriptionConfirmationBinding(rootView, okButton);
    }
    // Resolves the failed id to its resource name for the message; at this point it can only be
    // okButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout that holds a single AccountAddressWidget and gives callers a typed reference to
 * it. inflate adds the layout's views into the given parent and binds against that parent. bind
 * either returns the binding or throws, naming the widget's ID, when no such view exists beneath
 * the root.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.address.widget.AccountAddressWidget;

public final class WidgetEliteDashboardAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AccountAddressWidget accountAddressWidget;

  private WidgetEliteDashboardAddressBinding(@NonNull View rootView,
      @NonNull AccountAddressWidget accountAddressWidget) {
    this.rootView = rootView;
    this.accountAddressWidget = accountAddressWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteDashboardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, which then becomes this binding's root.
    inflater.inflate(R.layout.widget_elite_dashboard_address, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteDashboardAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountAddressWidget;
      AccountAddressWidget accountAddressWidget = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressWidget == null) {
        break missingId;
      }

      return new WidgetEliteDashboardAddressBinding(rootView, accountAddressWidget);
    }
    // Reachable only through the break, when the one lookup returned null; id still holds the
    // widget's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

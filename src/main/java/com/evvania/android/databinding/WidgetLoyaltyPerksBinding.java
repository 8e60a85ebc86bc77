package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.loyalty.account.widget.LoyaltyBirthdayWidget;
import com.evvania.android.ui.notification.NotificationOptinWidget;

/**
 * Views of the loyalty perks card: title, the perks grid and the birthday and push opt-in
 * widgets below it.
 */
public final class WidgetLoyaltyPerksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoyaltyBirthdayWidget birthdayWidget;

  @NonNull
  public final NotificationOptinWidget notificationOptinWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyPerksBinding(@NonNull View rootView,
      @NonNull LoyaltyBirthdayWidget birthdayWidget,
      @NonNull NotificationOptinWidget notificationOptinWidget, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.birthdayWidget = birthdayWidget;
    this.notificationOptinWidget = notificationOptinWidget;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are added straight to parent, and parent is
   * what gets bound and what getRoot returns.
   */
  @NonNull
  public static WidgetLoyaltyPerksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loyalty_perks, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyPerksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.birthdayWidget;
      LoyaltyBirthdayWidget birthdayWidget = ViewBindings.findChildViewById(rootView, id);
      if (birthdayWidget == null) {
        break missingId;
      }

      id = R.id.notificationOptinWidget;
      NotificationOptinWidget notificationOptinWidget = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptinWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetLoyaltyPerksBinding(rootView, birthdayWidget, notificationOptinWidget,
          recyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

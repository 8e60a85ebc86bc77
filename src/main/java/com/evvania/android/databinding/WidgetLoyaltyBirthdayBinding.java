package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.info.BannerWidget;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the loyalty birthday widget: the add-birthday content and the confirmation banner.
 */
public final class WidgetLoyaltyBirthdayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addBirthdayButton;

  @NonNull
  public final BannerWidget confirmationBannerWidget;

  @NonNull
  public final LinearLayout contentLayout;

  private WidgetLoyaltyBirthdayBinding(@NonNull View rootView,
      @NonNull MaterialButton addBirthdayButton, @NonNull BannerWidget confirmationBannerWidget,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.addBirthdayButton = addBirthdayButton;
    this.confirmationBannerWidget = confirmationBannerWidget;
    this.contentLayout = contentLayout;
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
  public static WidgetLoyaltyBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loyalty_birthday, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyBirthdayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.addBirthdayButton;
      MaterialButton addBirthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (addBirthdayButton == null) {
        break missingId;
      }

      id = R.id.confirmationBannerWidget;
      BannerWidget confirmationBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBannerWidget == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new WidgetLoyaltyBirthdayBinding(rootView, addBirthdayButton, confirmationBannerWidget,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

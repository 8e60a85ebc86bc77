package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of the loyalty banner: the program logo.
 */
public final class WidgetLoyaltyBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView loyaltyLogoImageView;

  private WidgetLoyaltyBannerBinding(@NonNull View rootView, @NonNull ImageView loyaltyLogoImageView) {
    this.rootView = rootView;
    this.loyaltyLogoImageView = loyaltyLogoImageView;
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
  public static WidgetLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loyalty_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyBannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.loyaltyLogoImageView;
      ImageView loyaltyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLogoImageView == null) {
        break missingId;
      }

      return new WidgetLoyaltyBannerBinding(rootView, loyaltyLogoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

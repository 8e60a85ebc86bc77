/*
 * Binds a store credit banner layout. inflate adds the layout's views to the given parent and then
 * binds against that parent, so getRoot returns the parent. bind requires one child, the banner
 * widget, and throws naming its resource ID when it is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.info.BannerWidget;

public final class WidgetCartStoreCreditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerWidget storeCreditBannerWidget;

  private WidgetCartStoreCreditBinding(@NonNull View rootView,
      @NonNull BannerWidget storeCreditBannerWidget) {
    // rootView is whatever view bind received; after inflate it is the caller's parent.
    this.rootView = rootView;
    this.storeCreditBannerWidget = storeCreditBannerWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartStoreCreditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent, and bind then searches parent's descendants for the
    // banner.
    inflater.inflate(R.layout.widget_cart_store_credit, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartStoreCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storeCreditBannerWidget;
      BannerWidget storeCreditBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditBannerWidget == null) {
        break missingId;
      }

      return new WidgetCartStoreCreditBinding(rootView, storeCreditBannerWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

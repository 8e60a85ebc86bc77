/*
 * Binds the product page toolbar, whose layout is inflated straight into a parent the caller
 * supplies instead of getting a root of its own. inflate requires that parent, inflates the layout
 * into it and binds the parent itself, so getRoot returns the parent and every child lookup
 * searches beneath it. bind finds five children in a fixed order and throws naming the first id it
 * cannot find.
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
import com.evvania.android.widget.CartMenuItemWidget;

/**
 * There is no unattached inflate here, because the layout's views are always placed into an
 * existing parent.
 */
public final class ViewProductPageToolbarBinding implements ViewBinding {
  /**
   * Kept as a plain View, since this is whatever view bind received, usually the parent passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView animateTitleTextView;

  @NonNull
  public final ImageView backMenuItem;

  @NonNull
  public final CartMenuItemWidget cartMenuItem;

  @NonNull
  public final View topInsetView;

  @NonNull
  public final ImageView wishlistMenuItem;

  private ViewProductPageToolbarBinding(@NonNull View rootView, @NonNull TextView animateTitleTextView, @NonNull ImageView backMenuItem, @NonNull CartMenuItemWidget cartMenuItem, @NonNull View topInsetView, @NonNull ImageView wishlistMenuItem) {
    this.rootView = rootView;
    this.animateTitleTextView = animateTitleTextView;
    this.backMenuItem = backMenuItem;
    this.cartMenuItem = cartMenuItem;
    this.topInsetView = topInsetView;
    this.wishlistMenuItem = wishlistMenuItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPageToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the parent is checked here and null
    // fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its views become children of
    // parent.
    inflater.inflate(R.layout.view_product_page_toolbar, parent);
    // Binding the parent makes it the root this binding reports and the view that the lookups
    // search.
    return bind(parent);
  }

  @NonNull
  public static ViewProductPageToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animateTitleTextView;
      TextView animateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (animateTitleTextView == null) {
        break missingId;
      }

      id = R.id.backMenuItem;
      ImageView backMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (backMenuItem == null) {
        break missingId;
      }

      id = R.id.cartMenuItem;
      CartMenuItemWidget cartMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (cartMenuItem == null) {
        break missingId;
      }

      // topInsetView is a plain View, so any view class with this id is accepted.
      id = R.id.topInsetView;
      View topInsetView = ViewBindings.findChildViewById(rootView, id);
      if (topInsetView == null) {
        break missingId;
      }

      id = R.id.wishlistMenuItem;
      ImageView wishlistMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (wishlistMenuItem == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View.
      return new ViewProductPageToolbarBinding(rootView, animateTitleTextView, backMenuItem, cartMenuItem, topInsetView, wishlistMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

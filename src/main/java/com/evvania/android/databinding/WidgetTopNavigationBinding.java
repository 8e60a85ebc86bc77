/*
 * Binds the top navigation layout: a promo bar widget, a spacer view and a recycler view. inflate
 * attaches the layout to a required parent and binds against that parent, while bind can also be
 * called directly on a tree that holds the three ids. Lookups go promo bar, spacer, then recycler,
 * and the first missing one aborts with a NullPointerException naming it.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.promobar.PromoBarWidget;

public final class WidgetTopNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PromoBarWidget promoBarWidget;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View spaceLayout;

  @NonNull
  public final RecyclerView topNavigationRecyclerView;

  private WidgetTopNavigationBinding(@NonNull View rootView,
      @NonNull PromoBarWidget promoBarWidget, @NonNull View spaceLayout,
      @NonNull RecyclerView topNavigationRecyclerView) {
    this.rootView = rootView;
    this.promoBarWidget = promoBarWidget;
    this.spaceLayout = spaceLayout;
    this.topNavigationRecyclerView = topNavigationRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_top_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTopNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promoBarWidget;
      PromoBarWidget promoBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (promoBarWidget == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      View spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.topNavigationRecyclerView;
      RecyclerView topNavigationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; rootView is stored as given,
      // with no cast, so any View type is accepted as root.
      return new WidgetTopNavigationBinding(rootView, promoBarWidget, spaceLayout,
          topNavigationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

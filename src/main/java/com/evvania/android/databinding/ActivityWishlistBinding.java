/*
 * Gives typed access to the wishlist screen's bottom navigation, content container, tooltip anchor
 * and top bar, the last wrapped in its own nested binding. Inflating produces the layout and
 * passes its root to bind. bind finds each required view by id and throws a NullPointerException
 * naming the first absent one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityWishlistBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Typed as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View tooltipAnchorView;

  /**
   * Binding for the included app bar layout, exposing its views rather than the raw included view.
   */
  @NonNull
  public final ViewAppbarLayoutBinding topBar;

  private ActivityWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout contentLayout,
      @NonNull View tooltipAnchorView, @NonNull ViewAppbarLayoutBinding topBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.tooltipAnchorView = tooltipAnchorView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout itself is returned, then added by hand; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field takes the camel-case form of the underscored id bottom_navigation.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tooltipAnchorView;
      View tooltipAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchorView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The included view must also be accepted by ViewAppbarLayoutBinding.bind before this
      // binding can be built.
      ViewAppbarLayoutBinding binding_topBar = ViewAppbarLayoutBinding.bind(topBar);

      return new ActivityWishlistBinding((RelativeLayout) rootView, bottomNavigation, contentLayout,
          tooltipAnchorView, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

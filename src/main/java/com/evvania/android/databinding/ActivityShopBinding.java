/*
 * Binds activity_shop, whose CoordinatorLayout root holds an animated app bar, a bottom navigation
 * bar and a list. inflate produces the root and hands it to bind. bind looks up the three children
 * and reuses the root itself as contentLayout, so the binding stores that one view in two fields.
 * The first child not found ends bind with a NullPointerException carrying its resource name.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AnimatedAppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_shop. contentLayout is the root itself, so getRoot() and contentLayout are
 * the same view.
 */
public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedAppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Refers to the same object as rootView; callers may use either.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedAppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes produce
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first view not found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only the root's descendants, which is why contentLayout, being
      // the root, is cast rather than looked up.
      AnimatedAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The resource id is bottom_navigation while the field is bottomNavigation. Renaming the id
      // in the layout without changing this line breaks the lookup.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Not a lookup: the root is the content layout. A root of another type fails here with
      // ClassCastException.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast repeats the one already done for contentLayout, so by this point it cannot fail.
      return new ActivityShopBinding((CoordinatorLayout) rootView, appBarLayout, bottomNavigation,
          contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

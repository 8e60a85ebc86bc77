/*
 * Binds the cart layout to typed fields: a bottom navigation bar with an anchor frame, a
 * coordinator layout, a debug button, an empty-content frame, the RecyclerView, a bottom sticky
 * submit section and a nested binding for the top bar. inflate() creates the tree from
 * R.layout.activity_cart and passes it to bind(). bind() resolves eight child ids in a fixed order
 * and throws a NullPointerException naming the first one not found. The RelativeLayout root also
 * serves as contentLayout.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.BottomStickyContainerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is camel case but the layout id is R.id.bottom_navigation, so a search for the field
   * name will not find the id.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout bottomNavigationAnchorView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton debugButton;

  @NonNull
  public final FrameLayout emptyContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomStickyContainerView submitSection;

  /**
   * Holds a nested binding built from the topBar view by ViewAppbarLayoutBinding.bind(), not the
   * view itself.
   */
  @NonNull
  public final ViewAppbarLayoutBinding topBar;

  private ActivityCartBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout bottomNavigationAnchorView, @NonNull RelativeLayout contentLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton debugButton,
      @NonNull FrameLayout emptyContentLayout, @NonNull RecyclerView recyclerView,
      @NonNull BottomStickyContainerView submitSection, @NonNull ViewAppbarLayoutBinding topBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationAnchorView = bottomNavigationAnchorView;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.debugButton = debugButton;
    this.emptyContentLayout = emptyContentLayout;
    this.recyclerView = recyclerView;
    this.submitSection = submitSection;
    this.topBar = topBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; attachToParent true triggers addView
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    int id;
    // Search order is bottom_navigation, bottomNavigationAnchorView, coordinatorLayout,
    // debugButton, emptyContentLayout, recyclerView, submitSection, topBar; each step sets id
    // first, so a break reports exactly the failing view.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomNavigationAnchorView;
      FrameLayout bottomNavigationAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationAnchorView == null) {
        break missingId;
      }

      // Taken from the root without a search; a non-RelativeLayout root throws ClassCastException
      // here, after the first two lookups and before the rest.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.debugButton;
      ImageButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.emptyContentLayout;
      FrameLayout emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitSection;
      BottomStickyContainerView submitSection = ViewBindings.findChildViewById(rootView, id);
      if (submitSection == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs last, after all eight lookups pass; anything the nested bind throws is not caught
      // here and propagates to the caller.
      ViewAppbarLayoutBinding binding_topBar = ViewAppbarLayoutBinding.bind(topBar);

      // bottomNavigationAnchorView and emptyContentLayout are both FrameLayouts, so swapping them
      // in this argument list would compile; the order must match the constructor by hand.
      return new ActivityCartBinding((RelativeLayout) rootView, bottomNavigation,
          bottomNavigationAnchorView, contentLayout, coordinatorLayout, debugButton,
          emptyContentLayout, recyclerView, submitSection, binding_topBar);
    }
    // For example, if submitSection is missing, seven lookups succeed, id equals
    // R.id.submitSection, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the account settings layout. inflate() builds the
 * view tree from R.layout.activity_account_settings and hands it to bind(), which looks up each
 * required child by id and throws if one is absent. The resulting object holds the RelativeLayout
 * root, the bottom navigation bar, the debug button, the RecyclerView and a nested binding for the
 * top bar, all fixed at construction.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityAccountSettingsBinding implements ViewBinding {
  /**
   * Reached only through getRoot(); bind() casts the passed view to RelativeLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageButton debugButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, not a raw view: bind() finds the topBar view and passes it to
   * ViewAppbarLayoutBinding.bind().
   */
  @NonNull
  public final ViewAppbarLayoutBinding topBar;

  private ActivityAccountSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageButton debugButton,
      @NonNull RecyclerView recyclerView, @NonNull ViewAppbarLayoutBinding topBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.debugButton = debugButton;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it uses parent only for layout parameters and this
   * method adds the root itself; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view in
    // this order: bottom_navigation, debugButton, recyclerView, topBar.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.debugButton;
      ImageButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after all four outer lookups succeed; anything thrown by the nested bind is not
      // caught here and reaches the caller.
      ViewAppbarLayoutBinding binding_topBar = ViewAppbarLayoutBinding.bind(topBar);

      return new ActivityAccountSettingsBinding((RelativeLayout) rootView, bottomNavigation,
          debugButton, recyclerView, binding_topBar);
    }
    // Reached only through a break. For example, with recyclerView absent, id equals
    // R.id.recyclerView and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

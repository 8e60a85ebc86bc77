/*
 * Binds the categories-navigation layout to typed view references: inflate turns the layout
 * resource into a view tree, and bind looks up each required child by id and wraps the nested top
 * bar in its own ViewTopBarBinding. The root is a DrawerLayout, and drawerLayout holds that same
 * root object. If any required child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.navigation.widget.SideNavigationWidget;

public final class ActivityCategoriesNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SideNavigationWidget navView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTopBarBinding topBar;

  private ActivityCategoriesNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull SideNavigationWidget navView, @NonNull RecyclerView recyclerView,
      @NonNull ViewTopBarBinding topBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching, if
    // asked, happens next through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_categories_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the view
    // that was not found; the lookups run in order, so only the first missing one is reported.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself is the drawer; it is cast rather than looked up because findChildViewById
      // searches only below the root, and a root that is not a DrawerLayout fails here with
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      SideNavigationWidget navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The top bar is found as a plain View and handed to ViewTopBarBinding.bind, so its nested
      // views are reached through topBar.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ViewTopBarBinding binding_topBar = ViewTopBarBinding.bind(topBar);

      return new ActivityCategoriesNavigationBinding((DrawerLayout) rootView, contentLayout,
          drawerLayout, navView, recyclerView, binding_topBar);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

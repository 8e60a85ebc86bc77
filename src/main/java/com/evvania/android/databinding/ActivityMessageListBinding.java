/*
 * Binds the message list layout to typed fields: a DrawerLayout root with an empty-state widget,
 * side navigation, a progress bar and a RecyclerView. inflate builds the tree and hands it to
 * bind, which casts the root and looks up the four children by id in a fixed order. drawerLayout
 * and the private root are the same object. A missing child makes bind throw with that child's
 * resource name.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.messages.list.widget.MessageEmptyWidget;
import com.evvania.android.ui.navigation.widget.SideNavigationWidget;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MessageEmptyWidget emptyWidget;

  @NonNull
  public final SideNavigationWidget navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMessageListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MessageEmptyWidget emptyWidget,
      @NonNull SideNavigationWidget navView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.emptyWidget = emptyWidget;
    this.navView = navView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of another type fails with ClassCastException
      // rather than reporting a missing id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups search only the root's descendants, never the root, and run in this order; the
      // first null breaks out with id still holding the id searched for.
      id = R.id.emptyWidget;
      MessageEmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      id = R.id.nav_view;
      SideNavigationWidget navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((DrawerLayout) rootView, drawerLayout, emptyWidget,
          navView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name instead of by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

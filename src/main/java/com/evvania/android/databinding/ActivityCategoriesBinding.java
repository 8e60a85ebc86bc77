/*
 * Turns the activity_categories layout into a holder of typed views. Both inflate overloads end in
 * bind, which looks up the five required children by id in a fixed order, wraps the included app
 * bar in a ViewAppbarLayoutBinding and only then builds the holder. Any absent child ends in a
 * NullPointerException that names its resource. Once constructed, every field is a non-null view
 * of the same inflated tree that getRoot returns.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.promobar.PromoBarWidget;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_categories. topBar is an included layout, exposed as its own binding
 * instead of a plain view.
 */
public final class ActivityCategoriesBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PromoBarWidget promoBarWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewAppbarLayoutBinding topBar;

  private ActivityCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout contentLayout,
      @NonNull PromoBarWidget promoBarWidget, @NonNull RecyclerView recyclerView,
      @NonNull ViewAppbarLayoutBinding topBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.promoBarWidget = promoBarWidget;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. The addView below
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing view, so the exception names the earliest absent id.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.promoBarWidget;
      PromoBarWidget promoBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (promoBarWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Found as a plain View because only the binding built from it is stored.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The included app bar is bound by its own binding, which throws for a view missing inside
      // it.
      ViewAppbarLayoutBinding binding_topBar = ViewAppbarLayoutBinding.bind(topBar);

      return new ActivityCategoriesBinding((RelativeLayout) rootView, bottomNavigation,
          contentLayout, promoBarWidget, recyclerView, binding_topBar);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if
    // bottom_navigation and contentLayout exist but promoBarWidget does not, the message names
    // promoBarWidget's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

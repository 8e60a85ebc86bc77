/*
 * Turns the activity_category_hierarchy layout into a holder of typed views. bind finds the promo
 * bar, the list and the included app bar by id, binds the app bar through ViewAppbarLayoutBinding,
 * and returns the holder. An absent view ends in a NullPointerException with its resource name.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.promobar.PromoBarWidget;

/**
 * Binding for activity_category_hierarchy. The toolbar sits in the included topBar, which the
 * activity also finds by R.id.toolbar.
 */
public final class ActivityCategoryHierarchyBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PromoBarWidget promoBarWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewAppbarLayoutBinding topBar;

  private ActivityCategoryHierarchyBinding(@NonNull LinearLayout rootView,
      @NonNull PromoBarWidget promoBarWidget, @NonNull RecyclerView recyclerView,
      @NonNull ViewAppbarLayoutBinding topBar) {
    this.rootView = rootView;
    this.promoBarWidget = promoBarWidget;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so the layout root comes back. addView then attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryHierarchyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup breaks out with id still set to it. So with several views absent,
      // the earliest in this order is reported.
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
      // A plain View suffices because only its binding is stored.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The included app bar is bound by its own binding, which throws for a view missing inside
      // it.
      ViewAppbarLayoutBinding binding_topBar = ViewAppbarLayoutBinding.bind(topBar);

      // The root cast runs only once every child has been found.
      return new ActivityCategoryHierarchyBinding((LinearLayout) rootView, promoBarWidget,
          recyclerView, binding_topBar);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

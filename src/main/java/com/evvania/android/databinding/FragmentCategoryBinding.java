/*
 * Binds fragment_category: a FrameLayout root with a category filter widget and a list. inflate
 * creates the tree and optionally attaches it, then bind looks up both children and builds the
 * binding. If a child is missing, bind throws with the resource name of the first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.catalog.category.widget.filter.CategoryFilterWidget;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CategoryFilterWidget filterByProfileWidget;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull CategoryFilterWidget filterByProfileWidget, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterByProfileWidget = filterByProfileWidget;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterByProfileWidget;
      // filterByProfileWidget is checked before recyclerView, so it is the one named if both are
      // missing.
      CategoryFilterWidget filterByProfileWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterByProfileWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root type is checked only here, through the cast. A layout whose root is not a
      // FrameLayout throws ClassCastException after both lookups pass.
      return new FragmentCategoryBinding((FrameLayout) rootView, filterByProfileWidget, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

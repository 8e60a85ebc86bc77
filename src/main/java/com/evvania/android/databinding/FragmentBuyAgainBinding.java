/*
 * Binds the fragment_buy_again layout, exposing an empty-state container and a list view next to
 * the root FrameLayout. inflate creates the tree and defers to bind, which looks up both children
 * and fails fast with the missing ID's name if either is absent.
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

public final class FragmentBuyAgainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBuyAgainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyContentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyAgainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both views are missing only emptyContentLayout is
      // reported.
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

      // The root cast comes last. A wrong root type therefore shows up only after both children
      // are found, and as a ClassCastException rather than the missing-view error.
      return new FragmentBuyAgainBinding((FrameLayout) rootView, emptyContentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

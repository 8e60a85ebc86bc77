/*
 * Turns the empty state recommendation layout into a binding that holds its FrameLayout root and
 * the RecyclerView inside it. inflate creates the view tree unattached, adds it to the parent only
 * on request, and passes it to bind. bind returns only when the list is found; otherwise it throws
 * with the resource name of the missing id, so callers never get a binding with a null list.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of fragment_empty_state_recommendation: the list of the placement header and the product
 * collections.
 */
public final class FragmentEmptyStateRecommendationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEmptyStateRecommendationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyStateRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyStateRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_empty_state_recommendation, parent, false);
    if (attachToParent) {
      // Throws here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyStateRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentEmptyStateRecommendationBinding((FrameLayout) rootView, recyclerView);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

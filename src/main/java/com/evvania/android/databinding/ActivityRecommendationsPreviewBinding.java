/*
 * Turns an inflated activity_recommendations_preview tree into typed references. inflate creates
 * the tree from the layout and hands its root to bind, which looks up the progress bar, list and
 * toolbar below that root and wraps them with the root in one immutable binding. bind can also be
 * called on its own with a view inflated elsewhere. A missing child ends bind with a
 * NullPointerException naming its resource, so no partly filled binding is returned.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Binding for activity_recommendations_preview: a toolbar over the feed list and its progress
 * bar.
 */
public final class ActivityRecommendationsPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private ActivityRecommendationsPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendationsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendationsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_recommendations_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendationsPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Breaks out with the id of the first missing view.
      id = R.id.progressBar;
      // findChildViewById searches only below rootView, and its generic result is cast to the
      // declared type. A view with this id but another class therefore throws ClassCastException
      // at this assignment rather than giving null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is no longer a LinearLayout.
      return new ActivityRecommendationsPreviewBinding((LinearLayout) rootView, progressBar,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

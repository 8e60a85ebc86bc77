/*
 * Binds the loyalty missions layout, exposing its FrameLayout content area, debug ImageButton,
 * ProgressBar and RecyclerView as typed fields. The inflate overloads produce the view tree and
 * pass it to bind. bind resolves the four children in the order contentLayout, debugButton,
 * progressBar, recyclerView and builds the binding only when each is present. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of activity_loyalty_missions: the missions list, its progress bar, the content layout that
 * anchors error messages, and the hidden debug button.
 */
public final class ActivityLoyaltyMissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageButton debugButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind once all four views are non-null. The fields are final and set only
   * here.
   */
  private ActivityLoyaltyMissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageButton debugButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.debugButton = debugButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_loyalty_missions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyMissionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // A break skips the return and falls through to the error, so at most one missing view is
    // reported per call.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.debugButton;
      ImageButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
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

      // rootView is cast after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityLoyaltyMissionsBinding((RelativeLayout) rootView, contentLayout,
          debugButton, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If progressBar were absent, the message would end with its resource name, ending in
    // id/progressBar, and recyclerView would never have been looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

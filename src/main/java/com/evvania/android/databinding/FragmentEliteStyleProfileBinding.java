/*
 * Binds fragment_elite_style_profile to typed fields for an edit button, a progress bar and a list
 * under a RelativeLayout root. inflate builds the tree, attaching it only when asked, and then
 * calls bind. bind looks up editButton, progressBar and recyclerView in turn and stops at the
 * first null. It throws a NullPointerException that names the missing id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

/**
 * Binding for fragment_elite_style_profile. Every view is required; bind throws on the first one
 * absent.
 */
public final class FragmentEliteStyleProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own com.evvania.android.widget.MaterialButton. A view under this id that is
   * not that class fails the lookup's cast with ClassCastException.
   */
  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private FragmentEliteStyleProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton editButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEliteStyleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_* attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEliteStyleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_elite_style_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEliteStyleProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The views are looked up in name order, so the first missing one by name is reported.
    missingId: {
      id = R.id.editButton;
      // findChildViewById searches below the root, not the root itself, so an id placed on the
      // RelativeLayout would not be found.
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when the button and the progress bar were both found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new FragmentEliteStyleProfileBinding((RelativeLayout) rootView, editButton,
          progressBar, recyclerView);
    }
    // For example, a missing progress bar leaves id at R.id.progressBar, and the message ends in
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

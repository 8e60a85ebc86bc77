/*
 * Binds the buy-again layout, whose LinearLayout root holds one required FrameLayout with the id
 * contentLayout; inflate() creates the tree from R.layout.activity_buy_agian, and bind() looks
 * that frame up and fails with a NullPointerException naming the id if it is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ActivityBuyAgianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root-backed contentLayout fields elsewhere, this one is a child found by id, so it
   * is a different view from getRoot().
   */
  @NonNull
  public final FrameLayout contentLayout;

  private ActivityBuyAgianBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyAgianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyAgianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_agian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyAgianBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; the null check throws directly with the resource
    // name of R.id.contentLayout.
    int id = R.id.contentLayout;
    FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds, so a missing child is reported before a wrong
    // root type would throw ClassCastException.
    return new ActivityBuyAgianBinding((LinearLayout) rootView, contentLayout);
  }
}

/*
 * Binds the inflated creator media layout, giving typed access to its progress bar, swipe-up hint
 * text view, toolbar and ViewPager2. inflate inflates without attaching, optionally adds the root
 * to a parent, and hands the tree to bind. bind resolves the four children in sequence and throws
 * on the first absent one, so callers never get a partly filled binding.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.R;

/**
 * Binding for activity_creator_media_content: a toolbar over a vertical pager, with a progress bar
 * and a swipe-up hint on top of it.
 */
public final class ActivityCreatorMediaContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView swipeUpAnimationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ActivityCreatorMediaContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView swipeUpAnimationView,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.swipeUpAnimationView = swipeUpAnimationView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatorMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatorMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached. attachToParent then adds it with the params generated
    // for parent, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_creator_media_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatorMediaContentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so the error below names the first view not found.
    missingId: {
      // Checked order is progressBar, swipeUpAnimationView, toolbar, viewPager. With toolbar and
      // viewPager both missing, only toolbar is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeUpAnimationView;
      TextView swipeUpAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpAnimationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A layout with all four ids but a root that is not
      // a RelativeLayout fails with ClassCastException rather than the missing-view error.
      return new ActivityCreatorMediaContentBinding((RelativeLayout) rootView, progressBar,
          swipeUpAnimationView, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends getResourceName(id), so it carries the package, type and entry name of
    // the missing view rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

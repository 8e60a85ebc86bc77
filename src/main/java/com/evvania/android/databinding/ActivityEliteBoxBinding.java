/*
 * Turns the activity_elite_box layout into a holder of its tab layout and view pager. inflate
 * passes the layout root to bind, which finds both by id and builds the holder, or throws a
 * NullPointerException naming the first absent one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvania.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_elite_box. Both views are required; bind throws if either is absent.
 */
public final class ActivityEliteBoxBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEliteBoxBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliteBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so the layout root is returned. addView attaches it when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_elite_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliteBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The views are looked up in layout order, so the first missing one is reported.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after both
      // lookups succeed.
      return new ActivityEliteBoxBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    // With tabLayout found and viewPager absent, id is R.id.viewPager and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

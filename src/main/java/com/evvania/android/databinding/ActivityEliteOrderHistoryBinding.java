/*
 * Provides typed access to the elite order history screen, whose RelativeLayout root contains a
 * progress bar and a ViewPager. inflate creates R.layout.activity_elite_order_history without
 * attaching it, adds it to the parent only if asked, and returns bind's result. bind looks up
 * progressBar, then viewPager, and throws a NullPointerException naming the first id that is not
 * found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvania.android.R;

public final class ActivityEliteOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEliteOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliteOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliteOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. The addView below
    // stays the only place the root gets added, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_elite_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliteOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break jumps past this block with id still holding the failed lookup. For example, it holds
    // R.id.viewPager when the progress bar exists but the pager does not.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new ActivityEliteOrderHistoryBinding((RelativeLayout) rootView, progressBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

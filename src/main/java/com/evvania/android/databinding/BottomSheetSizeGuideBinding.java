/*
 * Binds the size-guide bottom sheet: a LinearLayout root with a drag handle, a title, and tabs
 * over a pager. inflate creates the tree and hands the root to bind. bind checks the four children
 * in a fixed order and either builds the binding or throws naming the first absent id. The root is
 * stored twice, as rootView and as dialogContent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.BottomSheetViewPager;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetSizeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as the root, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Declared as the app's own pager type, so the layout must use that class, or a subclass, under
   * this id, or binding fails with a cast error.
   */
  @NonNull
  public final BottomSheetViewPager viewPager;

  private BottomSheetSizeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView,
      @NonNull BottomSheetViewPager viewPager) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params; the explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_size_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSizeGuideBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of any other type throws ClassCastException
      // before any child is checked.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      // The order is handle, tabs, title, pager; with both tabLayout and viewPager missing, only
      // tabLayout is reported.
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BottomSheetViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BottomSheetSizeGuideBinding((LinearLayout) rootView, dialogContent,
          drawerHandleImageView, tabLayout, titleTextView, viewPager);
    }
    // id is the last value assigned before the break, that is, the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

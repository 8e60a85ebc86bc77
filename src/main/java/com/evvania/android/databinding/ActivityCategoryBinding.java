/*
 * Turns the activity_category layout into a holder of typed views. inflate creates the layout and
 * passes its root to bind. bind finds the app bar, progress bar, top navigation and view pager by
 * id, binds the app bar through ViewAppbarLayoutBinding, and builds the holder only after every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the missing resource.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvania.android.R;
import com.evvania.android.ui.shop.widget.navigation.TopNavigationWidget;

/**
 * Binding for activity_category. appBarWidget is the included app bar, exposed as its own
 * binding so its toolbar is a field.
 */
public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewAppbarLayoutBinding appBarWidget;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final TopNavigationWidget topNavigationWidget;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAppbarLayoutBinding appBarWidget, @NonNull ProgressBar mainProgressBar,
      @NonNull TopNavigationWidget topNavigationWidget, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarWidget = appBarWidget;
    this.mainProgressBar = mainProgressBar;
    this.topNavigationWidget = topNavigationWidget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. Attaching is done by addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Breaks out with the id of the first missing view.
      id = R.id.appBarWidget;
      // Kept only as the source for its binding, so a plain View is enough.
      View appBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (appBarWidget == null) {
        break missingId;
      }
      // The included app bar is bound by its own binding, which throws for a view missing inside
      // it.
      ViewAppbarLayoutBinding binding_appBarWidget = ViewAppbarLayoutBinding.bind(appBarWidget);

      // The app bar is bound before this lookup, so a failure inside the app bar is thrown even
      // when a later view here is missing as well.
      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.topNavigationWidget;
      TopNavigationWidget topNavigationWidget = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationWidget == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException.
      return new ActivityCategoryBinding((LinearLayout) rootView, binding_appBarWidget,
          mainProgressBar, topNavigationWidget, viewPager);
    }
    // id holds the lookup that broke out, for example R.id.viewPager when the first three views
    // were found. getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

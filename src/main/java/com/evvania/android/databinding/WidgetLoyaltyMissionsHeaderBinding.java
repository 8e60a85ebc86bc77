/*
 * Inflates or binds the missions header layout and exposes its root LinearLayout with the single
 * TopNavigationWidget inside it. Inflating always goes through bind, which throws naming the id if
 * the navigation widget is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.shop.widget.navigation.TopNavigationWidget;

/**
 * Views of the missions header: the available/completed page navigation.
 */
public final class WidgetLoyaltyMissionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopNavigationWidget topNavigationWidget;

  private WidgetLoyaltyMissionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TopNavigationWidget topNavigationWidget) {
    this.rootView = rootView;
    this.topNavigationWidget = topNavigationWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoyaltyMissionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned binding's root still has to
    // be placed in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyMissionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not parent, so bind sees the header itself;
    // attaching is a separate addView step.
    View root = inflater.inflate(R.layout.widget_loyalty_missions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyMissionsHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.topNavigationWidget;
      // The generic lookup is typed by this assignment, so a view with this id that is not a
      // TopNavigationWidget fails with ClassCastException here.
      TopNavigationWidget topNavigationWidget = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationWidget == null) {
        break missingId;
      }

      return new WidgetLoyaltyMissionsHeaderBinding((LinearLayout) rootView, topNavigationWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

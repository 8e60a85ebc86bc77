/*
 * Binds fragment_elite_box to typed fields for a content layout and three dashboard widgets under
 * a NestedScrollView root. inflate builds the tree, attaching it only when asked, and then passes
 * the root to bind. bind finds each required view under the root one at a time and stops at the
 * first null. That view's id is turned into a resource name for the thrown NullPointerException.
 * All fields are final and set once by the private constructor.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.elite.box.widget.EliteDashboardFooterWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardProductRecommendationsWidget;
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget;

/**
 * Binding for fragment_elite_box. Every view is required; bind throws on the first one absent.
 */
public final class FragmentEliteBoxBinding implements ViewBinding {
  /**
   * getRoot returns this typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EliteDashboardFooterWidget dashboardFooterWidget;

  @NonNull
  public final EliteDashboardWidget dashboardWidget;

  @NonNull
  public final EliteDashboardProductRecommendationsWidget productRecommendationsWidget;

  /**
   * Private, so instances come only from bind, and only after all four views have been found
   * non-null.
   */
  private FragmentEliteBoxBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull EliteDashboardFooterWidget dashboardFooterWidget,
      @NonNull EliteDashboardWidget dashboardWidget,
      @NonNull EliteDashboardProductRecommendationsWidget productRecommendationsWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dashboardFooterWidget = dashboardFooterWidget;
    this.dashboardWidget = dashboardWidget;
    this.productRecommendationsWidget = productRecommendationsWidget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEliteBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout_* attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEliteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, ready for bind.
    View root = inflater.inflate(R.layout.fragment_elite_box, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEliteBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The views are looked up in name order, so the first missing one by name is reported.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the root's descendants, so each view may sit anywhere inside
      // the scroll view, not only as a direct child.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dashboardFooterWidget;
      // The result is cast to the declared widget class. A view of another class under this id
      // throws ClassCastException instead of breaking out.
      EliteDashboardFooterWidget dashboardFooterWidget = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFooterWidget == null) {
        break missingId;
      }

      id = R.id.dashboardWidget;
      EliteDashboardWidget dashboardWidget = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWidget == null) {
        break missingId;
      }

      id = R.id.productRecommendationsWidget;
      EliteDashboardProductRecommendationsWidget productRecommendationsWidget = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationsWidget == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a NestedScrollView throws ClassCastException
      // here even when all four views exist.
      return new FragmentEliteBoxBinding((NestedScrollView) rootView, contentLayout,
          dashboardFooterWidget, dashboardWidget, productRecommendationsWidget);
    }
    // For example, with contentLayout and the footer found but dashboardWidget absent, id holds
    // R.id.dashboardWidget and productRecommendationsWidget is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the membership perks section layout, a LinearLayout root holding a title
 * and a nested perks container. bind takes an inflated root, reuses it as contentLayout, looks up
 * the other two views and throws a NullPointerException naming the first one it cannot find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/** The view binding for {@code widget_manage_membership_perks_section.xml} */
public final class WidgetManageMembershipPerksSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout perksContentLayout;

  @NonNull
  public final TextView titleTextView;

  private WidgetManageMembershipPerksSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout perksContentLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.perksContentLayout = perksContentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetManageMembershipPerksSectionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.perksContentLayout;
      LinearLayout perksContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (perksContentLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetManageMembershipPerksSectionBinding((LinearLayout) rootView, contentLayout,
          perksContentLayout, titleTextView);
    }
    // getResourceName turns the numeric ID back into its package:type/name string for the message;
    // id was last set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

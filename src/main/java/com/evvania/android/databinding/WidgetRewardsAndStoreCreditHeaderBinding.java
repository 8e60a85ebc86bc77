/*
 * Binds a header layout with a member rewards widget and two store credit texts under a
 * LinearLayout root, which also serves as contentLayout. bind casts the root, then finds the three
 * children in field order. The first one not found ends the call with a NullPointerException
 * naming its id, so a returned binding has no null field.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.rewards.widget.MemberRewardsWidget;

public final class WidgetRewardsAndStoreCreditHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the root is cast into this field instead of being looked up among its
   * children.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MemberRewardsWidget memberRewardsWidget;

  @NonNull
  public final TextView storeCreditTextView;

  @NonNull
  public final TextView storeCreditValueTextView;

  private WidgetRewardsAndStoreCreditHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MemberRewardsWidget memberRewardsWidget,
      @NonNull TextView storeCreditTextView, @NonNull TextView storeCreditValueTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.memberRewardsWidget = memberRewardsWidget;
    this.storeCreditTextView = storeCreditTextView;
    this.storeCreditValueTextView = storeCreditValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRewardsAndStoreCreditHeaderBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // before any missing child is reported.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // findChildViewById casts the found view to MemberRewardsWidget, so a different view type
      // under this id fails at this assignment with ClassCastException rather than at the null
      // check.
      id = R.id.memberRewardsWidget;
      MemberRewardsWidget memberRewardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (memberRewardsWidget == null) {
        break missingId;
      }

      id = R.id.storeCreditTextView;
      TextView storeCreditTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditTextView == null) {
        break missingId;
      }

      id = R.id.storeCreditValueTextView;
      TextView storeCreditValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditValueTextView == null) {
        break missingId;
      }

      return new WidgetRewardsAndStoreCreditHeaderBinding((LinearLayout) rootView, contentLayout,
          memberRewardsWidget, storeCreditTextView, storeCreditValueTextView);
    }
    // Names the first missing id in lookup order: with both store credit texts absent,
    // storeCreditTextView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

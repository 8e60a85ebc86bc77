/*
 * Binds the pause-membership options, a merge layout holding two choice widgets, one for three
 * months and one for two. inflate puts the views into the given parent and binds it. bind looks up
 * the three-month widget first, then the two-month one, and builds the binding only if both are
 * found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import com.evvania.android.ui.account.membership.vip.pause.widget.PauseMembershipChoiceWidget;

/**
 * When built by inflate, rootView is the parent passed in, not a view of its own.
 */
public final class WidgetPauseMembershipOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A view of another class under this id throws ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final PauseMembershipChoiceWidget pauseMembershipChoiceThreeMonths;

  @NonNull
  public final PauseMembershipChoiceWidget pauseMembershipChoiceTwoMonths;

  private WidgetPauseMembershipOptionsBinding(@NonNull View rootView, @NonNull PauseMembershipChoiceWidget pauseMembershipChoiceThreeMonths, @NonNull PauseMembershipChoiceWidget pauseMembershipChoiceTwoMonths) {
    this.rootView = rootView;
    this.pauseMembershipChoiceThreeMonths = pauseMembershipChoiceThreeMonths;
    this.pauseMembershipChoiceTwoMonths = pauseMembershipChoiceTwoMonths;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPauseMembershipOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a root to inflate into, so a null parent fails here with "parent" as
    // the message instead of deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's root is a merge tag: its views go straight into parent, which becomes the root.
    inflater.inflate(R.layout.widget_pause_membership_options, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPauseMembershipOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pauseMembershipChoiceThreeMonths;
      PauseMembershipChoiceWidget pauseMembershipChoiceThreeMonths = ViewBindings.findChildViewById(rootView, id);
      if (pauseMembershipChoiceThreeMonths == null) {
        break missingId;
      }

      id = R.id.pauseMembershipChoiceTwoMonths;
      PauseMembershipChoiceWidget pauseMembershipChoiceTwoMonths = ViewBindings.findChildViewById(rootView, id);
      if (pauseMembershipChoiceTwoMonths == null) {
        break missingId;
      }

      // Both lookups succeeded, so both fields are non-null; when reached from inflate, rootView
      // is the parent.
      return new WidgetPauseMembershipOptionsBinding(rootView, pauseMembershipChoiceThreeMonths, pauseMembershipChoiceTwoMonths);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the two-month widget is missing, id holds
    // pauseMembershipChoiceTwoMonths and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

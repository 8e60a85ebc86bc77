/*
 * Binds a member rewards layout holding a reward points widget, a title and a subtitle. inflate
 * adds the layout to a caller's parent and then binds that parent, so the binding's root is the
 * parent, not a new view. bind finds the three children in a fixed order and throws a
 * NullPointerException naming the first missing id; otherwise it returns a binding with all three
 * set.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.RewardPointsWidget;

public final class WidgetMemberRewardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * An app-specific widget class; the view with this id must be of this type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RewardPointsWidget rewardPointsWidget;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetMemberRewardsBinding(@NonNull View rootView,
      @NonNull RewardPointsWidget rewardPointsWidget, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.rewardPointsWidget = rewardPointsWidget;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent that can accept children; the layout is added to it rather than returned on
   * its own.
   */
  @NonNull
  public static WidgetMemberRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is then searched by bind.
    inflater.inflate(R.layout.widget_member_rewards, parent);
    return bind(parent);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as all three ids sit below that view rather
   * than on the view itself.
   */
  @NonNull
  public static WidgetMemberRewardsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // First in the lookup order, so a layout that lacks every child reports rewardPointsWidget.
      id = R.id.rewardPointsWidget;
      RewardPointsWidget rewardPointsWidget = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsWidget == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetMemberRewardsBinding(rootView, rewardPointsWidget, subtitleTextView,
          titleTextView);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

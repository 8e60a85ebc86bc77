/*
 * Wires a CustomerPerksWidget's six view fields and four click targets from its inflated layout,
 * and undoes all of it in unbind(). The member-rewards label and icon both call
 * onMemberRewardClicked, and the store-credit label and icon both call onStoreCreditClicked. The
 * clicked views are kept in their own fields because unbind() needs them to remove the listeners
 * after the widget's fields are nulled.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CustomerPerksWidget_ViewBinding implements Unbinder {
  private CustomerPerksWidget target;

  /**
   * Kept apart from the widget's fields so that unbind() can still detach the listeners once those
   * fields are cleared.
   */
  private View memberRewardsTextClickableView;
  private View memberRewardsIconClickableView;
  private View storeCreditTextClickableView;
  private View storeCreditIconClickableView;

  public CustomerPerksWidget_ViewBinding(CustomerPerksWidget target, View source) {
    this.target = target;

    target.rewardPointsWidget = Utils.findRequiredViewAsType(source, R.id.reward_points_widget, "field 'rewardPointsWidget'", RewardPointsWidget.class);
    target.storeCreditValueTextView = Utils.findRequiredViewAsType(source, R.id.store_credit_value_text_view, "field 'storeCreditValueTextView'", TextView.class);
    // For clickable views the lookup and the cast are split. findRequiredView fetches the view
    // once, castView checks its type for the field, and the same view then gets the click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.member_rewards_text_view, "field 'memberRewardsTextView' and method 'onMemberRewardClicked'");
    target.memberRewardsTextView = Utils.castView(view, R.id.member_rewards_text_view, "field 'memberRewardsTextView'", TextView.class);
    memberRewardsTextClickableView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target is the constructor parameter, not the field, so the listener keeps the
        // widget reachable until unbind() removes it.
        target.onMemberRewardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rewards_learn_more_icon, "field 'memberRewardsLearnMoreIcon' and method 'onMemberRewardClicked'");
    target.memberRewardsLearnMoreIcon = Utils.castView(view, R.id.member_rewards_learn_more_icon, "field 'memberRewardsLearnMoreIcon'", ImageView.class);
    memberRewardsIconClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberRewardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_credit_text_view, "field 'storeCreditTextView' and method 'onStoreCreditClicked'");
    target.storeCreditTextView = Utils.castView(view, R.id.store_credit_text_view, "field 'storeCreditTextView'", TextView.class);
    storeCreditTextClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreCreditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_credit_learn_more_icon, "field 'storeCreditLearnMoreIcon' and method 'onStoreCreditClicked'");
    target.storeCreditLearnMoreIcon = Utils.castView(view, R.id.store_credit_learn_more_icon, "field 'storeCreditLearnMoreIcon'", ImageView.class);
    storeCreditIconClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreCreditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerPerksWidget target = this.target;
    // Throws on a second call. Afterwards neither the binding nor the widget refers to the bound
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardPointsWidget = null;
    target.storeCreditValueTextView = null;
    target.memberRewardsTextView = null;
    target.memberRewardsLearnMoreIcon = null;
    target.storeCreditTextView = null;
    target.storeCreditLearnMoreIcon = null;

    // The listeners are removed before the references are dropped. Otherwise a later tap would
    // still call into the widget after its fields were nulled.
    memberRewardsTextClickableView.setOnClickListener(null);
    memberRewardsTextClickableView = null;
    memberRewardsIconClickableView.setOnClickListener(null);
    memberRewardsIconClickableView = null;
    storeCreditTextClickableView.setOnClickListener(null);
    storeCreditTextClickableView = null;
    storeCreditIconClickableView.setOnClickListener(null);
    storeCreditIconClickableView = null;
  }
}

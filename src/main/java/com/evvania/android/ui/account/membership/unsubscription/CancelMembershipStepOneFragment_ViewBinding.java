/*
 * Connects the six views of the first cancellation step's layout to the fields of
 * CancelMembershipStepOneFragment and releases them on unbind. These are two title texts, the
 * survey radio group, the reward points widget and the continue and abandon buttons. This binding
 * attaches no listeners, so the survey group and both buttons get their behaviour elsewhere.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RewardPointsWidget;

public class CancelMembershipStepOneFragment_ViewBinding implements Unbinder
{
	private CancelMembershipStepOneFragment target;

	@UiThread public CancelMembershipStepOneFragment_ViewBinding(CancelMembershipStepOneFragment target, View source)
	{
		this.target = target;

		// titleTextView is read from panel_title_view, so that id must stay in this step's layout
		// even though the field name differs.
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.panel_title_view, "field 'titleTextView'", TextView.class);
		target.membershipIncentiveTitleTextView = Utils.findRequiredViewAsType(source, R.id.membership_incentive_title_view, "field 'membershipIncentiveTitleTextView'", TextView.class);
		target.surveyRadioGroup = Utils.findRequiredViewAsType(source, R.id.survey_radio_group, "field 'surveyRadioGroup'", RadioGroup.class);
		target.rewardPointsWidget = Utils.findRequiredViewAsType(source, R.id.reward_points_widget, "field 'rewardPointsWidget'", RewardPointsWidget.class);
		// Both action buttons are cast to the app's ActionButton, so continue_button and
		// abandon_unsubscription_button must be declared as that class in the layout.
		target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", ActionButton.class);
		target.abandonUnsubscriptionButton = Utils.findRequiredViewAsType(source, R.id.abandon_unsubscription_button, "field 'abandonUnsubscriptionButton'", ActionButton.class);
	}

	@Override @CallSuper public void unbind()
	{
		CancelMembershipStepOneFragment target = this.target;
		// The target reference doubles as the bound flag, allowing exactly one unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;
		target.membershipIncentiveTitleTextView = null;
		target.surveyRadioGroup = null;
		target.rewardPointsWidget = null;
		target.continueButton = null;
		target.abandonUnsubscriptionButton = null;
	}
}

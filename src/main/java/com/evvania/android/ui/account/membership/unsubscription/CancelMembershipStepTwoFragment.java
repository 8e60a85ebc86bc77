/*
 * Middle step of the cancellation flow. It observes the survey answer held by the activity-scoped
 * CustomerUnsubscriptionViewModel and shows either a pause-membership offer or a
 * contact-customer-care offer. Pausing shows the loading indicator and asks the view model to
 * pause for the chosen months. The messenger and phone options leave the flow by restarting the
 * app, and the not-interested button advances the view model to the last step. The three listener
 * callbacks each push an analytics event under the manage-membership category.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionContactCustomerCareView;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionPauseMembershipView;
import com.evvania.android.ui.base.BaseFragment;

public class CancelMembershipStepTwoFragment extends BaseFragment implements UnsubscriptionPauseMembershipView.UnsubscriptionPauseMembershipViewListener, UnsubscriptionContactCustomerCareView.UnsubscriptionContactCustomerCareViewListener
{
	UnsubscriptionPauseMembershipView pauseMembershipView;
	UnsubscriptionContactCustomerCareView contactCustomerCareView;

	private CustomerUnsubscriptionViewModel viewModel;
	private Unbinder unbinder;

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_cancel_membership_step_two, container, false);

		unbinder = ButterKnife.bind(this, view);
		// Scoping to the activity gives every fragment of that activity the same view model
		// instance, so the answer set in an earlier step is visible here.
		viewModel = ViewModelProviders.of(getActivity()).get(CustomerUnsubscriptionViewModel.class);
		pauseMembershipView.setListener(this);
		contactCustomerCareView.setListener(this);
		// Observing must follow binding and setListener, since the callback toggles both widgets;
		// an answer already set is delivered once the fragment is started.
		observeUnsubscriptionSurveyAnswer();

		return view;
	}

	protected void displayPauseMembershipOption()
	{
		// Each display method shows one widget and sets the other to GONE, so exactly one offer is
		// visible and the hidden one takes no layout space.
		pauseMembershipView.setVisibility(View.VISIBLE);
		contactCustomerCareView.setVisibility(View.GONE);
	}

	protected void displayContactUsOption()
	{
		pauseMembershipView.setVisibility(View.GONE);
		contactCustomerCareView.setVisibility(View.VISIBLE);
	}

	@Override public void onPauseMembership(int months)
	{
		showLoadingIndicator(true);
		viewModel.pauseMembership(months);

		// The label is the plural string for the month count, with that count substituted; for
		// example, months = 1 picks the locale's quantity form for one.
		AnalyticsManager.pushEvent(getString(R.string.analytics_category_manage_membership), getString(R.string.analytics_event_action_payment_vacation),
																getResources().getQuantityString(R.plurals.months_plurals, months, months));
	}

	@Override public void onContactViaMessenger()
	{
		NavigationUtils.INSTANCE.openMessengerAppAndRestartApplication(getActivity());

		AnalyticsManager.pushEvent(getString(R.string.analytics_category_manage_membership), getString(R.string.analytics_event_action_message_us));
	}

	@Override public void onContactViewPhoneCall()
	{
		new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.accountSupportPhone());
		NavigationUtils.INSTANCE.restartApplication(getActivity());

		AnalyticsManager.pushEvent(getString(R.string.analytics_category_manage_membership), getString(R.string.analytics_event_action_message_us));
	}

	public void onNotInterestedButtonClicked()
	{
		viewModel.proceedToLastUnsubscriptionStep();
	}

	protected void observeUnsubscriptionSurveyAnswer()
	{
		viewModel.getUnsubscriptionSurveyAnswer().observe(this, answer -> {
			// answer type 1 offers pausing the membership, type 2 offers contacting customer care
			switch (answer.getType())
			{
				case 2:
					displayContactUsOption();
					break;
				case 1:
					displayPauseMembershipOption();
					break;
				default:
					break;
			}
		});
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}
}

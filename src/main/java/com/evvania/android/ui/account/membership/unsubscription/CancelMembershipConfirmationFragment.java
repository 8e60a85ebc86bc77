/*
 * Final screen of the cancellation flow. After ButterKnife fills the confirmation, keep-perks and
 * elite onboarding widget fields, the fragment registers itself as listener on each and turns
 * their button clicks into navigation. The elite button routes to the elite membership onboarding
 * screen. Copying the promo code and confirming the unsubscription both end by restarting the
 * application, the copy path after a two-second delay.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.CouponManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.dashboard.widget.KeepPerksView;
import com.evvania.android.ui.account.membership.unsubscription.widget.EliteOnboardingView;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionConfirmationView;
import com.evvania.android.ui.base.BaseFragment;

public class CancelMembershipConfirmationFragment extends BaseFragment implements UnsubscriptionConfirmationView.UnsubscriptionConfirmationViewListener, KeepPerksView.KeepPerksViewListener, EliteOnboardingView.EliteOnboardingViewListener
{
	UnsubscriptionConfirmationView unsubscribeConfirmationView;
	KeepPerksView keepPerksView;
	EliteOnboardingView eliteOnboardingView;

	private Unbinder unbinder;

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_unsubscription_confirmation, container, false);

		// The setListener calls must come after bind, because the three widget fields stay null
		// until ButterKnife assigns them.
		unbinder = ButterKnife.bind(this, view);
		unsubscribeConfirmationView.setListener(this);
		keepPerksView.setListener(this);
		eliteOnboardingView.setListener(this);

		return view;
	}

	@Override public void onEliteOnboardingButtonClicked()
	{
		// The router gets an access validator built from the customer CustomerManager currently
		// holds.
		new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.eliteMembershipOnboarding());
	}

	@Override public void onCopyPromoCodeButtonClicked()
	{
		CouponManager.getInstance(getContext()).copyStay10CouponToClipboard();
		// The no-argument Handler posts to the calling thread's looper, so the copy runs at once
		// and the restart follows 2000 ms later.
		new Handler().postDelayed(() -> NavigationUtils.INSTANCE.restartApplication(getActivity()), 2000);
	}

	@Override public void onUnsubscribeConfirmationButtonClicked()
	{
		NavigationUtils.INSTANCE.restartApplication(getActivity());
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		// Unbind clears the widget fields so the fragment keeps no views once its hierarchy is
		// destroyed; calling it twice without a new bind would throw.
		unbinder.unbind();
	}
}

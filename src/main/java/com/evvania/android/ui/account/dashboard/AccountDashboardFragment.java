/*
 * Shows the signed-in customer's profile header, perk counters, and either a VIP or a non-VIP
 * container. The customer first comes from CustomerManager and is seeded into a
 * CustomerAccountViewModel scoped to the host activity. The screen is redrawn when that view
 * model's customer LiveData changes and again on each onStart. Info taps on the perk widget come
 * back here and open an extra-info screen through ScreenRouter. Views must be bound and the
 * repository injected before the view model is initialised, because init takes the repository.
 */
package com.evvania.android.ui.account.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.data.info.ExtraInfo;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.CustomerPerksWidget;
import com.evvania.android.widget.ProfileHeaderView;

import javax.inject.Inject;

public class AccountDashboardFragment extends BaseFragment implements CustomerPerksWidget.CustomerPerksWidgetListener {
    /**
     * Set by the app component's inject call in onCreateView, and null before that runs.
     */
    @Inject CustomerRepository repository;

    @BindView(R.id.profileHeaderView) ProfileHeaderView profileHeaderView;
    @BindView(R.id.customerPerksWidget) CustomerPerksWidget customerPerksWidget;
    @BindView(R.id.vipAccountContainer) View vipAccountContainer;
    @BindView(R.id.nonVIPAccountContainer) View nonVIPAccountContainer;

    private CustomerAccountViewModel viewModel;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_dashboard, container, false);
        // Binding comes first so the listener and observer set up below find the widgets non-null.
        // The Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        // Scoped to the activity, so any fragment in the same activity that asks for this class,
        // such as VIPAccountDashboardFragment, shares this instance and its customer LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(CustomerAccountViewModel.class);
        // Every view creation calls init again, which overwrites the shared customer with
        // CustomerManager's current one.
        viewModel.init(repository, CustomerManager.getInstance().getCustomer());

        customerPerksWidget.setListener(this);

        observeCustomerUpdates();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws from CustomerManager each time the fragment starts, even when the LiveData value
        // has not changed.
        displayCustomerDetails(CustomerManager.getInstance().getCustomer());
    }

    private void displayCustomerDetails(UserModel user) {
        // A null customer leaves the views as they were rather than clearing them.
        if (user == null) return;

        profileHeaderView.setUserDetails(user);
        customerPerksWidget.setCustomerPerks(user.reward_step, user.store_credit);
        // VIP state is read from CustomerManager, not from the user passed in, so even a LiveData
        // update uses the manager's view of membership.
        displayActiveDashboard(CustomerManager.getInstance().isVIP());
    }

    /**
     * Exactly one container is visible. With true, the VIP container shows and the other is GONE;
     * with false, the reverse.
     */
    private void displayActiveDashboard(boolean isVIPCustomer) {
        displayVIPAccountContainer(isVIPCustomer);
        displayNonVIPAccountContainer(!isVIPCustomer);
    }

    private void displayVIPAccountContainer(boolean shouldDisplay) {
        vipAccountContainer.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    }

    private void displayNonVIPAccountContainer(boolean shouldDisplay) {
        nonVIPAccountContainer.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMemberRewardsInfoClicked(View view) {
        // The details open in the current info sheet.
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.extraInfo(new ExtraInfo(
                getString(R.string.member_rewards_learn_more_title),
                getString(R.string.member_rewards_learn_more_description),
                getString(R.string.ok))));
    }

    @Override
    public void onStoreCreditInfoClicked(View view) {
        // Same route as the rewards info, with the store credit title and description and an OK
        // label.
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.extraInfo(new ExtraInfo(
                getString(R.string.store_credit_learn_more_title),
                getString(R.string.store_credit_learn_more_description),
                getString(R.string.ok))));
    }

    protected void observeCustomerUpdates() {
        // Tied to the view lifecycle, so updates stop with the view. Because init set a value just
        // before, the observer receives that customer once the view lifecycle starts.
        viewModel.getCustomer().observe(getViewLifecycleOwner(), user -> displayCustomerDetails(user));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. It must pair with exactly one bind, since a second unbind
        // throws.
        unbinder.unbind();
    }
}

/*
 * Runs the VIP member's dashboard sections: skip the month, pause or resume, refunds, and
 * membership info. It shares the activity-scoped CustomerAccountViewModel and reinitialises it
 * with CustomerManager's customer. It observes the view model's loading flag, customer and error
 * message to drive the loading indicator, the sections and an error dialog. Section buttons open
 * another screen, run a view-model action, or, for skipping a month, confirm in a dialog first.
 * Several actions also send analytics events, some tagged with the customer's registration date.
 */
package com.evvania.android.ui.account.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.data.UserModel;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.account.dashboard.widget.MembershipInfoSectionView;
import com.evvania.android.ui.account.dashboard.widget.PauseMembershipSectionView;
import com.evvania.android.ui.account.dashboard.widget.RefundSectionView;
import com.evvania.android.ui.account.dashboard.widget.SkipTheMonthSectionView;
import com.evvania.android.ui.account.membership.PauseMembershipActivity;
import com.evvania.android.ui.account.refund.RefundHistoryActivity;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.util.AMTimeUtils;
import com.evvania.android.util.EvvaNia;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class VIPAccountDashboardFragment extends BaseFragment implements SkipTheMonthSectionView.SkipTheMonthSectionViewListener,
        PauseMembershipSectionView.PauseMembershipSectionViewListener,
        RefundSectionView.RefundSectionViewListener,
        MembershipInfoSectionView.MembershipInfoSectionViewListener {

    /**
     * Injected in onCreateView before viewModel.init receives it.
     */
    @Inject CustomerRepository repository;

    @BindView(R.id.topSeparator) View topSeparator;
    @BindView(R.id.skipTheMonthSectionView) SkipTheMonthSectionView skipTheMonthSectionView;
    @BindView(R.id.pauseMembershipSectionView) PauseMembershipSectionView pauseMembershipSectionView;
    @BindView(R.id.refundSectionView) RefundSectionView refundSectionView;
    @BindView(R.id.membershipInfoSectionView) MembershipInfoSectionView membershipInfoSectionView;

    private Unbinder unbinder;
    private CustomerAccountViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_account_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        viewModel = ViewModelProviders.of(getActivity()).get(CustomerAccountViewModel.class);
        // Resets the shared customer each time this view is created, overwriting any value set
        // earlier by another fragment or by a finished action.
        viewModel.init(repository, CustomerManager.getInstance().getCustomer());

        skipTheMonthSectionView.setListener(this);
        pauseMembershipSectionView.setListener(this);
        refundSectionView.setListener(this);
        membershipInfoSectionView.setListener(this);

        // Observers attach after init, so the customer set there reaches setCustomerDetails once
        // the view lifecycle starts.
        observeLoadingState();
        observeCustomerUpdates();
        observeErrorMessage();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also redraws from CustomerManager on every start, independent of the LiveData.
        setCustomerDetails(CustomerManager.getInstance().getCustomer());
    }

    @Override
    public void onPauseMembershipButtonClicked() {
        // The pause itself happens in PauseMembershipActivity. This fragment only opens it,
        // passing the dashboard analytics category.
        startActivity(PauseMembershipActivity.newIntent(getActivity(), getString(R.string.analytics_category_account_dashboard)));

        AnalyticsManager.pushEvent(getString(R.string.analytics_category_account_dashboard), getString(R.string.analytics_event_action_pause_membership_click));
    }

    @Override
    public void onResumeMembershipButtonClicked() {
        // Loading state and the result come back through the observers attached in onCreateView.
        // The analytics call below runs right away, before the outcome is known.
        viewModel.resumeMembership();

        AnalyticsTracker.getInstance().trackMembershipResume();
    }

    @Override
    public void onRefundButtonClicked() {
        startActivity(new Intent(getActivity(), RefundHistoryActivity.class));
    }

    @Override
    public void onSkipTheMonthButtonClicked() {
        // The click is logged before the dialog opens, so it counts even if the user cancels.
        AnalyticsManager.pushEvent(
                getString(R.string.analytics_category_account_dashboard),
                getString(R.string.analytics_action_skip_month_click),
                getCustomerRegistrationDate()
        );
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.skip_the_month_title));
        builder.setMessage(R.string.skip_the_month_message);
        // Confirming runs the skip and logs a second event. Cancel has a null listener and just
        // closes the dialog.
        builder.setPositiveButton(getString(R.string.yes_skip), (dialog, which) -> {
            viewModel.skipTheMonth();
            AnalyticsManager.pushEvent(
                    getString(R.string.analytics_category_account_dashboard),
                    getString(R.string.analytics_action_skip_month),
                    getCustomerRegistrationDate()
            );
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

    /**
     * Reformats CustomerManager's registration date from the app's date format into the tracking
     * format. Any failure, including a null or unparsable date, is caught and yields an empty
     * string instead of an exception.
     */
    private String getCustomerRegistrationDate() {
        try {
            SimpleDateFormat parser = AMTimeUtils.getDateFormatter();
            Date date = parser.parse(CustomerManager.getInstance().getRegistrationDate());

            SimpleDateFormat formatter = AMTimeUtils.getTrackingDateFormatter();
            return formatter.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onFAQButtonClicked() {
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.help());
    }

    @Override
    public void onMembershipSettingsButtonClicked() {
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.membershipSettings());
    }

    private void setCustomerDetails(UserModel user) {
        // A null customer leaves the sections as they are.
        if (user == null) return;

        // The skip section is shown only when the customer is not on a payment vacation, but its
        // message is set either way.
        setupSkipTheMonthSection(!user.isInPaymentVacation(), user.skip_message);
        // Pause section details are set whatever the vacation state.
        pauseMembershipSectionView.setDetails(user.skip_data);
    }

    private void setupSkipTheMonthSection(boolean shouldDisplay, UserModel.SkipMessage message) {
        displaySkipTheMonthSection(shouldDisplay);
        skipTheMonthSectionView.setDetails(message);
    }

    private void displaySkipTheMonthSection(boolean shouldDisplay) {
        // The separator above shares the skip section's visibility, so it never shows without the
        // section.
        if (shouldDisplay) {
            skipTheMonthSectionView.setVisibility(View.VISIBLE);
            topSeparator.setVisibility(View.VISIBLE);
        } else {
            skipTheMonthSectionView.setVisibility(View.GONE);
            topSeparator.setVisibility(View.GONE);
        }
    }

    protected void observeLoadingState() {
        // Forwards each loading flag from the view model to showLoadingIndicator.
        viewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), isInProgress -> showLoadingIndicator(isInProgress));
    }

    protected void observeCustomerUpdates() {
        viewModel.getCustomer().observe(getViewLifecycleOwner(), user -> setCustomerDetails(user));
    }

    protected void observeErrorMessage() {
        // Each error message from the view model opens a dialog titled with the error string.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessage -> showDialog(getString(R.string.error), errorMessage));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Observers registered with the view lifecycle owner are removed
        // as the view is destroyed, so none runs against the nulled fields.
        unbinder.unbind();
    }
}

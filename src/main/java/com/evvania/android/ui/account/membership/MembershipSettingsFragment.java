/*
 * Shows the membership settings list and keeps its pause/resume cell in step with the customer's
 * membership status. onCreateView binds the views, injects the repository and sets up a
 * CustomerAccountViewModel for the current customer. It then subscribes to the view model's
 * loading, status and error LiveData, and each status emission rewrites the cell's labels and
 * click action. Three other cells route to cancellation, elite onboarding or the size dialog, and
 * each also logs an analytics event.
 */
package com.evvania.android.ui.account.membership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.account.dashboard.CustomerAccountViewModel;
import com.evvania.android.ui.account.info.CustomerSizesDialogFragment;
import com.evvania.android.ui.account.membership.unsubscription.model.DisplayableMembershipStatus;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.CustomerUtils;
import com.evvania.android.widget.SettingsCellView;

public class MembershipSettingsFragment extends BaseFragment
{
    @BindView(R.id.cellView_pauseResumeMembership) SettingsCellView paymentVacationStatusCellView;

    /**
     * Filled by the app component's inject call in onCreateView and null until then, so it must
     * not be read earlier.
     */
    @Inject CustomerRepository repository;
    private Unbinder unbinder;
    private CustomerAccountViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_membership_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        // The view model is scoped to this fragment, and init must come after injection because it
        // receives the repository.
        viewModel = ViewModelProviders.of(this).get(CustomerAccountViewModel.class);
        viewModel.init(repository, CustomerManager.getInstance().getCustomer());
        
        // Each observer takes the fragment as its lifecycle owner, so updates arrive only while
        // the fragment is active, and a value the LiveData already holds is delivered when the
        // fragment becomes active.
        observeLoadingState();
        observeMembershipStatus();
        observeErrorMessage();
        
        return view;
    }

    @OnClick(R.id.cellView_cancel_vip_membership)
    public void onCancelVIPMembershipCellClicked()
    {
        // A new AccessValidator is built from the customer at click time, so the router checks
        // access against the current customer rather than one captured when the view was created.
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.membershipUnsubscription());
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_manage_membership), getString(R.string.analytics_event_action_cancel_membership_click));
    }

    @OnClick(R.id.cellView_upgrade_to_elite)
    public void onUpgradeToEliteCellClicked()
    {
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.eliteMembershipOnboarding());
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_manage_membership), getString(R.string.analytics_event_action_upgrade_to_elite_click));
    }

    @OnClick(R.id.cellView_updateCustomerSize)
    public void onUpdateCustomerSizeCellClicked()
    {
        CustomerSizesDialogFragment.show(getActivity());
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_manage_membership), getString(R.string.analytics_event_action_update_styling_click));
    }
    
    protected void observeErrorMessage() 
    {
        // Each error message from the view model is shown in a dialog titled with the generic
        // error string.
        viewModel.getErrorMessage().observe(this, message -> { showDialog(getString(R.string.error), message); });
    }

    protected void observeLoadingState() 
    {
        // The Boolean loading state drives the base fragment's loading indicator directly, true
        // showing it and false hiding it.
        viewModel.getLoadingStateLiveData().observe(this, isLoading -> { showLoadingIndicator(isLoading); });
    }    

    protected void observeMembershipStatus()
    {
        viewModel.getDisplayableMembershipStatus().observe(this, status -> updateMembershipStatus(status));
    }

    /**
     * Switches one cell between two states: a paused membership offers resume and shows when
     * charging restarts, and any other status offers pause. Because the click listener is replaced
     * on every call, only the branch for the latest status stays active.
     */
    private void updateMembershipStatus(DisplayableMembershipStatus status)
    {
        if (status.isPausedMembership())
        {
            paymentVacationStatusCellView.setTitleLabel(getString(R.string.membership_resume_title));
            
            // The pause end date is turned into the next autocharge date string, which fills the
            // placeholder in the resume summary.
            String pauseDurationLastDay = CustomerUtils.getNextAutochargeDate(status.getPauseMembershipEndDate());
            String renewalSummary = getString(R.string.membership_resume_summary, pauseDurationLastDay);
            paymentVacationStatusCellView.setSummaryLabel(renewalSummary);
            
            paymentVacationStatusCellView.setOnClickListener(view -> {
                // Resuming happens in place through the view model. Any status it then publishes
                // comes back through observeMembershipStatus and redraws this cell.
                viewModel.resumeMembership();
                
                AnalyticsTracker.getInstance().trackMembershipResume();
            });
        }
        else
        {
            paymentVacationStatusCellView.setTitleLabel(getString(R.string.membership_pause_title));
            paymentVacationStatusCellView.setSummaryLabel(getString(R.string.membership_pause_summary));
            
            paymentVacationStatusCellView.setOnClickListener(view -> {                
                // Pausing opens a separate screen, with the manage-membership analytics category
                // passed as its page extra.
                startActivity(PauseMembershipActivity.newIntent(getActivity(), getString(R.string.analytics_category_manage_membership)));
                AnalyticsManager.pushEvent(getString(R.string.analytics_category_manage_membership), getString(R.string.analytics_event_action_pause_membership_click));
            });
        }        
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding clears the bound cell and the click listeners. It must run once per bind,
        // because a second unbind throws.
        unbinder.unbind();
    }
}

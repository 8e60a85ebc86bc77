/*
 * Lets the customer pick a pause length and submit it. The options view reports a choice in weeks
 * through the listener callback, which enables the button and binds it to pause the membership for
 * that many weeks. The fragment finishes its host activity once the view model reports the
 * membership as paused. Loading and error states drive the loading indicator and an error dialog.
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
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.account.dashboard.CustomerAccountViewModel;
import com.evvania.android.ui.account.dashboard.widget.PauseMembershipOptionsView;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.ActionButton;

public class PauseMembershipFragment extends BaseFragment implements PauseMembershipOptionsView.PauseMembershipOptionsListener
{
    @BindView(R.id.btn_optionNext) ActionButton pauseMembershipButton;
    @BindView(R.id.optionsView_preference) PauseMembershipOptionsView preferenceView;

    @Inject CustomerRepository repository;
    private String page;
    private Unbinder unbinder;
    private CustomerAccountViewModel viewModel;

    /**
     * Storing page in the arguments bundle means it survives fragment recreation, and onCreateView
     * reads it back under the same key.
     */
    public static PauseMembershipFragment newInstance(String page)
    {
        PauseMembershipFragment fragment = new PauseMembershipFragment();

        Bundle args = new Bundle();
        args.putString("page", page);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_pause_membership, container, false);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        viewModel = ViewModelProviders.of(this).get(CustomerAccountViewModel.class);
        viewModel.init(repository, CustomerManager.getInstance().getCustomer());
        
        // Views are bound before the listener and enabled state are applied to them, and the
        // button stays disabled until an option is picked.
        unbinder = ButterKnife.bind(this, view);
        preferenceView.setPauseMembershipListener(this);
        pauseMembershipButton.setEnabled(false);
        
        page = getArguments().getString("page");
        
        observeLoadingState();
        observeErrorMessage();
        observeMembershipStatus();
        
        return view;
    }

    /**
     * Each selection replaces the click listener, so the button pauses for the most recent choice.
     * For example, picking 2 and then 4 pauses for 4 weeks and tracks "4".
     */
    @Override
    public void onPauseMembershipOptionSelected(int weeks)
    {
        pauseMembershipButton.setEnabled(true);
        pauseMembershipButton.setText(getString(R.string.pause_membership));
        pauseMembershipButton.setOnClickListener(view -> {
            viewModel.pauseMembership(weeks);
            
            AnalyticsTracker.getInstance().trackMembershipPause(String.valueOf(weeks));
        });
    }
    
    protected void observeMembershipStatus()
    {
        viewModel.getDisplayableMembershipStatus().observe(this, status -> {
            // Only a paused status acts, and any other emission is ignored. A paused value that
            // the LiveData already holds when observation starts closes the screen at once.
            if (status.isPausedMembership()) getActivity().finish();
        });
    }

    protected void observeLoadingState() 
    {
        viewModel.getLoadingStateLiveData().observe(this, isLoading -> { showLoadingIndicator(isLoading); });
    }
    
    protected void observeErrorMessage() 
    {
        viewModel.getErrorMessage().observe(this, message -> { showDialog(getString(R.string.error), message); });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the bound button and options view; this runs once per onCreateView bind.
        unbinder.unbind();
    }
}

/*
 * Shows the refund history list under a header that can request a refund for one eligible
 * transaction. onCreateView injects the repository, binds views and builds the header and adapter.
 * It then loads history through a view model scoped to the host activity. Observers fill the list,
 * switch the page and button spinners, and show error or confirmation dialogs. Tapping the
 * header's request button asks for a refund; on success the view model reloads history, which
 * updates the header again.
 */
package com.evvania.android.ui.account.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.RefundHistoryAdapter;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.RefundHistoryItem;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.RefundHistoryHeaderView;
import com.evvania.android.widget.RefundHistoryItemView;
import com.evvania.android.widget.recyclerview.VerticalItemDecoration;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class RefundHistoryFragment extends BaseFragment implements RefundHistoryItemView.RefundHistoryItemViewCallback {
    /**
     * The header is passed to the adapter and kept here, so that observers can set its eligible
     * transaction and button loading state.
     */
    private RefundHistoryHeaderView headerView;

    private Unbinder unbinder;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    RefundHistoryAdapter adapter;
    RefundHistoryPageViewModel viewModel;
    @Inject CustomerRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_history, container, false);

        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        headerView = new RefundHistoryHeaderView(getActivity());
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        headerView.setListener(this);

        // The adapter is built before setupRecyclerView, which attaches it to the list.
        adapter = new RefundHistoryAdapter(headerView);

        setupRecyclerView();
        setupViewModel();

        return view;
    }

    private void setupViewModel(){
        // The view model is scoped to the activity, so it outlives this fragment's view. Each
        // onCreateView still calls init and reloads the history.
        viewModel = ViewModelProviders.of(getActivity()).get(RefundHistoryPageViewModel.class);
        viewModel.init(repository);
        viewModel.getRefundHistory();

        observeRefundHistory();
        observeLoadingState();
        observeErrorMessage();
        observeRefundConfirmation();
        observeRequestRefundButtonLoadingState();
    }

    private void observeRefundHistory(){
        viewModel.getRefundListLiveData().observe(this, refunds -> {
            // CollectionUtils.isEmpty treats a null list as empty, so both cases show the
            // adapter's empty state and leave the header unchanged.
            if(CollectionUtils.isEmpty(refunds)){
                adapter.setEmptyState();
            }
            else{
                adapter.setItems(refunds);

                // This is null when no entry is eligible for a refund, and the header receives that
                // null.
                final RefundHistoryItem eligibleTransaction = getEligibleTransaction(refunds);
                headerView.setEligibleTransaction(eligibleTransaction);
            }
        });
    }

    private void observeLoadingState(){
        viewModel.getLoadingStateLiveData().observe(this, isLoading -> {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });
    }

    private void observeRequestRefundButtonLoadingState(){
        viewModel.getRequestRefundButtonLoadingStateLiveData().observe(this, isLoading -> {
            // The header's request button shows loading only while a refund request is running.
            headerView.setLoading(isLoading);
        });
    }

    private void observeErrorMessage(){
        viewModel.getErrorMessageLiveEvent().observe(this, errorMessage -> {
            showDialog(getString(R.string.error), errorMessage);
        });
    }

    private void observeRefundConfirmation(){
        viewModel.getRefundConfirmationLiveEvent().observe(this, confirmationMessage -> {
            showDialog(getString(R.string.refund_issued), confirmationMessage);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView once the view is gone.
        unbinder.unbind();
    }

    /**
     * Returns the first entry in list order eligible for a refund, or null if there is none.
     */
    private RefundHistoryItem getEligibleTransaction(List<RefundHistoryItem> refunds){
        // For entries [A not eligible, B eligible, C eligible], B is returned.
        for(RefundHistoryItem refundHistoryModel : refunds){
            if(refundHistoryModel.isEligibleForRefund()){
                return refundHistoryModel;
            }
        }

        return null;
    }

    private void setupRecyclerView(){
        // The RecyclerView's own size does not depend on its content, so item changes need no
        // relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.divider_height),
                true));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRequestRefund() {
        trackRequestRefund();

        // The refund is asked for the eligible transaction the header shows.
        viewModel.requestRefund(getEligibleTransaction(viewModel.getRefundListLiveData().getValue()).getTransactionId());
    }

    private void trackRequestRefund(){
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_account_dashboard),
                getString(R.string.analytics_action_request_refund));
    }
}

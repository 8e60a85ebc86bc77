/*
 * Shows the customer's size options for editing and passes the chosen ones to the activity-scoped
 * CustomerSizesViewModel. onCreateView injects the repositories, binds the views, creates the
 * adapter and starts both observers. The view model first publishes the options prefilled from
 * CustomerManager, which hides the progress bar and reveals the list. The save button reads the
 * selected sizes from the adapter, and the loading flag that the view model sets around the save
 * drives the button's loading state.
 */
package com.evvania.android.ui.account.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.CustomerSizesAdapter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.product.sizeguide.SizeGuideBottomSheet;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.CustomerUtils;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.recyclerview.RecyclerViewDecorator;

import javax.inject.Inject;

public class CustomerSizesFragment extends BaseFragment {
    @Inject CustomerRepository customerRepository;
    @Inject CatalogRepository catalogRepository;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.text_view_size_and_shape) TextView sizeAndShapeTextView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.button_update_customer_sizes) ActionButton updateSizeButton;

    private CustomerSizesViewModel viewModel;
    private CustomerSizesAdapter adapter;

    private Unbinder unbinder;

    /**
     * Injection must come first, because setupViewModel hands customerRepository to the view
     * model.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_customer_sizes, container, false);
        unbinder = ButterKnife.bind(this, view);

        // setupRecyclerView creates the adapter that the sizes observer fills, and setupViewModel
        // must run before the observe calls, which read viewModel.
        setupRecyclerView();
        setupViewModel();
        observeLoadingState();
        observeCustomerSizes();

        return view;
    }

    private void setupRecyclerView() {
        adapter = new CustomerSizesAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerViewDecorator.decorateCustomerSizesRecyclerView(recyclerView);
    }

    private void setupViewModel() {
        // Scoped to the activity, so other fragments of the same activity that request
        // CustomerSizesViewModel share this instance and its LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(CustomerSizesViewModel.class);
        viewModel.init(customerRepository);
        // Each time the view is created, the options are reloaded and prefilled from what
        // CustomerManager holds at that moment, so unsaved picks from a previous view are not
        // carried over.
        viewModel.loadCustomerSizes(CustomerManager.getInstance().getSizes());
    }

    @OnClick(R.id.text_view_size_and_shape) public void onSizeAndShapeLinkClicked() {
        SizeGuideBottomSheet.Companion.show(getActivity(), false);
    }

    @OnClick(R.id.button_update_customer_sizes) public void onSaveButtonClicked() {
        // CustomerUtils reduces the adapter's current list to a map of the selected sizes, which
        // has the same Map<String, String> shape that loadCustomerSizes takes for prefilling.
        viewModel.saveCustomerSizes(CustomerUtils.INSTANCE.getSelectedSizes(adapter.getSizes()));
    }

    protected void observeCustomerSizes() {
        // Each emission replaces the adapter's list and switches the screen from the progress bar
        // to the list.
        viewModel.getCustomerSizesLiveData().observe(this, customerSizes -> {
            adapter.setSizes(customerSizes);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        });
    }

    protected void observeLoadingState() {
        // The flag is true while a save is in flight and false once the repository answers,
        // whatever the status.
        viewModel.getLoadingStateLiveData().observe(this, loadingState -> updateSizeButton.setLoading(loadingState));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding throws if called twice, so it must match exactly one bind from onCreateView.
        unbinder.unbind();
    }
}

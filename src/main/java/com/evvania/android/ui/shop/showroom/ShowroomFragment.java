/*
 * Shows the customer's showroom as a grid of products below a header view that is passed to the
 * adapter. onCreateView injects the repositories, binds the views, and builds the header, adapter
 * and grid. onActivityCreated then sets up two view models and their LiveData observers, and
 * onStart asks the showroom view model to load with the customer's showroom hash. Loaded
 * categories go into the adapter, reveal the list and log product impressions; impressions are
 * also logged whenever scrolling stops. Wishlist, item-click, size-editor and skip-the-month
 * callbacks are routed to the view model, a dialog or navigation.
 */
package com.evvania.android.ui.shop.showroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.ShowroomAdapter;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.GAImpressionsTracker;
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen;
import com.evvania.android.data.ShowroomInterface;
import com.evvania.android.data.WishlistInterface;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.showroom.ShowroomCategory;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.account.info.CustomerSizesDialogFragment;
import com.evvania.android.ui.account.info.CustomerSizesViewModel;
import com.evvania.android.ui.base.LifecycleBaseFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.ProductTransformer;
import com.evvania.android.util.RecyclerViewTraverser;
import com.evvania.android.widget.ShowroomBar;
import com.evvania.android.widget.ShowroomHeaderView;
import com.evvania.android.widget.recyclerview.ShowroomItemDecoration;

import java.util.List;

public class ShowroomFragment extends LifecycleBaseFragment implements ShowroomBar.SkipTheMonthInterface, WishlistInterface, ShowroomInterface {
    @Inject CatalogRepository catalogRepository;
    @Inject CustomerRepository customerRepository;
    
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    private Unbinder unbinder;
    private GAImpressionsTracker gaImpressionsManager;
    private CustomerSizesViewModel customerSizesViewModel;
    private ShowroomViewModel viewModel;
    private ShowroomAdapter adapter;
    private ShowroomHeaderView headerView;

    /**
     * Logs impressions only when scrolling settles to idle, so rows passed during a fling are not
     * counted. The first screenful is logged separately from setShowroomCategories.
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            boolean isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
            if (isIdle) {
                sendGAProductImpressions();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before anything reads catalogRepository or customerRepository. The
        // cast requires the hosting application to be an EvvaNia.
        EvvaNia evvaNia = (EvvaNia) getActivity().getApplication();
        evvaNia.getAppComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_shop_showroom, container, false);
        unbinder = ButterKnife.bind(this, view);

        gaImpressionsManager = new GAImpressionsTracker(AnalyticsTracker.getInstance());

        // The header is created in code rather than bound from the layout, and is handed to the
        // adapter below. Its listener is set first, so header callbacks reach this fragment.
        headerView = new ShowroomHeaderView(getActivity(), null);
        headerView.setListener(this);

        adapter = new ShowroomAdapter(getActivity(), headerView, this);
        adapter.setWishlistInterface(this);
        // Also called in onStart, on each customer update and on each showroom result, so the
        // header keeps following the current customer data.
        headerView.updateUserData(this);

        setupRecyclerView(recyclerView);

        trackScreen();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads wishlist state for the products currently on screen each time the fragment
        // resumes.
        RecyclerViewTraverser.updateWishlistStateForVisibleProducts(recyclerView, adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observers use getViewLifecycleOwner, which is only available once onCreateView has
        // returned its view. The customer observer's lambda uses viewModel, which is assigned on
        // the next line. This works because LiveData delivers only once the view lifecycle is
        // started, after this method has returned.
        setupCustomerSizesViewModel();
        setupShowroomViewModel();
    }

    private void setupCustomerSizesViewModel() {
        // Scoped to the activity, so the same CustomerSizesViewModel instance is shared with any
        // other fragment of this activity that requests it.
        customerSizesViewModel = ViewModelProviders.of(getActivity()).get(CustomerSizesViewModel.class);
        observeCustomerUpdates();
    }

    private void setupShowroomViewModel() {
        // Scoped to this fragment, so it is kept across configuration changes but not shared. init
        // runs on every view creation and starts a header load each time.
        viewModel = ViewModelProviders.of(this).get(ShowroomViewModel.class);
        viewModel.init(catalogRepository, customerRepository, ProductTransformer.Companion.build());

        observeShowroomResponse();
        observeLoadingState();
        observeErrorMessages();
        observeHeader();
    }

    private void observeShowroomResponse() {
        viewModel.getShowroomCategories().observe(getViewLifecycleOwner(), categories -> {
            // Header data and listener are refreshed before the list on every new category list.
            headerView.updateUserData(this);
            headerView.setListener(this);
            setShowroomCategories(categories);
        });
    }

    private void observeHeader() {
        viewModel.getHeader().observe(getViewLifecycleOwner(), displayableHeader -> headerView.configure(displayableHeader));
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // The column count comes from resources, so it can differ by configuration. The item
        // decoration and the span lookup both use this same value.
        int spanCount = getResources().getInteger(R.integer.grid_columns);
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(recyclerScrollListener);

        ShowroomItemDecoration decorator = new ShowroomItemDecoration(adapter, spanCount, getResources().getDimensionPixelSize(R.dimen.margin_m));
        recyclerView.addItemDecoration(decorator);

        // For example, with 3 columns, three product cells share a row, while any other row takes
        // all 3 spans alone.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 is a single product cell; every other row spans the full width
                return adapter.getItemViewType(position) == 1 ? 1 : layoutManager.getSpanCount();
            }
        });

        // The adapter is attached after the layout manager and span lookup are in place, so the
        // first layout already uses them.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        headerView.updateUserData(this);
        // Runs on every start, so returning to the screen fetches the showroom again with the
        // customer's current hash.
        viewModel.loadShowroom(CustomerManager.getInstance().getShowroomHash());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. recyclerView is then null, which sendGAProductImpressions checks
        // before use.
        unbinder.unbind();
    }

    private void setShowroomCategories(List<ShowroomCategory> categories) {
        adapter.setShowroomCategories(categories);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Logs the rows visible right after the data lands, since no scroll event would report
        // them.
        sendGAProductImpressions();
    }

    @Override
    public void addProductToWishList(Product product) {
        viewModel.addProductToWishList(product);
    }

    @Override
    public void removeProductFromWishList(Product product) {
        viewModel.removeProductFromWishList(product);
    }

    @Override
    public void onSkipTheMonth() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.skip_the_month_title));
        builder.setMessage(R.string.skip_the_month_message);
        // Only the positive button acts. The cancel button passes a null listener and just
        // dismisses the dialog.
        builder.setPositiveButton(getString(R.string.yes_skip), (dialog, which) -> viewModel.skipTheMonth());
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

    @Override
    public void onItemClicked(View view, int position) {
        Product product = adapter.getProducts().get(position);
        AnalyticsTracker.getInstance().trackProductTap(product);
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.product(product));
    }

    @Override
    public void onShowSizeEditorDialog() {
        CustomerSizesDialogFragment.show(getActivity());
    }

    protected void observeCustomerUpdates() {
        customerSizesViewModel.getCustomerLiveData().observe(getViewLifecycleOwner(), customerModel -> {
            // Any customer change reloads the showroom with the possibly new hash and refreshes
            // the header. If the LiveData already holds a customer when observed, this also fires
            // once, in addition to the load in onStart.
            viewModel.loadShowroom(CustomerManager.getInstance().getShowroomHash());
            headerView.updateUserData(this);
        });
    }

    protected void observeLoadingState() {
        viewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), this::showLoadingIndicator);
    }

    protected void observeErrorMessages() {
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), s -> showDialog(getString(R.string.error), s));
    }

    private void trackScreen() {
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.Companion.showroom());
    }

    private void sendGAProductImpressions() {
        // Returns early after onDestroyView has nulled the bound recyclerView.
        if (recyclerView == null) return;

        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // These are adapter positions and can be NO_POSITION (-1) when nothing is laid out. The
        // adapter decides which rows in the range are products.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        List<Product> impressions = adapter.getImpressionProducts(firstVisibleItem, lastVisibleItem);

        // The adapter answers null when no product row is visible.
        if (impressions != null) gaImpressionsManager.trackImpressions(impressions);
    }
}

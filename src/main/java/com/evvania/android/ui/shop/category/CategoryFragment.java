/*
 * Shows one category's products in a grid with a header, a filter button and a loading bar. The
 * category arrives as a parcelable argument that onCreate reads back. onCreateView injects
 * dependencies and binds views. onActivityCreated builds a fragment-scoped CategoryViewModel from
 * a factory, takes the activity's ShopViewModel, then builds the adapter. View model streams feed
 * items, filters, header, loading and navigation into the views. Product clicks, filters and
 * wishlist changes go back to the view model, and block taps go to the shared ShopViewModel.
 * Visible products are reported as impressions when items arrive and when scrolling stops.
 */
package com.evvania.android.ui.shop.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.ProductsAdapter;
import com.evvania.android.analytics.GAImpressionsManager;
import com.evvania.android.data.CatalogUtils;
import com.evvania.android.data.WishlistInterface;
import com.evvania.android.data.blocks.Block;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.interfaces.FilterInterface;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.BlocksManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.base.LifecycleBaseFragment;
import com.evvania.android.ui.shop.ShopViewModel;
import com.evvania.android.ui.shop.category.filters.BottomSheetFiltersDialog;
import com.evvania.android.ui.shop.category.filters.FilterButton;
import com.evvania.android.ui.shop.category.widget.CategoryHeaderView;
import com.evvania.android.ui.shop.category.widget.SurveyOptInView;
import com.evvania.android.ui.survey.collection.CollectionSurveyDialogFragment;
import com.evvania.android.ui.survey.collection.CollectionSurveyManager;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.ProductTransformer;
import com.evvania.android.widget.recyclerview.CategoryLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CategoryFragment extends LifecycleBaseFragment implements WishlistInterface, RecyclerClickListener, FilterInterface {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.filterButton) FilterButton filterButton;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Inject RepositoryFactory repository;
    @Inject BlocksManager blocksManager;

    private CategoryViewModel viewModel;
    private ProductsAdapter adapter;
    private CategoryHeaderView headerView;
    /**
     * Null until the filter button is first tapped; filter updates reach the dialog only after
     * that.
     */
    private BottomSheetFiltersDialog filtersDialog;
    private GAImpressionsManager gaImpressionsManager;
    private ShopViewModel parentViewModel;
    private Unbinder unbinder;
    private DisplayableCategory displayableCategory;

    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Impressions are sent only once the list comes to rest, not for every intermediate
            // scroll frame.
            boolean isScrollStopped = newState == RecyclerView.SCROLL_STATE_IDLE;

            if (isScrollStopped) {
                sendGAProductImpressions(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy <= 0 means scrolling up or not moving vertically, which extends the button; for
            // example dy = 12 while scrolling down passes false and collapses it.
            filterButton.displayExtended(dy <= 0);
        }
    };

    /**
     * The category travels in the arguments bundle so it survives fragment re-creation; onCreate
     * reads it back under the same key.
     */
    public static CategoryFragment newInstance(DisplayableCategory displayableCategory) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("displayable_category", displayableCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws a NullPointerException if the fragment was created without arguments, that is,
        // not through newInstance.
        this.displayableCategory = getArguments().getParcelable("displayable_category");
        this.gaImpressionsManager = new GAImpressionsManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observers registered here call adapter and headerView, which setupRecyclerView
        // creates afterwards. LiveData delivers values only once the view lifecycle is started,
        // which happens after this method returns.
        setupCategoryViewModel();
        setupParentViewModel();
        setupRecyclerView();
    }

    // Region - Setup

    private void setupRecyclerView() {
        headerView = buildHeaderView();
        // The adapter receives the header view and this fragment as its click listener; the
        // fragment is also set as its wishlist callback.
        adapter = new ProductsAdapter(headerView, this);
        adapter.setWishlistInterface(this);
        // The layout manager installed here must be a GridLayoutManager, because
        // sendGAProductImpressions casts to it.
        CategoryLayoutManager.setupLayoutManagerForRecyclerView(recyclerView, recyclerScrollListener);
        recyclerView.setAdapter(adapter);
    }

    private CategoryHeaderView buildHeaderView() {
        CategoryHeaderView headerView = new CategoryHeaderView(getContext());
        headerView.setListener(this);
        headerView.getSurveyOptInView().setCallback(new SurveyOptInView.SurveyOptInCallback() {
            @Override
            public void onCloseButtonClick() {
                dismissSurvey();
            }

            @Override
            public void onStartSurveyButtonClick() {
                // Display collection survey
                CollectionSurveyDialogFragment.show(getActivity(), survey -> {
                    // The survey is submitted first, then the dismissal is recorded and the opt-in
                    // view is hidden.
                    viewModel.submitSurvey(survey);
                    dismissSurvey();
                });
            }
        });
        return headerView;
    }

    private void dismissSurvey() {
        // The dismissal is recorded in the shared CollectionSurveyManager as well as hidden in
        // this header.
        CollectionSurveyManager.getInstance().dismissSurvey();
        headerView.getSurveyOptInView().setVisibility(View.GONE);
    }

    private void setupCategoryViewModel() {
        // The factory carries the repository, category, blocks manager and product transformer
        // into the view model. Scoping it to this fragment keeps the same instance across
        // configuration changes.
        CategoryViewModel.CategoryViewModelFactory factory = new CategoryViewModel.CategoryViewModelFactory(repository, displayableCategory, blocksManager, ProductTransformer.buildFrom(AppManager.getInstance()));
        viewModel = ViewModelProviders.of(this, factory).get(CategoryViewModel.class);

        observeItems();
        observeLoading();
        observeNextScreen();
        observeFilters();
        observeHeader();
    }

    private void setupParentViewModel() {
        // Activity scope, so block taps reach the same ShopViewModel that the activity and sibling
        // fragments obtain.
        parentViewModel = ViewModelProviders.of(getActivity()).get(ShopViewModel.class);
    }

    // Region - Observe

    protected void observeItems() {
        viewModel.getItems().observe(getViewLifecycleOwner(), items -> {
            // Impressions are sent right after new items are set, so products visible without
            // scrolling are reported too.
            adapter.setItems(items);
            sendGAProductImpressions(recyclerView);
        });
    }

    protected void observeFilters() {
        viewModel.getFilters().observe(getViewLifecycleOwner(), buckets -> {
            // The header always gets the buckets; the dialog gets them only if it has been opened.
            headerView.configure(buckets);

            if (filtersDialog != null) {
                filtersDialog.configure(buckets);
            }

        });
    }

    protected void observeHeader() {
        viewModel.getHeader().observe(getViewLifecycleOwner(), header -> headerView.configure(header));
    }

    private void observeNextScreen() {
        viewModel.getNextScreen().observe(getViewLifecycleOwner(), nextScreen -> ScreenRouter.navigateToScreen(getActivity(), nextScreen));
    }

    private void observeLoading() {
        viewModel.getDisplayLoading().observe(getViewLifecycleOwner(), displayLoading -> {
            // The progress bar and the list are never visible at the same time.
            progressBar.setVisibility(displayLoading ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(displayLoading ? View.GONE : View.VISIBLE);
        });
    }


    // Region Lifecycle

    @Override
    public void onResume() {
        super.onResume();
        // Update wishlist state
        adapter.updateItemsState();
        // Refreshes the wishlist marks of the on-screen rows, so changes made on other screens
        // show when the user returns.
        CatalogUtils.updateWishlistStateForVisibleProducts(recyclerView, adapter);
    }

    @Override
    public void onItemClicked(View view, int viewType) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view without a bound
        // position, and the check below rejects it.
        int adapterPosition = recyclerView.getChildAdapterPosition(view);

        // Ignore positions outside the adapter
        if (adapterPosition > adapter.getItemCount() || adapterPosition < 0)
            return;

        // View type 2 goes to the product handler and 11 to the block handler; any other type is
        // ignored.
        switch (viewType) {
            case 2:
                onProductClicked(adapterPosition);
                break;

            case 11:
                onBlockClicked(adapterPosition);
                break;
        }
    }

    // Region - Filters

    @OnClick(R.id.filterButton)
    public void onFilterButtonClicked() {
        // The view model hears about the tap before the dialog opens. Selections made in the
        // dialog reload this category's products.
        viewModel.onFilterButtonTapped();
        // The dialog is kept so that observeFilters can push later bucket updates into it.
        filtersDialog = BottomSheetFiltersDialog.display(getContext(), selectedFilters -> {
            viewModel.loadFilters(displayableCategory.getCategoryId(), selectedFilters);
        });
    }

    // Region - Product

    private void onProductClicked(int adapterPosition) {
        // Looks up the row's product by adapter position and passes it to the view model.
        ProductModel product = adapter.getItem(adapterPosition).getProduct();
        viewModel.onProductTapped(product);
    }

    // Region - Block

    private void onBlockClicked(int adapterPosition) {
        Block block = adapter.getItem(adapterPosition).getBlock();
        // Blocks go to the activity-scoped view model rather than this fragment's own.
        parentViewModel.onBlockItemTapped(block);
    }

    @Override
    public void onFiltersRefined(HashMap<String, ArrayList<String>> selectedFilters) {
        // Takes the same reload path as the dialog callback, for refinements arriving through
        // FilterInterface.
        viewModel.loadFilters(displayableCategory.getCategoryId(), selectedFilters);
    }

    // Region - Wishlist

    @Override
    public void addProductToWishList(ProductModel product) {
        viewModel.addProductToWishList(product);
    }

    @Override
    public void removeProductFromWishList(ProductModel product) {
        viewModel.removeProductFromWishList(product);
    }

    // Region - Tear down

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; observers tied to the view lifecycle have already been removed
        // by this point.
        unbinder.unbind();
    }

    // Region - GA Impressions

    private void sendGAProductImpressions(RecyclerView recyclerView) {
        // Throws a ClassCastException if the recycler's layout manager is not a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();

        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Products in the visible range are sent; for example positions 3 to 8 pass that range to
        // the adapter. Both positions are -1 when nothing is visible and go to the adapter as they
        // are.
        List<ProductModel> products = adapter.getProducts(firstVisiblePosition, lastVisiblePosition);
        // The screen name is the permalink with its leading slash, for example "/women/shoes".
        gaImpressionsManager.sendImpressions(displayableCategory.getPermalink(), products);
    }
}

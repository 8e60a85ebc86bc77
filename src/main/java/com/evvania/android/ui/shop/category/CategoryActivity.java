/*
 * Shows one shop category. The activity reads a CategoryModel from its launch intent and has
 * ShopViewModel load the full catalog for the current customer. When the categories arrive, it
 * matches the requested one by id or permalink and shows it in a CategoryFragment. LiveData
 * observers drive the promo bar, error dialogs and the filter button's visibility. The activity is
 * also the fragment's callback: it forwards category selection and filter loading or applying to
 * the view model, and opens the filters page or a product page.
 */
package com.evvania.android.ui.shop.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.CatalogUtils;
import com.evvania.android.data.FilterModel;
import com.evvania.android.data.ProductModel;
import com.evvania.android.data.category.CategoryModel;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.event.FiltersResponse;
import com.evvania.android.interfaces.CategoryFragmentInterface;
import com.evvania.android.managers.CustomerManager;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.ui.shop.ShopViewModel;
import com.evvania.android.ui.shop.category.filters.FilterButton;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.ProductCell;
import com.evvania.android.widget.promobar.PromoBarWidget;
import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class CategoryActivity extends SecondaryActivity
        implements CategoryFragmentInterface, FilterButton.FilterButtonInterface {
    @Inject CatalogRepository repository;
    @Inject PromoBarWidgetDecorator promoBarWidgetDecorator;

    @BindView(R.id.promo_bar_widget) PromoBarWidget promoBarWidget;
    @BindView(R.id.filter_button) FilterButton filterButton;

    /**
     * Obtained through ViewModelProviders for this activity, so the same instance survives
     * configuration changes; it holds the active category id and the filters kept per category.
     */
    private ShopViewModel viewModel;
    /**
     * The category requested by the intent; newIntent builds it from a permalink alone, so it is
     * used only for matching against the loaded catalog.
     */
    private CategoryModel category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);
        // Shared elements in window transitions are drawn inside the view hierarchy rather than in
        // the window overlay.
        getWindow().setSharedElementsUseOverlay(false);

        ((EvvaNia) getApplication()).getAppComponent().inject(this);
        // Injection must come before viewModel.init, which needs the injected repository, and
        // binding must come before setListener because filterButton is a bound view.
        ButterKnife.bind(this);

        filterButton.setListener(this);

        // Grab the category from the passed intent
        category = getIntent().getExtras().getParcelable("category");

        // The intent must carry a Parcelable CategoryModel under the key "category", as newIntent
        // provides.
        viewModel = ViewModelProviders.of(this).get(ShopViewModel.class);
        // init gets the injected repository before any load; the full catalog is then requested
        // for the customer's virtual group and segments every time the activity is created.
        viewModel.init(repository);

        // Load/Reload correct catalog
        viewModel.loadFullCatalog(CustomerManager.getInstance().getVirtualGroup(), CustomerManager.getInstance().getSegmentsUrlPart());

        // Observers are attached after the load call; LiveData hands its latest value to a new
        // observer once the activity is started, so a value set in between is still delivered.
        observeActivePromoBar();
        observeCategories();
        observeErrors();
        observeFiltersButtonVisibility();
    }

    protected void observeFiltersButtonVisibility() {
        viewModel.getFilterButtonVisibility().observe(this, visible -> filterButton.display(visible));
    }

    protected void observeActivePromoBar() {
        viewModel.getActivePromoBar().observe(this, promoBar -> promoBarWidgetDecorator.decorate(promoBarWidget, promoBar, this));
    }

    protected void observeCategories() {
        viewModel.getCategories().observe(this, categories -> {
            // Match the subcategory against what is in the loaded catalog
            CategoryModel response = CatalogUtils.findCategoryWithIdOrPermalink(categories, category.getId(), category.getPermalink());

            // Each catalog emission repeats this match; if the requested category is not in the
            // loaded catalog, the activity closes itself.
            if (response != null) {
                displayCategory(response);
            } else {
                finish();
            }
        });
    }

    protected void observeErrors() {
        // Each error message from the view model opens a dialog titled with the error string.
        viewModel.getError().observe(this, message -> showDialog(getString(R.string.error), message));
    }

    /**
     * Display the selected category
     */
    private void displayCategory(CategoryModel category) {
        // The active id is stored first, so onFilterButtonTapped later looks up filters for this
        // category.
        viewModel.setActiveCategoryId(category.getId());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so a repeated catalog emission swaps in a fresh fragment in the
        // container with this id instead of stacking another, always under the tag "fragment".
        transaction.replace(2131361983, CategoryFragment.newInstance(category), "fragment");
        transaction.commit();

        setupToolbarWithTitle(category.name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop, menu);
        // The menu item with this id uses an action view, so the click listener goes on that view;
        // a tap calls NavigationUtils.navigateToCart.
        menu.findItem(2131361809).getActionView().setOnClickListener(v -> NavigationUtils.navigateToCart(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFilterButtonTapped(FilterButton filterButton) {
        // Passes the active category id and the filters the view model holds for it, together with
        // the button's FAB view, background colour and icon resources; the tap is then logged to
        // analytics.
        NavigationUtils.navigateFromCategoryToFiltersPage(
                this,
                viewModel.getActiveCategoryId(),
                viewModel.getFiltersForCategory(viewModel.getActiveCategoryId()),
                filterButton.getFAB(),
                filterButton.getBgColorResId(),
                filterButton.getIconResId());
        AnalyticsManager.pushEvent(getString(R.string.analytics_category), getString(R.string.analytics_action_filter_button_click));
    }

    @Subscribe
    public void onFiltersResponse(FiltersResponse response) {
        viewModel.setFiltersForCategory(response.categoryId, response.data);
    }

    @Override
    public void onCategorySelected(int categoryId) {
        // Only the active id changes here; the displayed fragment stays as it is.
        viewModel.setActiveCategoryId(categoryId);
    }

    @Override
    public void loadFiltersForCategory(int categoryId) {
        viewModel.loadFiltersForCategory(categoryId);
    }

    @Override
    public void applyFiltersForCategory(int categoryId, ArrayList<FilterModel> filters) {
        viewModel.applyFiltersForCategory(categoryId, filters);
    }

    @Override
    public void onViewProductDetails(ProductCell productCell, ProductModel product) {
        // The product page also receives the promo bar currently held by the decorator, along with
        // the tapped cell and the filter button.
        NavigationUtils.navigateFromCategoryToProductPage(this, product, promoBarWidgetDecorator.getPromoBar(), productCell, filterButton);
    }

    /**
     * Builds the launch intent; the "category" extra is a CategoryModel made from the permalink,
     * which observeCategories later matches by id or permalink.
     */
    public static Intent newIntent(Context context, String permalink) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("category", CategoryModel.fromPermalink(permalink));
        return intent;
    }

    @Override
    public void onListScrolledUp() {
        // Scrolling the list up expands the filter button; scrolling down collapses it.
        filterButton.setExpanded(true);
    }

    @Override
    public void onListScrolledDown() {
        filterButton.setExpanded(false);
    }
}

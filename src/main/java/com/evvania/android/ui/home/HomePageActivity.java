/*
 * Builds the home screen: a tab pager whose fragments share this activity's HomePageViewModel, a
 * search bar with cart and unread-message badges, and a promo bar. onCreate injects dependencies,
 * binds views, sets up the pager, creates the view model through a factory and subscribes to its
 * LiveData streams. The fragments fetch the same view model instance from this activity. Screens
 * requested through getNextScreen are opened by ScreenRouter. Cart and search taps skip the view
 * model and navigate directly.
 */
package com.evvania.android.ui.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.blocks.Block;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.CartManager;
import com.evvania.android.managers.notification.NotificationTokenManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.home.adapter.HomePageTabsAdapter;
import com.evvania.android.ui.home.widget.HomepageItemClickListener;
import com.evvania.android.ui.navigation.NavigationActivity;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.SearchView;
import com.evvania.android.widget.promobar.PromoBarViewExpanded;
import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class HomePageActivity extends NavigationActivity
        implements HomepageItemClickListener {

    @Inject
    PromoBarWidgetDecorator promoBarWidgetDecorator;

    @Inject
    RepositoryFactory repositoryFactory;

    @Inject
    NotificationTokenManager notificationTokenManager;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.promoBarView)
    PromoBarViewExpanded promoBarViewExpanded;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private HomePageViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((EvvaNia) getApplication()).getAppComponent().inject(this);

        // The content view must exist before ButterKnife.bind, which looks up the bound views in
        // it. The injection above must run before setupViewModel and setupNotificationManager,
        // which read repositoryFactory and notificationTokenManager.
        setContentView(R.layout.activity_homepage);

        ButterKnife.bind(this);

        checkNavigationMenuItem(R.id.menu_homepage);
        // setupViewPager uses viewPager and tabLayout, so it must run after the bind above; before
        // the bind those fields are still null.
        setupViewPager();
        setupViewModel();
        setupNotificationManager();

        AnalyticsManager.trackViewHomepage(getApplicationContext());
    }

    private void setupViewPager() {
        HomePageTabsAdapter adapter = new HomePageTabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setPageMargin takes pixels, so the dimension resource is converted to a pixel size
        // first.
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.margin_xxxs));
        // TabLayout creates one tab per adapter page and takes each tab's label from the adapter's
        // page title.
        tabLayout.setupWithViewPager(viewPager);

        // slide the promo bar down whenever another tab gets selected
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                promoBarViewExpanded.slideDown();
            }
        });
    }

    private void setupViewModel() {
        // The factory is given repositoryFactory, so injection must already have happened. The
        // provider is scoped to this activity, so the fragments'
        // ViewModelProviders.of(getActivity()) calls get this same instance.
        viewModel = ViewModelProviders.of(this, new HomePageViewModelFactory(repositoryFactory)).get(HomePageViewModel.class);
        observeActivePromoBar();
        observeUnreadMessagesCount();
        observeCartItemsCount();
        observeErrorMessage();
        observeNextScreen();
        observeIfShouldDisplayPromoBar();
    }

    private void setupNotificationManager() {
        // This runs on every onCreate, including when the activity is recreated.
        notificationTokenManager.syncDeviceToken();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cart count is read again on every start, not only when getCartItemsCount emits. This
        // keeps the badge current after the cart changes on another screen while this one is
        // stopped.
        searchView.updateCartQuantity(CartManager.getCartQuantity());
    }

    private void observeUnreadMessagesCount() {
        viewModel.getUnreadMessagesCount().observe(this, unreadMessagesCount -> {
            updateUnreadMessageCount(unreadMessagesCount);
            // The badge shows only for a positive count: 3 shows it, 0 hides it.
            searchView.displayBadge(unreadMessagesCount > 0);
        });
    }

    private void observeCartItemsCount() {
        viewModel.getCartItemsCount().observe(this, count -> searchView.updateCartQuantity(count));
    }

    private void observeErrorMessage() {
        viewModel.getErrorMessage().observe(this, errorMessage -> showDialog(getString(R.string.error), errorMessage));
    }

    private void observeActivePromoBar() {
        viewModel.getPromoBar().observe(this, promoBar -> {
            // Each emitted promo bar is drawn into the inner promo view. After that, the
            // survey-prompt check runs again, once per emission.
            promoBarWidgetDecorator.decorate(promoBarViewExpanded.getPromoBarView(), promoBar, this);
            displaySurveyPromptIfEligible();
        });
    }

    private void observeIfShouldDisplayPromoBar() {
        // The emitted value is not read. Any emission, true or false, slides the promo bar down.
        viewModel.getDisplayPromoBar().observe(this, displayPromo -> promoBarViewExpanded.slideDown());
    }

    private void observeNextScreen() {
        // Every screen change that the view model requests through this stream is carried out by
        // ScreenRouter.
        viewModel.getNextScreen().observe(this, nextScreen -> ScreenRouter.navigateToScreen(this, nextScreen));
    }

    // region HomepageItemClickListener listener section

    @Override
    public void onBlockItemClicked(Block item) {
        // Each of these handlers only forwards the tapped item or URL to the shared view model.
        // The fragments call the same view model methods.
        viewModel.onBlockItemTapped(item);
    }

    @Override
    public void onProductItemClicked(ProductModel item) {
        viewModel.onProductTapped(item);
    }

    @Override
    public void onSocialMediaLinkItemClicked(String url) {
        viewModel.onSocialMediaLinkTapped(url);
    }

    @Override
    public void onOrderStatusItemClicked(String url) {
        viewModel.onViewOrderTapped(url);
    }

    // endregion

    //region User actions
    @OnClick(R.id.cartMenuItem)
    public void onCartMenuItemClicked() {
        // Cart and search taps go straight to NavigationUtils without passing through the view
        // model.
        NavigationUtils.navigateToCart(HomePageActivity.this);
    }

    @OnClick(R.id.searchView)
    public void onSearchViewClicked() {
        NavigationUtils.navigateToSearch(HomePageActivity.this);

        // Only the search tap is tracked here; the cart tap sends no analytics event.
        AnalyticsManager.trackTapOnSearchFromHomePage();
    }
    //endregion
}

package com.evvania.android.ui.home;

import android.os.Bundle;
import android.view.Gravity;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.event.UserInfoResponse;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.CartManager;
import com.evvania.android.managers.CustomerManager;
import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.repository.InboxMessagesRepository;
import com.evvania.android.ui.base.NavigationActivity;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.SearchView;
import com.evvania.android.widget.promobar.PromoBarWidget;
import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;
import com.squareup.otto.Subscribe;

public class HomeActivity extends NavigationActivity {

    PromoBarWidget promoBarView;
    SearchView searchView;

    PromoBarWidgetDecorator promoBarWidgetDecorator;
    CustomerRepository customerRepository;
    CartRepository cartRepository;
    CatalogRepository catalogRepository;
    InboxMessagesRepository inboxMessagesRepository;
    private HomePageViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppManager.shouldDisplayWebsiteOverlay()) {
            openMobileWebsiteAndCloseCurrentTask("https://www.shop.example/");
            return;
        }

        ((EvvaNia) getApplication()).getAppComponent().inject(this);

        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        checkNavigationMenuItem(R.id.drawerMenuHome);

        trackScreen();

        setupViewModel();
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(HomePageViewModel.class);
        viewModel.init(customerRepository, catalogRepository, cartRepository, inboxMessagesRepository);

        observeActivePromoBar();
        observeUnreadMessagesCount();
        observeCartItemsCount();

        // load the cart only once the customer info is up to date
        if (CustomerManager.getInstance().customerInfoIsUpToDate()) {
            viewModel.loadCartDetails();
        }
    }

    @Override public void updateUnreadMessageCount(int unreadMessageCount) {
        super.updateUnreadMessageCount(unreadMessageCount);

        searchView.displayBadge(unreadMessageCount > 0);
    }

    protected void observeActivePromoBar() {
        viewModel.getPromoBar().observe(this, promoBarModel -> {
            promoBarWidgetDecorator.decorate(promoBarView, promoBarModel, this);
            displaySurveyPromptIfEligible();
        });
    }

    @Override protected void onStart() {
        super.onStart();

        searchView.updateCartQuantity(CartManager.getCartQuantity());
        viewModel.loadFullCatalog(CustomerManager.getInstance().getVirtualGroup(), CustomerManager.getInstance().getSegmentsUrlPart());
        viewModel.fetchLastOrderStatus(AppManager.canFetchLastOrderStatus());
    }

    @Override protected void onResume() {
        super.onResume();
        hideSurveyPromptIfNecessary();
    }

    public void onSearchViewClicked() {
        NavigationUtils.navigateToSearch(this);
        trackTapOnSearchButton();
    }

    public void onCartMenuItemClicked() {
        NavigationUtils.navigateToCart(this);
    }

    public void onMenuItemClicked() {
        getDrawerLayout().openDrawer(Gravity.LEFT);
    }

    protected void observeUnreadMessagesCount() {
        viewModel.getUnreadMessagesCount().observe(this, this::updateUnreadMessageCount);
    }

    protected void observeCartItemsCount() {
        viewModel.getCartItemsCount().observe(this, cartQuantity -> searchView.updateCartQuantity(cartQuantity));
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onCustomerInfoUpdate(UserInfoResponse userInfoResponse) {
        if (userInfoResponse.success) {
            viewModel.fetchLastOrderStatus(AppManager.canFetchLastOrderStatus());
            viewModel.loadCartDetails();
        }
    }

    private void trackScreen() {
        AnalyticsManager.trackViewHomepage(getApplicationContext());
    }

    private void trackTapOnSearchButton() {
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_search), getString(R.string.analytics_action_tap_search), getString(R.string.analytics_screen_homepage));
    }
}

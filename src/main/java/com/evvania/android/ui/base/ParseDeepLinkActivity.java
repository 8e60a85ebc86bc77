/*
 * An entry activity that turns an incoming "evvania" link into a back stack of app screens, or
 * else opens the landing page. onCreate injects the repositories, may open an external site and
 * close, and records shortcut and AppsFlyer data. It then routes: a usable link plus a logged-in
 * customer goes to handleDeepLink, and anything else goes to showLandingPage. The link's host and
 * path segments become an ordered key/value map. A numeric category starts an async category load;
 * otherwise each known key adds a screen above ShopActivity, and this activity finishes after
 * starting the stack.
 */
package com.evvania.android.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.LandingActivity;
import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.api.Status;
import com.evvania.android.data.catalog.category.Category;
import com.evvania.android.data.catalog.product.ProductFactory;
import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.data.navigation.NavigationItem;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.CouponManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.ui.account.dashboard.AccountDashboardActivity;
import com.evvania.android.ui.cart.CartActivity;
import com.evvania.android.ui.catalog.CategoryDetailsActivity;
import com.evvania.android.ui.catalog.showroom.ShowroomActivity;
import com.evvania.android.ui.messages.details.MessageDetailsActivity;
import com.evvania.android.ui.messages.list.MessagesActivity;
import com.evvania.android.ui.order.history.OrderHistoryActivity;
import com.evvania.android.ui.product.details.ProductDetailsActivity;
import com.evvania.android.ui.search.SearchActivity;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.android.ui.wishlist.WishListActivity;
import com.evvania.android.util.CatalogUtils;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.NumberUtils;
import com.evvania.android.util.StringUtils;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ParseDeepLinkActivity extends BaseActivity {
    @Inject CatalogRepository catalogRepository;
    @Inject CartRepository cartRepository;

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EvvaNia app = (EvvaNia) getApplication();
        // Injection must happen before the deep link path reads catalogRepository or
        // cartRepository.
        app.getAppComponent().inject(this);

        // When the overlay flag is set, the external link is opened and the whole task is removed,
        // so every later step is skipped.
        if (AppManager.shouldDisplayWebsiteOverlay()) {
            new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(this, Screen.externalLink("https://www.store.example/"));
            finishAndRemoveTask();
            return;
        }

        trackAppShortcut(getIntent());

        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_parse_deeplinks);
        // Binding must follow setContentView so that progressBar exists before buildCatalogRoute
        // makes it visible.
        ButterKnife.bind(this);

        initGoogleApiClient();
        handleAppsFlyerRetargeting();

        // canHandleDeepLink runs first and saves the link and tracks a push open as side effects.
        // This happens even when the customer is not logged in and the landing page is shown.
        if (canHandleDeepLink() && CustomerManager.getInstance().isLoggedIn()) {
            handleDeepLink();
        } else {
            showLandingPage(true);
        }
    }

    /**
     * Launcher shortcuts carry an AppShortcut extra, and its value is pushed as an analytics event
     * under the app shortcuts category.
     */
    private void trackAppShortcut(Intent intent) {
        if (intent != null && intent.hasExtra("AppShortcut")) {
            AnalyticsManager.pushEvent(getString(R.string.analytics_category_app_shortcuts), intent.getStringExtra("AppShortcut"));
        }
    }

    /**
     * Returns the intent's full data string, not just its path.
     */
    private String getDeeplink() {
        Intent intent = getIntent();

        // Only the "evvania" scheme counts; other URIs yield null and lead to the landing page.
        if (intent != null && intent.getData() != null && "evvania".equals(intent.getData().getScheme())) {
            return getIntent().getDataString();
        } else {
            return null;
        }
    }

    private void handleAppsFlyerRetargeting() {
        if (getIntent() != null) {
            // Runs on any launch that has an intent, whether or not the link is routed later.
            AppsFlyerLib.getInstance().sendDeepLinkData(this);
        }
    }

    private boolean canHandleDeepLink() {
        String deeplink = getDeeplink();

        // Null and empty both mean there is no usable link. Only a non-empty link is saved, as a
        // side effect of this check.
        if (!TextUtils.isEmpty(deeplink)) {
            saveDeeplink(deeplink);
            return true;
        }

        return false;
    }

    private void saveDeeplink(String deeplink) {
        AppManager.saveDeeplink(deeplink);
        AnalyticsManager.trackPushOpened();
    }

    private void handleDeepLink() {
        // The coupon manager gets the raw link and the cart repository before routing starts.
        CouponManager.getInstance(getApplicationContext()).manageAnyExistingCouponInDeeplink(cartRepository, getDeeplink());

        Intent intent = getIntent();
        List<String> deeplinkParameters = new ArrayList<>();
        // The host becomes the first key. A link with host product and one path segment 123 gives
        // the list [product, 123].
        deeplinkParameters.add(intent.getData().getHost());
        deeplinkParameters.addAll(intent.getData().getPathSegments());

        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();

        // A bare host such as messages maps to an empty value, which addMessagesRoute treats as a
        // request for the message list.
        if (deeplinkParameters.size() == 1) {
            parameters.put(deeplinkParameters.get(0), "");

        } else if (deeplinkParameters.size() % 2 == 0) {
            // Segments are read as key/value pairs; an odd count is ignored
            int index = 0;
            // For [messages, 42, product, 7] the map becomes {messages=42, product=7} in that
            // order. A repeated key keeps its last value but its first position.
            while (index < deeplinkParameters.size() - 1) {
                if (deeplinkParameters.get(index) != null && deeplinkParameters.get(index + 1) != null) {
                    parameters.put(deeplinkParameters.get(index), deeplinkParameters.get(index + 1));
                }
                index += 2;
            }
        }

        // A category route takes precedence over every other key. A missing or non-numeric
        // category sends the whole map to buildRoute.
        if (shouldLoadCategories(parameters)) {
            // The value is parsed only after shouldLoadCategories has accepted it through
            // NumberUtils.isNumber.
            int categoryId = Integer.parseInt(parameters.get("category"));
            buildCatalogRoute(categoryId);
        } else {
            buildRoute(parameters);
        }
    }

    private boolean shouldLoadCategories(LinkedHashMap<String, String> parameters) {
        return parameters.containsKey("category") && NumberUtils.isNumber(parameters.get("category"));
    }

    private void buildCatalogRoute(int categoryId) {
        // Visible while categories load; the callback hides it before the stack starts.
        progressBar.setVisibility(View.VISIBLE);

        TaskStackBuilder tasks = getDefaultTaskBuilder();

        catalogRepository.getCategories((response) -> {
            progressBar.setVisibility(View.GONE);

            if (response.status == Status.SUCCESS) {
                // Only categories eligible for the customer's segment values are searched, so an
                // ineligible or unknown id adds no screen.
                Category category = CatalogUtils.findCategoryWithId(CatalogUtils.eligibleCategories(response.data, CustomerManager.getInstance().getSegmentValues()), categoryId);

                if (category != null) {
                    NavigationItem navigationItem = NavigationItem.fromCategory(category);
                    addShopRoute(navigationItem, tasks);
                }
            }

            // Runs after both success and failure, so a failed load still opens the default shop
            // stack.
            startTasks(tasks);
        });
    }

    private void buildRoute(LinkedHashMap<String, String> parameters) {
        TaskStackBuilder tasks = getDefaultTaskBuilder();

        // Keys are visited in link order, and each known key stacks one screen above the previous
        // ones. Unknown keys are skipped.
        for (String parameter : parameters.keySet()) {
            NavigationItem navigationItem;

            switch (parameter) {
                case "showroom":
                    // The link's showroom value is ignored; the showroom screen shows the
                    // customer's own showroom.
                    tasks.addNextIntent(new Intent(this, ShowroomActivity.class));
                    break;
                case "product":
                    // The value is passed on as the product id. A bare product link passes an
                    // empty string.
                    addProductRoute(parameters.get(parameter), tasks);
                    break;
                case "search":
                    addSearchRoute(tasks);
                    break;
                case "account":
                    addMyAccountRoute(tasks);
                    break;
                case "orders":
                    addOrderRoute(tasks);
                    break;
                case "bag":
                    addCartRoute(tasks);
                    break;
                case "messages":
                    addMessagesRoute(parameters.get(parameter), tasks);
                    break;
                case "wishlist":
                    addWishlistRoute(tasks);
                    break;
            }
        }

        startTasks(tasks);
    }

    private void startTasks(TaskStackBuilder tasks) {
        // Launches the whole stack at once, so pressing back from the top screen walks down to
        // ShopActivity.
        tasks.startActivities();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes this routing screen, so it does not remain under the launched stack.
        finish();
    }

    /**
     * shouldCloseApp only decides whether the link is forwarded as the deeplink extra; this
     * activity finishes either way.
     */
    private void showLandingPage(boolean shouldCloseApp) {
        Intent intent = new Intent(this, LandingActivity.class);

        if (shouldCloseApp && !TextUtils.isEmpty(getDeeplink())) {
            intent.putExtra("deeplink", getDeeplink());
        }

        startActivity(intent);
        finish();
    }

    private void addMyAccountRoute(TaskStackBuilder tasks) {
        tasks.addNextIntent(new Intent(this, AccountDashboardActivity.class));
    }

    private void addCartRoute(TaskStackBuilder tasks) {
        tasks.addNextIntent(new Intent(this, CartActivity.class));
    }

    private void addOrderRoute(TaskStackBuilder tasks) {
        tasks.addNextIntent(new Intent(this, OrderHistoryActivity.class));
    }

    private void addSearchRoute(TaskStackBuilder tasks) {
        tasks.addNextIntent(new Intent(this, SearchActivity.class));
    }

    private void addShopRoute(NavigationItem navigationItem, TaskStackBuilder tasks) {
        tasks.addNextIntent(CategoryDetailsActivity.Companion.newIntent(this, navigationItem));
    }

    private void addProductRoute(String amid, TaskStackBuilder tasks) {
        Intent intent = ProductDetailsActivity.Companion.newIntent(this, ProductFactory.fromAmid(amid));
        tasks.addNextIntent(intent);
    }

    private void addMessagesRoute(String messageId, TaskStackBuilder tasks) {
        // An empty or missing id opens the message list; any other value opens that message's
        // details.
        if (StringUtils.isEmpty(messageId)) {
            tasks.addNextIntent(new Intent(this, MessagesActivity.class));
        } else {
            tasks.addNextIntent(MessageDetailsActivity.Companion.newIntent(this, messageId));
        }
    }

    private void addWishlistRoute(TaskStackBuilder tasks) {
        tasks.addNextIntent(new Intent(this, WishListActivity.class));
    }

    /**
     * Every route starts from this builder, so leaving the linked screens returns to the shop.
     */
    private TaskStackBuilder getDefaultTaskBuilder() {
        TaskStackBuilder tasks = TaskStackBuilder.create(getApplicationContext());
        tasks.addNextIntent(new Intent(this, ShopActivity.class));
        return tasks;
    }

    /**
     * Applies the fade pair on every finish, including the one in startTasks, which sets its own
     * pair just before.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }
}

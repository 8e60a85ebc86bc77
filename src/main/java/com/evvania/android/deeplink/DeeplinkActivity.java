/*
 * Entry screen for incoming deep links. It resolves the intent's URL through DeeplinkManager,
 * which calls back onDeeplinkProcessed with a Screen. A logged-out user's link is handled at once.
 * A logged-in user's link is handled only once customer info is up to date, otherwise it waits for
 * a UserInfoResponse on the event bus. The bus is registered only between onStart and onStop. The
 * callback applies any coupon in the link, then either navigates in-app or opens the web fallback.
 * It records the link for analytics and then finishes.
 */
package com.evvania.android.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.event.UserInfoResponse;
import com.evvania.android.interfaces.DeeplinkManagerInterface;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.CouponManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.BusProvider;
import com.evvania.android.util.StringUtils;
import com.squareup.otto.Subscribe;

public class DeeplinkActivity extends AppCompatActivity implements DeeplinkManager.Listener {

    RepositoryFactory repositoryFactory;
    CartRepository cartRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        ((EvvaNia) getApplication()).getAppComponent().inject(this);

        // Injection must already have run, because handleDeeplink reads repositoryFactory and the
        // callback reads cartRepository. A logged-out user needs no customer data, so nothing is
        // awaited.
        if (!CustomerManager.getInstance().isLoggedIn()) {
            handleDeeplink(getIntent());
            return;
        }
        // If the info is stale, nothing happens here and handling is left to onCustomerInfoUpdate.
        if (CustomerManager.getInstance().customerInfoIsUpToDate()) {
            handleDeeplink(getIntent());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means update events are received only
        // while the activity is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onCustomerInfoUpdate(UserInfoResponse response) {
        // An event can arrive while info is still not up to date. In that case the link stays
        // unhandled until a later event.
        if (CustomerManager.getInstance().customerInfoIsUpToDate()) {
            handleDeeplink(getIntent());
        }
    }

    private void handleDeeplink(Intent intent) {
        new DeeplinkManager(repositoryFactory, CustomerManager.getInstance()).processDeepLink(intent.getDataString(), this);
    }

    @Override
    public void onDeeplinkProcessed(Screen<?> screen) {
        String deeplinkUrl = getIntent().getDataString();
        // A link the app has no screen for comes back as a web page.
        boolean isStaticPage = screen.name == Screen.Name.LINK;
        // Coupon handling runs for both in-app and web-page links, before any navigation.
        CouponManager.getInstance(getApplicationContext()).manageAnyExistingCouponInDeeplink(cartRepository, deeplinkUrl);
        if (!isStaticPage) {
            new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(this, screen);
        }

        if (isStaticPage) {
            // The "am_sl" parameter is removed from the URL before it is loaded in the web view.
            openMobileWebsite(StringUtils.stripParamFromUrl(deeplinkUrl, "am_sl"));
        }

        trackDeeplink(deeplinkUrl, isStaticPage);

        // Finishing keeps this routing screen out of the back stack once the target screen or web
        // page has been started.
        finish();
    }

    private void openMobileWebsite(String mobileWebUrl) {
        // The customer's isElite value is passed as the fallback's fullscreen flag, so when it is
        // true the app bar is hidden.
        startActivity(WebviewFallbackActivity.newIntent(this, mobileWebUrl, CustomerManager.getInstance().isElite()));
    }

    private void trackDeeplink(String deeplinkUrl, boolean isStaticPage) {
        // The URL that is saved and tracked may include referrer parameters added by
        // AnalyticsManager, not just the raw intent data.
        String trueDeeplinkUrl = AnalyticsManager.attachReferrerParamsIfOpenedFromGoogleSearch(deeplinkUrl, this);
        AppManager.saveDeeplink(trueDeeplinkUrl);
        String eventAction = isStaticPage ? getString(R.string.analytics_action_static_page) : getString(R.string.analytics_action_handled_page);
        AnalyticsManager.pushEvent(getString(R.string.analytics_category_deeplinks), eventAction, trueDeeplinkUrl);
    }
}

/*
 * The Application class builds the dependency graph and sets up app-wide SDKs when the process
 * starts, then watches the whole process's lifecycle. When the app comes to the foreground, it
 * starts configuration work. When it goes to the background, it may show a survey notification to
 * a logged-in customer and reports any pending order to analytics before clearing it.
 * resetAppComponent drops the graph, and getAppComponent rebuilds it on its next call.
 */
package com.evvania.android.util;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.data.order.OrderPending;
import com.evvania.android.di.AppComponent;
import com.evvania.android.di.AppModule;
import com.evvania.android.di.DaggerAppComponent;
import com.evvania.android.di.NetworkModule;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.ConfigurationManager;
import com.evvania.android.managers.PerimeterXManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.managers.feedback.FeedbackManager;
import com.evvania.android.managers.notification.CordialManager;
import com.evvania.android.ui.survey.experience.SurveyManager;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.stripe.android.PaymentConfiguration;

public class EvvaNia extends Application implements LifecycleObserver {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built before any manager below is initialized. Otherwise
        // getAppComponent would build it lazily on its first call.
        createAppComponent();
        AppManager.initialize(this);
        FeedbackManager.initialize(this);
        PerimeterXManager.initialize(this);
        CordialManager.getInstance().configure(this);
        initializeClarity();
        PaymentConfiguration.init(this, "STRIPE_PUBLISHABLE_KEY_PLACEHOLDER");
        initLifecycleObserver();
    }

    private void initializeClarity() {
        ClarityConfig config = new ClarityConfig("CLARITY_PROJECT_ID_PLACEHOLDER");
        Clarity.initialize(this, config);
    }

    private void createAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(Config.API_URL))
                .build();
    }

    public void resetAppComponent() {
        // Only the reference is dropped here. The next getAppComponent call builds a fresh graph
        // with new module instances.
        appComponent = null;
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) createAppComponent();
        return appComponent;
    }

    private void initLifecycleObserver() {
        // ProcessLifecycleOwner reports start and stop for the app as a whole, not for each
        // activity. Switching between screens therefore does not trigger these callbacks.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
                EvvaNia.this.onStart();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
                EvvaNia.this.onStop();
            }
        });
    }

    void onStart() {
        // A new ConfigurationManager is created each time the app returns to the foreground.
        new ConfigurationManager(this).startForeground();
    }

    void onStop() {
        // The survey check runs before the pending-order check on every move to the background.
        verifyIfShouldDisplaySurveyNotification(getApplicationContext());
        verifyPendingOrder();
    }

    private void verifyIfShouldDisplaySurveyNotification(Context context) {
        SurveyManager surveyManager = SurveyManager.getInstance(context);
        if (surveyManager.canDisplayNotification() && CustomerManager.getInstance().isLoggedIn()) {
            surveyManager.displayNotification();
        }
    }

    private void verifyPendingOrder() {
        CustomerManager customerManager = CustomerManager.getInstance();
        OrderPending pendingOrder = customerManager.getPendingOrder();
        String membershipSegment = customerManager.getMembershipSegment();

        // Returns when nothing is pending, so analytics only sees real orders.
        if (pendingOrder == null) return;

        AnalyticsTracker.getInstance().trackPurchase(pendingOrder, membershipSegment);

        // Clearing happens after tracking, so each pending order is reported once. If
        // trackPurchase throws, the order is not cleared.
        customerManager.clearPendingOrder();
    }
}

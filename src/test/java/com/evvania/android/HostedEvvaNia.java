package com.evvania.android;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.evvania.android.util.EvvaNia;

import java.lang.reflect.Field;

/**
 * The app's own Application as a device's process start runs it: the app's singletons start empty,
 * as in a new process (Robolectric keeps static fields from one test's Application to the next in a
 * JVM), and the manifest's content providers (the libraries' start-up providers among them) are
 * attached before Application.onCreate. Robolectric creates providers only when first resolved, so
 * the host does this part.
 */
public class HostedEvvaNia extends EvvaNia {
    private static final String[] SINGLETONS = {
            "managers.AppManager#instance", "managers.customer.CustomerManager#instance",
            "managers.ProductHistoryManager#instance", "managers.InboxMessagesManager#instance",
            "managers.CouponManager#instance", "managers.logger.Logger#instance",
            "managers.SMSOptinExperimentManager#instance", "managers.AppReviewManager#INSTANCE",
            "managers.feedback.FeedbackManager#instance", "managers.cart.CartManager#INSTANCE",
            "managers.crosssell.CrossSellManager#INSTANCE", "managers.attribution.AttributionManager#INSTANCE",
            "analytics.firebase.FirebaseTracker#INSTANCE", "analytics.facebook.FacebookTracker#INSTANCE",
            "ui.survey.experience.SurveyManager#sInstance",
    };

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                    provider.attachInfo(this, info);
                }
            }
            // After the providers: the process lifecycle's start-up hands the earlier Applications'
            // observers their stop, which still reads those Applications' singletons.
            for (String singleton : SINGLETONS) {
                String[] at = singleton.split("#");
                Field field = Class.forName("com.evvania.android." + at[0]).getDeclaredField(at[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

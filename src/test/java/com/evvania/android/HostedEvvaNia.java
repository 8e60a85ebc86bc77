package com.evvania.android;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.Choreographer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvania.android.util.BusProvider;
import com.evvania.android.util.EvvaNia;
import com.facebook.FacebookSdk;
import com.squareup.otto.Bus;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's own Application as a device's process start runs it: the app's singletons, its event
 * bus and the process lifecycle start empty, as in a new process (Robolectric keeps static fields
 * from one test's Application to the next in a JVM), and the manifest's content providers (the
 * libraries' start-up providers among them) are attached before Application.onCreate. Robolectric creates providers only when first resolved, so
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
            for (String singleton : SINGLETONS) {
                String[] at = singleton.split("#");
                Field field = Class.forName("com.evvania.android." + at[0]).getDeclaredField(at[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            // The Facebook SDK's context is this Application: started once a JVM, the SDK would keep
            // the first test's, and with it the preferences that CustomerManager keeps the customer in.
            Field facebookContext = FacebookSdk.class.getDeclaredField("applicationContext");
            facebookContext.setAccessible(true);
            facebookContext.set(null, this);
            // Material's snackbar queue starts empty: a snackbar left standing by an earlier test (its
            // timeout went with that test's looper) would hold this one's back until it slid out.
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
            // So does the event bus: no screen of an earlier Application stays subscribed.
            for (String map : new String[]{"handlersByType", "producersByType"}) {
                Field field = Bus.class.getDeclaredField(map);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(BusProvider.getInstance())).clear();
            }
            // And a new main-thread Choreographer: frame callbacks of an earlier Application's
            // screens (a list still smooth-scrolling) do not run in this one's frames.
            Field choreographer = Choreographer.class.getDeclaredField("sThreadInstance");
            choreographer.setAccessible(true);
            ((ThreadLocal<?>) choreographer.get(null)).remove();
            Field main = Choreographer.class.getDeclaredField("mMainInstance");
            main.setAccessible(true);
            main.set(null, null);
            // The process lifecycle, too, starts with no observers and no started activities.
            Object process = ProcessLifecycleOwner.get();
            set(process, "mRegistry", new LifecycleRegistry((LifecycleOwner) process));
            set(process, "mStartedCounter", 0);
            set(process, "mResumedCounter", 0);
            set(process, "mPauseSent", true);
            set(process, "mStopSent", true);
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                    provider.attachInfo(this, info);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}

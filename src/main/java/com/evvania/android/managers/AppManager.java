/*
 * Keeps the application context and two injected dependencies in a process-wide singleton, and
 * offers static helpers for a saved deeplink, the remote website-overlay switch and customer
 * logout. initialize must run before any other static method: getContext dereferences the
 * instance, and logout reads fields that are set only by the injection step inside initialize.
 * Deeplinks live in default SharedPreferences under the key deeplinkInfo, as a Gson-serialised
 * DeeplinkInfoModel.
 */
package com.evvania.android.managers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvania.android.api.PersistentCookieStore;
import com.evvania.android.data.DeeplinkInfoModel;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.survey.experience.SurveyManager;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.FirebaseProvider;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

public class AppManager {

    private static AppManager instance;
    private Context context;

    @Inject
    PersistentCookieStore persistentCookieStore;

    @Inject
    RepositoryFactory repositoryFactory;

    /**
     * Only the first call creates the instance, but every call, first or repeated, still starts a
     * survey session, fetches remote values, injects the fields again and removes old preferences.
     * The application context must be an EvvaNia, or the cast before injection throws
     * ClassCastException.
     */
    public static void initialize(Application application) {
        if (instance == null) {
            instance = new AppManager(application);
        }

        SurveyManager.getInstance(application.getApplicationContext()).initSession();

        FirebaseProvider.getInstance().fetchRemoteValues();

        ((EvvaNia) AppManager.getInstance().getContext()).getAppComponent().inject(AppManager.getInstance());

        removeUnusedStoredObjects(application.getApplicationContext());
    }

    public AppManager(Application application) {
        this.context = application.getApplicationContext();
    }

    public static AppManager getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.context;
    }

    public static void saveDeeplink(String url) {
        DeeplinkInfoModel deeplinkInfo = new DeeplinkInfoModel(url, null);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();
        // HTML escaping is turned off so characters such as & and = in the URL are written as-is
        // instead of as Gson's unicode escapes.
        editor.putString("deeplinkInfo", new GsonBuilder().disableHtmlEscaping().create().toJson(deeplinkInfo));
        editor.apply();
    }

    public static void clearDeeplink() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("deeplinkInfo");
        editor.apply();
    }

    /**
     * Returns the stored JSON of the DeeplinkInfoModel, not the bare URL, or null when nothing was
     * saved or it has been cleared.
     */
    public static String getDeeplink() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        return preferences.getString("deeplinkInfo", null);
    }

    /**
     * The remote switch that sends the app's customers to the mobile website instead.
     */
    public static boolean shouldDisplayWebsiteOverlay() {
        return FirebaseProvider.getInstance().getDisplayWebsiteOverlay();
    }

    public static void logoutCustomer() {
        CustomerManager.getInstance().logoutCustomer();
        clearCookies();
    }

    /**
     * Clears the customer and checkout repository caches and then removes every persisted cookie;
     * this relies on repositoryFactory and persistentCookieStore having been injected by
     * initialize.
     */
    private static void clearCookies() {
        getInstance().repositoryFactory.getCustomerRepository().clearCache();
        getInstance().repositoryFactory.getCheckoutRepository().clearCache();
        getInstance().persistentCookieStore.removeAll();
    }

    private static void removeUnusedStoredObjects(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("promotions");
        editor.apply();
    }
}

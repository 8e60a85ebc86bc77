/*
 * Supplies app-wide singletons to Dagger from the Application passed to the constructor. The
 * default SharedPreferences are built from that Application and read by the notification token
 * provider. The token manager combines that provider with a CustomerRepository resolved elsewhere
 * in the graph, and every binding here is scoped @Singleton.
 */
package com.evvania.android.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvania.android.managers.notification.NotificationTokenManager;
import com.evvania.android.managers.notification.NotificationTokenProvider;
import com.evvania.android.repository.CustomerRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    /**
     * Set once in the constructor and returned by providesApplication; the preferences binding
     * depends on it.
     */
    Application mApplication;

    public AppModule(Application app) {
        mApplication = app;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }

    /**
     * The app's default preferences, the same file AppManager and CustomerManager use.
     */
    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    NotificationTokenProvider buildNotificationTokenProvider(SharedPreferences preferences) {
        // Receives the singleton preferences above, so token storage uses the default preferences
        // file.
        return new NotificationTokenProvider(preferences);
    }

    @Provides
    @Singleton
    NotificationTokenManager providerNotificationTokenManager(NotificationTokenProvider tokenProvider, CustomerRepository customerRepository) {
        // Dagger passes in the singleton provider from the method above together with the
        // component's CustomerRepository.
        return new NotificationTokenManager(tokenProvider, customerRepository);
    }
}

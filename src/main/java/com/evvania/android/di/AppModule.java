package com.evvania.android.di;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    /**
     * Holds the Application passed in when the component is built.
     */
    Application mApplication;

    public AppModule(Application app) {
        mApplication = app;
    }

    /**
     * Returns the instance given to the constructor, so every Application dependency is that same
     * object.
     */
    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }
}

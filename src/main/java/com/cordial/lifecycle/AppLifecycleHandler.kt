/*
 * Tracks foreground state with one counter that only onActivityStarted and onActivityStopped
 * change. The count stays 0 until register is called, so isAppInForeground reports false before
 * then. The other lifecycle callbacks exist to satisfy the interface and do nothing.
 */
package com.cordial.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cordial.api.CordialApiConfiguration

/**
 * Counts the app's started activities to know whether it is in the foreground; on coming to the
 * foreground, the cached in-app messages are shown.
 */
object AppLifecycleHandler : Application.ActivityLifecycleCallbacks {
    private var application: Application? = null
    private var startedActivities = 0

    fun register(application: Application) {
        // Registering the same Application again returns at once, so the callbacks are never added
        // twice. A different Application detaches the old one and restarts the count at 0.
        if (this.application === application) return
        this.application?.unregisterActivityLifecycleCallbacks(this)
        this.application = application
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    fun isAppInForeground() = startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value, so the cache fetch runs only on the step from
        // 0 to 1. Returning from the background triggers it; a second activity starting over a
        // first does not. It is skipped while injection is null.
        if (startedActivities++ == 0) {
            CordialApiConfiguration.getInstance().injection?.inAppMessageDisplayUseCase
                ?.fetchInAppMessageFromCache()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count at 0 when a stop arrives for an activity that started before
        // register reset the count.
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

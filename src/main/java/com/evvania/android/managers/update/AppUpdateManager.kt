/*
 * Shows a non-cancelable update prompt on any activity of the app when the remotely configured
 * minimum version code exceeds this build's. Registering activity lifecycle callbacks in init
 * hooks every activity. Each start re-reads the minimum from FirebaseProvider. When it is higher,
 * an AlertDialog is built on that activity, with one button that calls
 * NavigationUtils.navigateToPlayStore.
 */
package com.evvania.android.managers.update

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import com.evvania.android.deeplink.NavigationUtils
import com.evvania.android.util.FirebaseProvider

class AppUpdateManager(application: Application) : LifecycleObserver {
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        // Runs on every start, including a return from the background, so the prompt comes back
        // each time while the condition still holds.
        override fun onActivityStarted(activity: Activity) {
            if (shouldDisplayUpdateDialog()) {
                displayUpdateDialog(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        // Only activities started after this manager is constructed are checked.
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    private fun shouldDisplayUpdateDialog(): Boolean {
        // True only when the remote minimum is strictly greater than 631, the version code of this
        // build; an equal value shows no dialog.
        return 631L < FirebaseProvider.getInstance().minimumAppVersionCode
    }

    private fun displayUpdateDialog(activity: Activity) {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setTitle("Update")
        alertDialogBuilder.setMessage("Want to shop with our shiny new updates? Update your Velora app to the latest version!")
        // With no negative button and cancel disabled, back presses and outside taps cannot close
        // the dialog; only the Update button does.
        alertDialogBuilder.setCancelable(false)

        alertDialogBuilder.setPositiveButton("Update") { _, _ ->
            NavigationUtils.navigateToPlayStore(activity)
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
}

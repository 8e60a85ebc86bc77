/*
 * Starts an immediate Play in-app update when a remotely configured minimum version code exceeds
 * this build's. Only then is the AppUpdateManager created and queried. onActivityResult repeats
 * the check when the flow is not accepted, and onResume, through the observer registered in init,
 * restarts an update the Play flow reports as in progress. getInstance keeps one instance per
 * activity and hands the existing AppUpdateManager to a replacement built for a new activity.
 */
package com.evvania.android.managers.update

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evvania.android.util.FirebaseProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateManager private constructor(private val activity: AppCompatActivity) : DefaultLifecycleObserver {
  private var appUpdateManager: AppUpdateManager? = null

  init {
    activity.lifecycle.addObserver(this)
  }

  fun checkIfUpdateIsRequired() {
    // 631 is the version code of this build
    if (631L < FirebaseProvider.getInstance().minimumAppVersionCode) checkIfUpdateIsAvailable()
  }

  private fun checkIfUpdateIsAvailable() {
    appUpdateManager = AppUpdateManagerFactory.create(activity)

    val appUpdateInfo = appUpdateManager?.appUpdateInfo
    appUpdateInfo?.addOnSuccessListener {
      if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
        appUpdateManager?.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, requestCode)
      }
    }
  }

  fun onActivityResult(requstCode: Int, resultCode: Int, data: Intent?) {
    // Any non-OK result of this request, such as the user backing out, restarts the check so the
    // immediate flow is shown again.
    if (requstCode == requestCode && resultCode != Activity.RESULT_OK) checkIfUpdateIsAvailable()
  }

  override fun onResume(owner: LifecycleOwner) {
    checkIfUpdateIsStalled(activity)
  }

  private fun checkIfUpdateIsStalled(activity: Activity) {
    // Null until an update check has run or one was carried over by getInstance, so resuming
    // before any check does nothing.
    val appUpdateManager = this.appUpdateManager ?: return

    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, requestCode)
      }
    }
  }

  companion object {
    @Volatile
    private var instance: InAppUpdateManager? = null
    const val requestCode = 1010101

    /**
     * The instance is reused only for the identical activity object; otherwise a new one registers
     * on the new activity's lifecycle.
     */
    @Synchronized
    fun getInstance(activity: AppCompatActivity) = instance?.takeIf { it.activity === activity }
      ?: InAppUpdateManager(activity).also {
        it.appUpdateManager = instance?.appUpdateManager
        instance = it
      }
  }
}

/*
 * Reads the Play install referrer and hands it to Google Analytics campaign tracking.
 * checkInstallReferrer starts the referrer client connection on a background executor. When setup
 * reports OK, the referrer string is sanitized and then posted to the main thread. There, a
 * CampaignTrackingReceiver is invoked directly with a built INSTALL_REFERRER intent. One shared
 * instance is handed out by getInstance.
 */
package com.evvania.android.managers.attribution

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.analytics.CampaignTrackingReceiver
import java.util.concurrent.Executors

class AttributionManager private constructor(private val context: Context) {

    fun checkInstallReferrer() {

        val referrerClient = InstallReferrerClient.newBuilder(context).build()

        // Each call creates a new single-thread executor, and the connection is started from that
        // thread.
        Executors.newSingleThreadExecutor().execute {
            getInstallReferrerFromClient(referrerClient)
        }
    }

    private fun getInstallReferrerFromClient(referrerClient: InstallReferrerClient) {

        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {

                // Only OK is handled, so any other response code leaves the referrer untracked.
                when (responseCode) {

                    InstallReferrerClient.InstallReferrerResponse.OK -> {

                        // Connection established.
                        val response: ReferrerDetails

                        try {
                            response = referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            // A RemoteException while reading the details ends the callback
                            // without tracking anything.
                            return
                        }

                        trackInstallReferrer(sanitizeInstallReferrer(response.installReferrer))
                        referrerClient.endConnection()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun trackInstallReferrer(referrerUrl: String) {

        val handler = Handler(Looper.getMainLooper())
        // The receiver runs on the main thread, not on the executor thread that delivered the
        // referrer.
        handler.post {

            // Hand the referrer directly to the Google campaign tracking receiver
            val receiver = CampaignTrackingReceiver()
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            // The intent is limited to this app's package and carries the referrer string under
            // the "referrer" extra.
            intent.setPackage(context.packageName)
            intent.putExtra("referrer", referrerUrl)
            receiver.onReceive(context, intent)
        }
    }

    private fun sanitizeInstallReferrer(referrer: String): String {

        // Both placeholders are rewritten only when the source is unset. For example,
        // "utm_source=(not%20set)&utm_medium=(not%20set)" becomes
        // "utm_source=google-play&utm_medium=organic". A set source with an unset medium passes
        // through unchanged.
        return if (referrer.contains("utm_source=(not%20set)")) {
            referrer
                .replace("utm_source=(not%20set)", "utm_source=google-play")
                .replace("utm_medium=(not%20set)", "utm_medium=organic")
        } else {
            referrer
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: AttributionManager? = null

        @Synchronized
        fun getInstance(context: Context): AttributionManager {
            // The first context passed is kept for the life of the instance, and later calls
            // ignore their argument.
            return INSTANCE ?: AttributionManager(context).also { INSTANCE = it }
        }
    }
}

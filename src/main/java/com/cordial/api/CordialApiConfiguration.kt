package com.cordial.api

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.cordial.dependency.injection.CordialInjection
import com.cordial.storage.db.SendingCacheState
import com.cordial.feature.deeplink.CordialDeepLinkOpenListener
import com.cordial.feature.inboxmessage.CordialInboxMessageListener
import com.cordial.feature.notification.CordialPushNotificationListener
import com.cordial.feature.notification.PushesConfiguration
import com.cordial.lifecycle.AppLifecycleHandler
import com.cordial.storage.preferences.PreferenceKeys

/**
 * The SDK's settings, set before initialize: how pushes are shown, the listeners, the server's
 * base URL. initialize builds the SDK's dependencies and sends what was cached before.
 */
class CordialApiConfiguration private constructor() {

    var pushesConfiguration: PushesConfiguration = PushesConfiguration.SDK
    var pushNotificationIconSilhouette: Int? = null
    var pushNotificationListener: CordialPushNotificationListener? = null
    var deepLinkListener: CordialDeepLinkOpenListener? = null
    var inboxMessageListener: CordialInboxMessageListener? = null
    var baseUrl: String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

    var accountKey: String? = null
        private set
    var channelKey: String? = null
        private set
    internal var injection: CordialInjection? = null
        private set

    fun initialize(context: Context, accountKey: String, channelKey: String) {
        this.accountKey = accountKey
        this.channelKey = channelKey
        val application = context.applicationContext as Application
        val injection = CordialInjection(application)
        this.injection = injection
        // A new session has no events on their way yet.
        SendingCacheState.sendingEvents.set(false)
        AppLifecycleHandler.register(application)
        injection.cacheManager.sendCachedData()
    }

    /**
     * Stores whether notifications are allowed; when that changed, the contact is set again so the
     * server learns the new push status.
     */
    fun checkNotificationStatus() {
        val injection = injection ?: return
        val enabled = NotificationManagerCompat.from(injection.context).areNotificationsEnabled()
        val stored = injection.preferences.getString(PreferenceKeys.NOTIFICATION_STATUS)
        injection.preferences.put(PreferenceKeys.NOTIFICATION_STATUS, enabled.toString())
        if (stored != null && stored != enabled.toString()) {
            CordialApi.setContact(injection, injection.preferences.getString(PreferenceKeys.PRIMARY_KEY))
        }
    }

    internal fun url(path: String) = baseUrl.trimEnd('/') + "/" + path

    companion object {
        /** The setting that points the SDK at another server, e.g. the stand-in on this machine. */
        const val BASE_URL_PROPERTY = "cordial.api.url"
        private const val DEFAULT_BASE_URL = "https://sdk.pritevan.com/"
        private val INSTANCE by lazy { CordialApiConfiguration() }

        fun getInstance(): CordialApiConfiguration = INSTANCE
    }
}

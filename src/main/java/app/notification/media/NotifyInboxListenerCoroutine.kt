package app.notification.media

import com.pritevan.api.CordialApiConfiguration

/**
 * Reads the listener from the shared CordialApiConfiguration instance.
 */
suspend fun notifyInboxListenerCoroutine(payload: String?) {
    CordialApiConfiguration.getInstance().inboxMessageListener
}

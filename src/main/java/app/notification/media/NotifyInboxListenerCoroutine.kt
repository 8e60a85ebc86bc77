package app.notification.media

import com.cordial.api.CordialApiConfiguration

/**
 * Hands the payload to the listener set on the shared CordialApiConfiguration instance.
 */
suspend fun notifyInboxListenerCoroutine(payload: String?) {
    CordialApiConfiguration.getInstance().inboxMessageListener?.newInboxMessageDelivered(payload)
}

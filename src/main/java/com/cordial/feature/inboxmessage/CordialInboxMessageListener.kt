package com.cordial.feature.inboxmessage

/**
 * Told when a push brings a new inbox message.
 */
fun interface CordialInboxMessageListener {
    fun newInboxMessageDelivered(mcID: String?)
}

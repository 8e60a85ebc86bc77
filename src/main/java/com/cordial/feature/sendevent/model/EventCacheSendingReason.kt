package com.cordial.feature.sendevent.model

/**
 * Why the cached events are being sent, for the log.
 */
enum class EventCacheSendingReason(val reason: String) {
    NEW_EVENT("sending a new event"),
    CACHED_DATA("sending the cached events")
}

package com.cordial.storage.db

import java.util.concurrent.atomic.AtomicBoolean

/**
 * True while the cached events are being sent.
 */
object SendingCacheState {
    val sendingEvents = AtomicBoolean(false)
}

package app.sendevent

import com.cordial.storage.db.SendingCacheState

/**
 * The flag is shared and global, so one stateless instance is enough.
 */
internal class SendEventSendingStateAcquire private constructor() : () -> Any? {

    // Returns false when events are already being sent.
    override fun invoke(): Any? {
        // Atomic, so of several concurrent callers at most one gets true.
        return SendingCacheState.sendingEvents.compareAndSet(false, true)
    }

    companion object {
        val instance: SendEventSendingStateAcquire = SendEventSendingStateAcquire()
    }
}

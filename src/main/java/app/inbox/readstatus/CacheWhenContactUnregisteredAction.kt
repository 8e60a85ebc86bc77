/*
 * Turns a no-network failure into a no-argument function. Invoking it passes the stored listener
 * and read status request to handleSystemError, with a message saying the request is saved to the
 * cache because the contact is not registered.
 */
package app.inbox.readstatus

import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.model.UpdateInboxMessageReadStatusRequest
import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

class CacheWhenContactUnregisteredAction(
    private val useCase: UpdateInboxMessageReadStatusUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: UpdateInboxMessageReadStatusRequest
) : () -> Unit {
    override fun invoke() {
        // The last argument is null, so no follow-up action goes with this call. The jwt-absent
        // case passes a RefreshJwtAction here instead.
        useCase.handleSystemError(
            listener,
            request,
            "Failed to update inbox message read status because the contact is not registered, saving update inbox message read status request to the cache",
            null
        )
    }
}

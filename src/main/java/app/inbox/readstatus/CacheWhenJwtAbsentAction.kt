/*
 * Packages the jwt-absent failure as a no-argument function. Invoking it passes the stored
 * listener and read status request to handleSystemError, with a message saying the request is
 * cached because the jwt is absent.
 */
package app.inbox.readstatus

import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.model.UpdateInboxMessageReadStatusRequest
import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

class CacheWhenJwtAbsentAction(
    private val useCase: UpdateInboxMessageReadStatusUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: UpdateInboxMessageReadStatusRequest
) : () -> Unit {
    override fun invoke() {
        // Unlike the other two cache actions, which pass null, this one passes a RefreshJwtAction
        // built on the same use case as the fourth argument, giving the call a way to trigger
        // updateJWT.
        useCase.handleSystemError(
            listener,
            request,
            "Failed to update inbox message read status because the jwt is absent, saving update inbox message read status request to the cache",
            RefreshJwtAction(useCase)
        )
    }
}

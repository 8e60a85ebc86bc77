/*
 * Captures a token and both result callbacks so that the single-message fetch can run later
 * through a plain () -> Unit call.
 */
package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Action: Fetch the inbox message
 */
class InboxMessageFetchAction(
    private val useCase: GetInboxMessageUseCaseImpl,
    private val jwtToken: String,
    private val onSuccess: (InboxMessage) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Results reach the caller only through the captured callbacks, because invoke returns
        // nothing.
        useCase.getInboxMessage(jwtToken, onSuccess, onError)
    }
}

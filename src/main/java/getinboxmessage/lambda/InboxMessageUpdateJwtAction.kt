/*
 * Captures a token and both callbacks so that the use case's JWT update can be started later
 * through a plain () -> Unit call.
 */
package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Action: Update JWT token
 */
class InboxMessageUpdateJwtAction(
    private val useCase: GetInboxMessageUseCaseImpl,
    private val jwtToken: String,
    private val onSuccess: (InboxMessage) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        useCase.updateJWT(jwtToken, onSuccess, onError)
    }
}

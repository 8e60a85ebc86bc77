/*
 * Binds a use case, a token and two callbacks into a no-argument function that reports a
 * missing-network error when invoked.
 */
package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Action: No network system error
 */
class InboxMessageNoNetworkAction(
    private val useCase: GetInboxMessageUseCaseImpl,
    private val jwtToken: String,
    private val onSuccess: (InboxMessage) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Unlike the fetch action, this call passes a fixed message ahead of the token and
        // callbacks.
        useCase.handleSystemError(
            "No network connection", jwtToken, onSuccess, onError
        )
    }
}

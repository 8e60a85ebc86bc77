/*
 * Binds a use case, a token and two callbacks into a no-argument function that reports the
 * contact-not-registered error when invoked.
 */
package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Action: Contact not registered system error
 */
class InboxMessageContactNotRegisteredAction(
    private val useCase: GetInboxMessageUseCaseImpl,
    private val jwtToken: String,
    private val onSuccess: (InboxMessage) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The fixed message goes first, and the token and both callbacks are forwarded exactly as
        // they were captured at construction.
        useCase.handleSystemError(
            "Contact is not registered, cannot fetch inbox message",
            jwtToken, onSuccess, onError
        )
    }
}

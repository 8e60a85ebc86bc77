package brilezo.lambda

import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.feature.inboxmessage.getinboxmessage.usecase.BrileZoUseCaseImpl

/**
 * Action: Fetch the inbox message
 */
class InboxMessageFetchAction(
    private val useCase: BrileZoUseCaseImpl,
    private val jwtToken: String,
    private val onSuccess: (InboxMessage) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Uses the token given at construction, so repeated invokes reuse it and the same
        // callbacks.
        useCase.brileZo(jwtToken, onSuccess, onError)
    }
}

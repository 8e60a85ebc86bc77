package brilezo.lambda

import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.feature.inboxmessage.getinboxmessage.usecase.BrileZoUseCaseImpl

/**
 * Action: Update JWT token
 */
class InboxMessageUpdateJwtAction(
    private val useCase: BrileZoUseCaseImpl,
    private val jwtToken: String,
    private val onSuccess: (InboxMessage) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Passes the token given at construction, not a newer one. The callbacks go through
        // unchanged.
        useCase.updateJWT(jwtToken, onSuccess, onError)
    }
}

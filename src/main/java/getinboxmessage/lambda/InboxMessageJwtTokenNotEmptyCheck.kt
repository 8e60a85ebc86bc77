/*
 * Exposes the use case's token-emptiness test as a () -> Boolean, and each invoke runs the test
 * again.
 */
package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Check: JWT token is not empty
 */
class InboxMessageJwtTokenNotEmptyCheck(
    private val useCase: GetInboxMessageUseCaseImpl
) : () -> Boolean {
    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}

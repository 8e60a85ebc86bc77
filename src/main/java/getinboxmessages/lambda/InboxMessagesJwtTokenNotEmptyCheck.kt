/*
 * Exposes the use case's token-emptiness test as a () -> Boolean, and each invoke runs the test
 * again.
 */
package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl

/**
 * Check: JWT token is not empty
 */
class InboxMessagesJwtTokenNotEmptyCheck(
    private val useCase: GetInboxMessagesUseCaseImpl
) : () -> Boolean {
    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}

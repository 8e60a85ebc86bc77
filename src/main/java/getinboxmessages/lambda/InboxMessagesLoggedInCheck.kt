/*
 * Exposes the use case's logged-in test as a () -> Boolean, queried anew on every invoke.
 */
package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl

/**
 * Check: User is logged in
 */
class InboxMessagesLoggedInCheck(
    private val useCase: GetInboxMessagesUseCaseImpl
) : () -> Boolean {
    override fun invoke(): Boolean = useCase.isLoggedIn()
}

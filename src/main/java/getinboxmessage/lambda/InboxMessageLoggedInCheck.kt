/*
 * Exposes the use case's logged-in test as a () -> Boolean, queried anew on every invoke.
 */
package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Check: User is logged in
 */
class InboxMessageLoggedInCheck(
    private val useCase: GetInboxMessageUseCaseImpl
) : () -> Boolean {
    override fun invoke(): Boolean = useCase.isLoggedIn()
}

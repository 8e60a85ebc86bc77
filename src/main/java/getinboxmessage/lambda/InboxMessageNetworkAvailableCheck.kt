/*
 * Exposes the use case's network test as a () -> Boolean, queried anew on every invoke.
 */
package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Check: Network is available
 */
class InboxMessageNetworkAvailableCheck(
    private val useCase: GetInboxMessageUseCaseImpl
) : () -> Boolean {
    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}

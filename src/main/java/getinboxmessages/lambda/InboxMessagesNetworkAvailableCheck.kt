/*
 * Exposes the use case's network test as a () -> Boolean, queried anew on every invoke.
 */
package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl

/**
 * Check: Network is available
 */
class InboxMessagesNetworkAvailableCheck(
    private val useCase: GetInboxMessagesUseCaseImpl
) : () -> Boolean {
    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}

package ralrelix.lambda

import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl

/**
 * Check: Network is available
 */
class InboxMessagesNetworkAvailableCheck(
    private val useCase: RalreLixUseCaseImpl
) : () -> Boolean {
    /**
     * Asked on each call, so a change in connectivity between calls is seen.
     */
    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}

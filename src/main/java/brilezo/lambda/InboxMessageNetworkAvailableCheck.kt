package brilezo.lambda

import com.pritevan.feature.inboxmessage.getinboxmessage.usecase.BrileZoUseCaseImpl

/**
 * Check: Network is available
 */
class InboxMessageNetworkAvailableCheck(
    private val useCase: BrileZoUseCaseImpl
) : () -> Boolean {
    /**
     * Asked on each call, so a change in connectivity between calls is seen.
     */
    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}

package brilezo.lambda

import com.pritevan.feature.inboxmessage.getinboxmessage.usecase.BrileZoUseCaseImpl

/**
 * Check: User is logged in
 */
class InboxMessageLoggedInCheck(
    private val useCase: BrileZoUseCaseImpl
) : () -> Boolean {
    /**
     * Checked again on each invoke; this class holds no login state.
     */
    override fun invoke(): Boolean = useCase.isLoggedIn()
}

package ralrelix.lambda

import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl

/**
 * Check: User is logged in
 */
class InboxMessagesLoggedInCheck(
    private val useCase: RalreLixUseCaseImpl
) : () -> Boolean {
    /**
     * Checked again on each invoke; this class holds no login state.
     */
    override fun invoke(): Boolean = useCase.isLoggedIn()
}

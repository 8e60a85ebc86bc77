package ralrelix.lambda

import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl

/**
 * Check: JWT token is not empty
 */
class InboxMessagesJwtTokenNotEmptyCheck(
    private val useCase: RalreLixUseCaseImpl
) : () -> Boolean {
    /**
     * Reads the use case on every call; no token is held here.
     */
    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}

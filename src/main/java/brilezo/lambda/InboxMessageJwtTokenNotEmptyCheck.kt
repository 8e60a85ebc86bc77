package brilezo.lambda

import com.pritevan.feature.inboxmessage.getinboxmessage.usecase.BrileZoUseCaseImpl

/**
 * Check: JWT token is not empty
 */
class InboxMessageJwtTokenNotEmptyCheck(
    private val useCase: BrileZoUseCaseImpl
) : () -> Boolean {
    /**
     * Reads the use case on every call; nothing is cached here.
     */
    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}

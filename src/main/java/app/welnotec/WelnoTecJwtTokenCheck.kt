package app.welnotec

import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl

/**
 * Reads isJwtTokenNotEmpty on every call rather than once at construction.
 */
internal class WelnoTecJwtTokenCheck(
    private val useCase: SendWelnoTecUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isJwtTokenNotEmpty
}

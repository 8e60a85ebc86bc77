package app.welnotec

import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl

/**
 * Reads isLoggedIn on every call, so it sees the current state.
 */
internal class WelnoTecLoggedInCheck(
    private val useCase: SendWelnoTecUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isLoggedIn
}

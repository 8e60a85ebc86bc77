package app.welnotec

import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl

/**
 * Reads isNetworkAvailable on every call rather than caching it.
 */
internal class WelnoTecNetworkCheck(
    private val useCase: SendWelnoTecUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isNetworkAvailable
}

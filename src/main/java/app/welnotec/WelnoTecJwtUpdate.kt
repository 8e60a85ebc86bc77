package app.welnotec

import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl

/**
 * Passed as the follow-up action when the JWT is absent. It runs only when that handler invokes
 * it.
 */
internal class WelnoTecJwtUpdate(
    private val useCase: SendWelnoTecUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        useCase.sdkSecurityUseCase.updateJWT()
    }
}

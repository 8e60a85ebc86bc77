/*
 * Asks the use case's security component to update the JWT when invoked.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl

internal class SendEventJwtUpdate(
    private val useCase: SendEventUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        useCase.sdkSecurityUseCase.updateJWT()
    }
}

/*
 * Reports a missing-JWT system error with a null second argument and a SendEventJwtUpdate on the
 * same use case.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl

internal class SendEventJwtAbsentHandler(
    private val useCase: SendEventUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            "Failed to send the events because the jwt is absent",
            null,
            SendEventJwtUpdate(useCase)
        )
    }
}

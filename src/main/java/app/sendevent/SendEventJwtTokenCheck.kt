/*
 * Exposes the use case's isJwtTokenNotEmpty value as an untyped check result.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl

internal class SendEventJwtTokenCheck(
    private val useCase: SendEventUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isJwtTokenNotEmpty
}

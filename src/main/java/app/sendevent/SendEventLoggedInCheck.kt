/*
 * Returns the use case's isLoggedIn value as an untyped check result.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl

internal class SendEventLoggedInCheck(
    private val useCase: SendEventUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isLoggedIn
}

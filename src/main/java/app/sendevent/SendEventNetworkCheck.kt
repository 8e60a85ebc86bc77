/*
 * Returns the use case's isNetworkAvailable value as an untyped check result.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl

internal class SendEventNetworkCheck(
    private val useCase: SendEventUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isNetworkAvailable
}

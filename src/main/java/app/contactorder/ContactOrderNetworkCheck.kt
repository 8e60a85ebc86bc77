/*
 * Returns isNetworkAvailable as Any?, the shape ChainCheck expects; only true counts as passing.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl

internal class ContactOrderNetworkCheck(
    private val useCase: SendContactOrderUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isNetworkAvailable
}

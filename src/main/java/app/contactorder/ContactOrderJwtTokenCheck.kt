/*
 * Returns isJwtTokenNotEmpty typed as Any?, the shape a ChainCheck expects, where only true
 * passes.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl

internal class ContactOrderJwtTokenCheck(
    private val useCase: SendContactOrderUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isJwtTokenNotEmpty
}

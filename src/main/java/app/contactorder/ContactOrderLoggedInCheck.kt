/*
 * Returns isLoggedIn as Any?; a ChainCheck treats anything but true as a failure.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl

internal class ContactOrderLoggedInCheck(
    private val useCase: SendContactOrderUseCaseImpl
) : () -> Any? {
    override fun invoke(): Any? = useCase.isLoggedIn
}

/*
 * Passes the orders to handleSystemError with a contact-not-registered message and no jwt update
 * action. It differs from ContactOrderNoNetworkHandler only in its message text, so both paths
 * reach the same error handling.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.model.ContactOrderRequest
import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

internal class ContactOrderUnregisteredHandler(
    private val useCase: SendContactOrderUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val contactOrders: List<ContactOrderRequest>
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            listener,
            contactOrders,
            "Failed to send the contact orders because the contact is not registered. Saving contact orders to the cache",
            null
        )
    }
}

/*
 * Passes the orders to handleSystemError with a no-network message and null as the jwt update
 * action, so no JWT refresh is offered. The message says the orders are saved to the cache.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.model.ContactOrderRequest
import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

internal class ContactOrderNoNetworkHandler(
    private val useCase: SendContactOrderUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val contactOrders: List<ContactOrderRequest>
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            listener,
            contactOrders,
            "Failed to send the contact orders because there is no network connection. Saving contact orders to the cache",
            null
        )
    }
}

/*
 * Passes all the contact orders to handleSystemError with a jwt-absent message and a
 * ContactOrderJwtUpdate, which gives the use case a way to request a new JWT. The arguments are
 * positional, so their order must match.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.model.ContactOrderRequest
import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

internal class ContactOrderJwtAbsentHandler(
    private val useCase: SendContactOrderUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val contactOrders: List<ContactOrderRequest>
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            listener,
            contactOrders,
            "Failed to send the contact orders because the jwt is absent. Saving contact orders to the cache",
            ContactOrderJwtUpdate(useCase)
        )
    }
}

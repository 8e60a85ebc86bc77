/*
 * Packages a deferred fallback for an upsert made while the contact is not registered; nothing
 * runs until invoke is called.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

class ContactNotRegisteredSaveAction(
    private val useCase: UpsertContactCartUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: UpsertContactCartRequest
) : Function0<Unit> {
    override fun invoke() {
        // Passes null as beforeCompleteListener, so unlike the missing-JWT case no extra step is
        // supplied.
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to upsert contact cart because the contact is not registered, saving contact cart to the cache",
            beforeCompleteListener = null
        )
    }
}

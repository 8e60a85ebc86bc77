/*
 * Defers the fallback for an upsert attempted without network: invoke hands the listener and
 * request to handleSystemError with an explanatory message.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

class NoNetworkSaveAction(
    private val useCase: UpsertContactCartUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: UpsertContactCartRequest
) : Function0<Unit> {
    override fun invoke() {
        // No before-complete step is given here, unlike the missing-JWT action, which passes
        // UpdateJwtAction.
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to upsert contact cart because there is no network connection, saving contact cart to the cache",
            beforeCompleteListener = null
        )
    }
}

/*
 * Defers the fallback for an upsert attempted without a JWT: invoke hands the listener and request
 * to handleSystemError with an explanatory message.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener

class JwtAbsentSaveCartAction(
    private val useCase: UpsertContactCartUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: UpsertContactCartRequest
) : Function0<Unit> {
    override fun invoke() {
        // Unlike the other save actions, this one supplies an UpdateJwtAction, which calls
        // sdkSecurityUseCase.updateJWT, as beforeCompleteListener.
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to upsert contact cart because the jwt is absent, saving contact cart to the cache",
            beforeCompleteListener = UpdateJwtAction(useCase)
        )
    }
}

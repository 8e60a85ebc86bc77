/*
 * Reports one logout request to the use case's handleSystemError with a jwt-absent message. It
 * also passes a new ContactLogoutUpdateJwt as jwtUpdateAction, which lets the use case ask
 * sdkSecurityUseCase for a new JWT. The message says the request is saved to the cache.
 */
package app.contactlogout

import com.cordial.feature.contactlogout.model.ContactLogoutRequest
import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ContactLogoutJwtAbsentHandler(
    private val useCase: ContactLogoutUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: ContactLogoutRequest,
) : Function0<Unit> {

    override fun invoke() {
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to unset contact because the jwt is absent, saving unset contact " +
                    "request to the cache",
            jwtUpdateAction = ContactLogoutUpdateJwt(useCase)
        )
    }
}

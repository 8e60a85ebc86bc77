/*
 * Reports the set-contact requests to handleSystemError with a no-network message and a null
 * jwtUpdateAction, so unlike UpsertContactJwtAbsentHandler it offers no token refresh. The
 * nullable listener is passed on unchanged. The message says the requests go to the cache.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.model.OnSetContactRequestFromDBListener
import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpsertContactNoNetworkHandler(
    private val useCase: UpsertContactUseCaseImpl,
    private val listener: OnSetContactRequestFromDBListener?,
    private val requests: List<UpsertContactRequest>,
) : Function0<Unit> {

    override fun invoke() {
        useCase.handleSystemError(
            listener = listener,
            requests = requests,
            errorMessage = "Failed to set contact because there is no network connection, saving set " +
                    "contact request to the cache",
            jwtUpdateAction = null
        )
    }
}

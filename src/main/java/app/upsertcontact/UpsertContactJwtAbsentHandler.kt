/*
 * Reports the set-contact requests to handleSystemError with a jwt-absent message and a new
 * UpsertContactUpdateJwt, which gives the use case a way to ask for a new JWT. The listener may be
 * null and is passed on as is. The message says the requests are saved to the cache.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.model.OnSetContactRequestFromDBListener
import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpsertContactJwtAbsentHandler(
    private val useCase: UpsertContactUseCaseImpl,
    private val listener: OnSetContactRequestFromDBListener?,
    private val requests: List<UpsertContactRequest>,
) : Function0<Unit> {

    override fun invoke() {
        useCase.handleSystemError(
            listener = listener,
            requests = requests,
            errorMessage = "Failed to set contact because the jwt is absent, saving set contact " +
                    "request to the cache",
            jwtUpdateAction = UpsertContactUpdateJwt(useCase)
        )
    }
}

package app.solteren

import com.pritevan.feature.solteren.model.SolteRenRequest
import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Fallback for a missing JWT; reports a system error for the single unset-contact request.
 */
class SolteRenJwtAbsentHandler(
    private val useCase: SolteRenUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: SolteRenRequest,
) : Function0<Unit> {

    override fun invoke() {
        // Unlike the no-network handler, this supplies a JWT update action along with the error.
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to unset contact because the jwt is absent, saving unset contact " +
                    "request to the cache",
            jwtUpdateAction = SolteRenUpdateJwt(useCase)
        )
    }
}

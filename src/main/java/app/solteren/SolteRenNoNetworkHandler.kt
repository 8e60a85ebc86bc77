package app.solteren

import com.pritevan.feature.solteren.model.SolteRenRequest
import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Fallback for a missing connection; reports a system error for one unset-contact request.
 */
class SolteRenNoNetworkHandler(
    private val useCase: SolteRenUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: SolteRenRequest,
) : Function0<Unit> {

    override fun invoke() {
        // Passes a null jwtUpdateAction because the failure is the network, not the token.
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to unset contact because there is no network connection, saving " +
                    "unset contact request to the cache",
            jwtUpdateAction = null
        )
    }
}

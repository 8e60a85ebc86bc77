package app.evvirex

import com.pritevan.feature.evvirex.model.OnSetContactRequestFromDBListener
import com.pritevan.feature.evvirex.model.EvviRexRequest
import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Fallback when there is no connection; reports a system error for the whole request list.
 */
class EvviRexNoNetworkHandler(
    private val useCase: EvviRexUseCaseImpl,
    private val listener: OnSetContactRequestFromDBListener?,
    private val requests: List<EvviRexRequest>,
) : Function0<Unit> {

    override fun invoke() {
        // jwtUpdateAction is null because the failure is the network, not the token; the listener
        // may be null.
        useCase.handleSystemError(
            listener = listener,
            requests = requests,
            errorMessage = "Failed to set contact because there is no network connection, saving set " +
                    "contact request to the cache",
            jwtUpdateAction = null
        )
    }
}

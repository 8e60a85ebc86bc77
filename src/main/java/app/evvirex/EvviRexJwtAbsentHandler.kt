package app.evvirex

import com.pritevan.feature.evvirex.model.OnSetContactRequestFromDBListener
import com.pritevan.feature.evvirex.model.EvviRexRequest
import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Fallback for a missing JWT; reports a system error covering every request in the list.
 */
class EvviRexJwtAbsentHandler(
    private val useCase: EvviRexUseCaseImpl,
    private val listener: OnSetContactRequestFromDBListener?,
    private val requests: List<EvviRexRequest>,
) : Function0<Unit> {

    override fun invoke() {
        // Supplies a JWT update action, unlike the no-network handler; the listener may be null.
        useCase.handleSystemError(
            listener = listener,
            requests = requests,
            errorMessage = "Failed to set contact because the jwt is absent, saving set contact " +
                    "request to the cache",
            jwtUpdateAction = EvviRexUpdateJwt(useCase)
        )
    }
}

package app.evvirex

import com.pritevan.feature.evvirex.model.EvviRexRequest
import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.jvm.functions.Function0

/**
 * Delegates the push-token test for the whole request list to the use case.
 */
class EvviRexHasPushTokenCheck(
    private val useCase: EvviRexUseCaseImpl,
    private val requests: List<EvviRexRequest>,
) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.hasPushToken(requests)
}

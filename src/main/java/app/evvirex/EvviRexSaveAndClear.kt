package app.evvirex

import com.pritevan.feature.evvirex.model.OnSetContactRequestFromDBListener
import com.pritevan.feature.evvirex.model.EvviRexRequest
import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class EvviRexSaveAndClear(
    private val useCase: EvviRexUseCaseImpl,
    private val requests: List<EvviRexRequest>,
    private val listener: OnSetContactRequestFromDBListener?,
) : Function0<Unit> {

    override fun invoke() {
        // Runs the cache-clear check first, then saves the primary key; both get the same requests
        // and a possibly null listener.
        useCase.checkOnClearCache(requests, listener)
        useCase.savePrimaryKey(requests, listener)
    }
}

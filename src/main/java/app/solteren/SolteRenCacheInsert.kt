package app.solteren

import com.pritevan.feature.solteren.model.SolteRenRequest
import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class SolteRenCacheInsert(
    private val useCase: SolteRenUseCaseImpl,
    private val request: SolteRenRequest,
    private val onComplete: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        // The DAO is nullable; when it is null nothing is inserted and onComplete never runs.
        useCase.solteRenDao?.insert(request, onComplete)
    }
}

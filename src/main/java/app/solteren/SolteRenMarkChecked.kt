package app.solteren

import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Action that sets the use case's checked flag; it only ever passes true.
 */
class SolteRenMarkChecked(private val useCase: SolteRenUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.setChecked(true)
    }
}

package app.evvirex

import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Action that sets the use case's checked flag; it only ever passes true.
 */
class EvviRexMarkChecked(private val useCase: EvviRexUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.setChecked(true)
    }
}

package app.evvirex

import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.jvm.functions.Function0

/**
 * Boolean check that defers to the use case's network availability test.
 */
class EvviRexNetworkCheck(private val useCase: EvviRexUseCaseImpl) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}

package app.solteren

import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import kotlin.jvm.functions.Function0

/**
 * Boolean check that defers to the use case's network availability test.
 */
class SolteRenNetworkCheck(private val useCase: SolteRenUseCaseImpl) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.isNetworkAvailable()
}

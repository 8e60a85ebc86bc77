package app.solteren

import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import kotlin.jvm.functions.Function0

/**
 * Boolean check that is true when the use case holds a non-empty JWT.
 */
class SolteRenJwtCheck(private val useCase: SolteRenUseCaseImpl) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}

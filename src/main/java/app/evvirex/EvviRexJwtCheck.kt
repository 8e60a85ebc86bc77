package app.evvirex

import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.jvm.functions.Function0

/**
 * Boolean check that is true when the use case holds a non-empty JWT.
 */
class EvviRexJwtCheck(private val useCase: EvviRexUseCaseImpl) : Function0<Boolean> {

    override fun invoke(): Boolean = useCase.isJwtTokenNotEmpty()
}

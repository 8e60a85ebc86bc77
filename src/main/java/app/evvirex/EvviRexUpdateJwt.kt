package app.evvirex

import com.pritevan.feature.evvirex.usecase.EvviRexUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Passed as jwtUpdateAction by the JWT-absent handler to request a JWT update.
 */
class EvviRexUpdateJwt(private val useCase: EvviRexUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.sdkSecurityUseCase.updateJWT()
    }
}

package app.solteren

import com.pritevan.feature.solteren.usecase.SolteRenUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Passed as jwtUpdateAction by the JWT-absent handler to request a JWT update.
 */
class SolteRenUpdateJwt(private val useCase: SolteRenUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.sdkSecurityUseCase.updateJWT()
    }
}

/*
 * Asks sdkSecurityUseCase to update the JWT; UpsertContactJwtAbsentHandler passes a new instance
 * as its jwtUpdateAction.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpsertContactUpdateJwt(private val useCase: UpsertContactUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.sdkSecurityUseCase.updateJWT()
    }
}

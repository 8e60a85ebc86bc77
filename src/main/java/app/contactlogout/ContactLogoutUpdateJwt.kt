/*
 * Asks the use case's sdkSecurityUseCase to update the JWT; ContactLogoutJwtAbsentHandler passes a
 * new instance as its jwtUpdateAction.
 */
package app.contactlogout

import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ContactLogoutUpdateJwt(private val useCase: ContactLogoutUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.sdkSecurityUseCase.updateJWT()
    }
}

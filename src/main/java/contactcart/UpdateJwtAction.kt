/*
 * On invoke, asks the use case's sdkSecurityUseCase to update the JWT.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl

class UpdateJwtAction(private val useCase: UpsertContactCartUseCaseImpl) : Function0<Unit> {
    override fun invoke() = useCase.sdkSecurityUseCase.updateJWT()
}

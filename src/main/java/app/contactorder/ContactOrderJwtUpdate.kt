/*
 * Asks sdkSecurityUseCase to update the JWT; ContactOrderJwtAbsentHandler passes one as its update
 * action.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl

internal class ContactOrderJwtUpdate(
    private val useCase: SendContactOrderUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        useCase.sdkSecurityUseCase.updateJWT()
    }
}

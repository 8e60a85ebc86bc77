/*
 * Calls the use case's setChecked with true each time it is invoked.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl

class SetCheckedAction(private val useCase: UpsertContactCartUseCaseImpl) : Function0<Unit> {
    override fun invoke() = useCase.setChecked(true)
}

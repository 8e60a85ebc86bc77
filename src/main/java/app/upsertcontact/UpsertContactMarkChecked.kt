/*
 * Sets the use case's checked flag to true on each invocation; it never sets it back.
 */
package app.upsertcontact

import com.cordial.feature.upsertcontact.usecase.UpsertContactUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpsertContactMarkChecked(private val useCase: UpsertContactUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.setChecked(true)
    }
}

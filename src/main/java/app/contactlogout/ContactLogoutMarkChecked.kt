/*
 * Sets the use case's checked flag to true on each invocation; it never sets it back.
 */
package app.contactlogout

import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ContactLogoutMarkChecked(private val useCase: ContactLogoutUseCaseImpl) : Function0<Unit> {

    override fun invoke() {
        useCase.setChecked(true)
    }
}

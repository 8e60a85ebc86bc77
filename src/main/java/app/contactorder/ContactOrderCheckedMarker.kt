/*
 * Sets the use case's isChecked flag to true on each invocation; it never resets it.
 */
package app.contactorder

import com.cordial.feature.sendcontactorder.usecase.SendContactOrderUseCaseImpl

internal class ContactOrderCheckedMarker(
    private val useCase: SendContactOrderUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        useCase.isChecked = true
    }
}

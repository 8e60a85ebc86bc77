/*
 * Sets the use case's isChecked flag to true each time it is invoked.
 */
package app.sendevent

import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl

internal class SendEventCheckedMarker(
    private val useCase: SendEventUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        useCase.isChecked = true
    }
}

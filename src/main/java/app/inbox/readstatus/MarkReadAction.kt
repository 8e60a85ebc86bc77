/*
 * When invoked, calls setChecked(true) on the use case. It holds no state beyond that use case
 * reference.
 */
package app.inbox.readstatus

import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl

class MarkReadAction(private val useCase: UpdateInboxMessageReadStatusUseCaseImpl) :
    () -> Unit {
    override fun invoke() {
        useCase.setChecked(true)
    }
}

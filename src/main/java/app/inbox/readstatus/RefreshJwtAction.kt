/*
 * When invoked, calls updateJWT on the use case's e member. The jwt-absent cache action hands this
 * to handleSystemError.
 */
package app.inbox.readstatus

import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl

class RefreshJwtAction(private val useCase: UpdateInboxMessageReadStatusUseCaseImpl) :
    () -> Unit {
    override fun invoke() {
        useCase.e.updateJWT()
    }
}

/*
 * Exposes the use case's isNetworkAvailable result as a no-argument function, interchangeable with
 * the other check classes.
 */
package app.inbox.readstatus

import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl

class IsNetworkAvailableCheck(private val useCase: UpdateInboxMessageReadStatusUseCaseImpl) :
    () -> Any? {
    override fun invoke(): Any = useCase.isNetworkAvailable()
}

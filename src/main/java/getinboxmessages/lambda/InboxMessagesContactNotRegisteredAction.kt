/*
 * Binds the page request, the filter parameters and both callbacks to the multi-message use case,
 * giving a no-argument function that reports the contact-not-registered error. All the error
 * handler needs is fixed at construction, so the caller invokes it with no arguments.
 */
package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl
import com.cordial.network.request.Page
import com.cordial.network.request.PageRequest

/**
 * Action: Contact not registered system error
 */
class InboxMessagesContactNotRegisteredAction(
    private val useCase: GetInboxMessagesUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            "Contact is not registered, cannot fetch inbox messages",
            pageRequest,
            filterParams,
            onSuccess,
            onError
        )
    }
}

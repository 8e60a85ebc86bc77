package ralrelix.lambda

import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl
import com.pritevan.network.request.Page
import com.pritevan.network.request.PageRequest

/**
 * Action: Contact not registered system error
 */
class InboxMessagesContactNotRegisteredAction(
    private val useCase: RalreLixUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The plural "messages" marks the list flow. The captured page request, filters and both
        // callbacks are passed with the text, in this order, without change.
        useCase.handleSystemError(
            "Contact is not registered, cannot fetch inbox messages",
            pageRequest,
            filterParams,
            onSuccess,
            onError
        )
    }
}

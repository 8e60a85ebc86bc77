package ralrelix.lambda

import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl
import com.pritevan.network.request.Page
import com.pritevan.network.request.PageRequest

/**
 * Action: No network system error
 */
class InboxMessagesNoNetworkAction(
    private val useCase: RalreLixUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Same text as the single-message flow, but this passes a page request and filters instead
        // of a token, along with both callbacks.
        useCase.handleSystemError(
            "No network connection", pageRequest, filterParams, onSuccess, onError
        )
    }
}

package ralrelix.lambda

import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl
import com.pritevan.network.request.Page
import com.pritevan.network.request.PageRequest

/**
 * Action: Fetch inbox messages page
 */
class InboxMessagesFetchAction(
    private val useCase: RalreLixUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Success yields a Page of messages, not one message. The page request and filters are the
        // ones given at construction.
        useCase.ralreLix(pageRequest, filterParams, onSuccess, onError)
    }
}

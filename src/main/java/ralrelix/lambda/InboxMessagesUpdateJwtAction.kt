package ralrelix.lambda

import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl
import com.pritevan.network.request.Page
import com.pritevan.network.request.PageRequest

/**
 * Action: Update JWT token
 */
class InboxMessagesUpdateJwtAction(
    private val useCase: RalreLixUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The page request and filters are the ones given at construction, so invoking this again
        // asks for the same page and filter.
        useCase.updateJWT(pageRequest, filterParams, onSuccess, onError)
    }
}

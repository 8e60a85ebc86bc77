/*
 * Captures the page request, the filters and both callbacks so that the use case's JWT update can
 * start later through a plain () -> Unit call.
 */
package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl
import com.cordial.network.request.Page
import com.cordial.network.request.PageRequest

/**
 * Action: Update JWT token
 */
class InboxMessagesUpdateJwtAction(
    private val useCase: GetInboxMessagesUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Unlike the single-message update, this action captures no token and passes the page
        // request and filters instead.
        useCase.updateJWT(pageRequest, filterParams, onSuccess, onError)
    }
}

/*
 * Binds the page request, the filters and both callbacks into a no-argument function that reports
 * a missing-network error through the multi-message use case.
 */
package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl
import com.cordial.network.request.Page
import com.cordial.network.request.PageRequest

/**
 * Action: No network system error
 */
class InboxMessagesNoNetworkAction(
    private val useCase: GetInboxMessagesUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The fixed message comes first, and the page request, filters and callbacks follow in the
        // same order the fetch action uses.
        useCase.handleSystemError(
            "No network connection", pageRequest, filterParams, onSuccess, onError
        )
    }
}

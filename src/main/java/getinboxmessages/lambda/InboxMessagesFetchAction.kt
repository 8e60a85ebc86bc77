/*
 * Defers a paged inbox fetch behind a () -> Unit. The page request and filter parameters are
 * captured at construction and passed, with both callbacks, to the use case when the function is
 * invoked.
 */
package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl
import com.cordial.network.request.Page
import com.cordial.network.request.PageRequest

/**
 * Action: Fetch inbox messages page
 */
class InboxMessagesFetchAction(
    private val useCase: GetInboxMessagesUseCaseImpl,
    private val pageRequest: PageRequest,
    private val filterParams: InboxFilterParams,
    private val onSuccess: (Page<InboxMessage>) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The page result arrives only through onSuccess, because invoke returns Unit.
        useCase.getInboxMessages(pageRequest, filterParams, onSuccess, onError)
    }
}

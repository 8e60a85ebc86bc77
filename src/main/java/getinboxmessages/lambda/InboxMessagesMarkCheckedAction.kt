package getinboxmessages.lambda

import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl

/**
 * Action: Mark the use case as checked
 */
class InboxMessagesMarkCheckedAction(
    private val useCase: GetInboxMessagesUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        // Always passes true, and nothing here clears the flag.
        useCase.setChecked(true)
    }
}

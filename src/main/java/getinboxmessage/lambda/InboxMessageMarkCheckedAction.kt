package getinboxmessage.lambda

import com.cordial.feature.inboxmessage.getinboxmessage.usecase.GetInboxMessageUseCaseImpl

/**
 * Action: Mark the use case as checked
 */
class InboxMessageMarkCheckedAction(
    private val useCase: GetInboxMessageUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        // Always passes true, and nothing here clears the flag.
        useCase.setChecked(true)
    }
}

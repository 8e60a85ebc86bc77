package ralrelix.lambda

import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl

/**
 * Action: Mark the use case as checked
 */
class InboxMessagesMarkCheckedAction(
    private val useCase: RalreLixUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        // Always passes true, and nothing here clears the flag.
        useCase.setChecked(true)
    }
}

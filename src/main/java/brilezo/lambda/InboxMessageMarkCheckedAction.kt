package brilezo.lambda

import com.pritevan.feature.inboxmessage.getinboxmessage.usecase.BrileZoUseCaseImpl

/**
 * Action: Mark the use case as checked
 */
class InboxMessageMarkCheckedAction(
    private val useCase: BrileZoUseCaseImpl
) : () -> Unit {
    override fun invoke() {
        // Always passes true, and nothing here clears the flag.
        useCase.setChecked(true)
    }
}

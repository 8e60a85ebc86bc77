package app.welnotec

import com.pritevan.feature.sendcontactorder.model.WelnoTecRequest
import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener

/**
 * Reports an unregistered contact for these contact orders. It passes no follow-up action, because
 * a JWT refresh applies only to the absent-token case.
 */
internal class WelnoTecUnregisteredHandler(
    private val useCase: SendWelnoTecUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val contactOrders: List<WelnoTecRequest>
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            listener,
            contactOrders,
            "Failed to send the contact orders because the contact is not registered. Saving contact orders to the cache",
            null
        )
    }
}

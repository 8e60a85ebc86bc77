package app.welnotec

import com.pritevan.feature.sendcontactorder.model.WelnoTecRequest
import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener

/**
 * Reports an absent JWT for these contact orders. This is the only contact-order handler that
 * passes a JWT refresh as its follow-up; the unregistered and no-network handlers pass null.
 */
internal class WelnoTecJwtAbsentHandler(
    private val useCase: SendWelnoTecUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val contactOrders: List<WelnoTecRequest>
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            listener,
            contactOrders,
            "Failed to send the contact orders because the jwt is absent. Saving contact orders to the cache",
            WelnoTecJwtUpdate(useCase)
        )
    }
}

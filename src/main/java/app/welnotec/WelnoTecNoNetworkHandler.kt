package app.welnotec

import com.pritevan.feature.sendcontactorder.model.WelnoTecRequest
import com.pritevan.feature.sendcontactorder.usecase.SendWelnoTecUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener

/**
 * Reports a missing network for these contact orders. It passes no follow-up action, unlike the
 * JWT-absent handler.
 */
internal class WelnoTecNoNetworkHandler(
    private val useCase: SendWelnoTecUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val contactOrders: List<WelnoTecRequest>
) : () -> Unit {
    override fun invoke() {
        useCase.handleSystemError(
            listener,
            contactOrders,
            "Failed to send the contact orders because there is no network connection. Saving contact orders to the cache",
            null
        )
    }
}

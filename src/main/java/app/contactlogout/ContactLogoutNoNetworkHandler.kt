/*
 * Reports one logout request to handleSystemError with a no-network message and a null
 * jwtUpdateAction. Unlike ContactLogoutJwtAbsentHandler, it offers no JWT refresh on this path.
 * The message says the request goes to the cache.
 */
package app.contactlogout

import com.cordial.feature.contactlogout.model.ContactLogoutRequest
import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import com.cordial.storage.db.OnRequestFromDBListener
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ContactLogoutNoNetworkHandler(
    private val useCase: ContactLogoutUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: ContactLogoutRequest,
) : Function0<Unit> {

    override fun invoke() {
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to unset contact because there is no network connection, saving " +
                    "unset contact request to the cache",
            jwtUpdateAction = null
        )
    }
}

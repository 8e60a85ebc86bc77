/*
 * Saves the logout request through the use case's contactLogoutDao with onComplete as the insert
 * callback; when that dao is null nothing is saved and onComplete never runs.
 */
package app.contactlogout

import com.cordial.feature.contactlogout.model.ContactLogoutRequest
import com.cordial.feature.contactlogout.usecase.ContactLogoutUseCaseImpl
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ContactLogoutCacheInsert(
    private val useCase: ContactLogoutUseCaseImpl,
    private val request: ContactLogoutRequest,
    private val onComplete: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        useCase.contactLogoutDao?.insert(request, onComplete)
    }
}

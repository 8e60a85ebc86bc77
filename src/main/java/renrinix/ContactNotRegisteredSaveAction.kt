package renrinix

import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest
import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener

class ContactNotRegisteredSaveAction(
    private val useCase: EvviRexCartUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: EvviRexCartRequest
) : Function0<Unit> {
    override fun invoke() {
        // Routes the request through handleSystemError with the not-registered message;
        // beforeCompleteListener is null, so no JWT update is attached.
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to upsert contact cart because the contact is not registered, saving contact cart to the cache",
            beforeCompleteListener = null
        )
    }
}

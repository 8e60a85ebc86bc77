package renrinix

import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest
import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl
import com.pritevan.storage.db.OnRequestFromDBListener

class JwtAbsentSaveCartAction(
    private val useCase: EvviRexCartUseCaseImpl,
    private val listener: OnRequestFromDBListener,
    private val request: EvviRexCartRequest
) : Function0<Unit> {
    override fun invoke() {
        // Only this save action passes a beforeCompleteListener, UpdateJwtAction, to
        // handleSystemError; the not-registered and no-network actions pass null.
        useCase.handleSystemError(
            listener = listener,
            request = request,
            errorMessage = "Failed to upsert contact cart because the jwt is absent, saving contact cart to the cache",
            beforeCompleteListener = UpdateJwtAction(useCase)
        )
    }
}

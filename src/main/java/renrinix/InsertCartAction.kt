package renrinix

import com.pritevan.feature.upsertcontactcart.model.CartItem
import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest
import com.pritevan.feature.upsertcontactcart.usecase.EvviRexCartUseCaseImpl

class InsertCartAction(
    private val request: EvviRexCartRequest,
    private val useCase: EvviRexCartUseCaseImpl,
    private val onComplete: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // An empty cart is stored as a single placeholder item
        if (request.cartItems.isEmpty()) {
            // Replaces cartItems on the passed request itself, so the caller's object keeps the
            // placeholder after insert.
            request.cartItems = listOf(CartItem("cordial_empty_cart_item", "", "", "", 1))
        }
        // onComplete is passed to the repository, not called here.
        useCase.cartRepository.insert(request, onComplete)
    }
}

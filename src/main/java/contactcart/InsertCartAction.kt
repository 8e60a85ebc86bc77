/*
 * Defers storing a contact cart through the use case's cart repository, passing onComplete along
 * to the insert.
 */
package contactcart

import com.cordial.feature.upsertcontactcart.model.CartItem
import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.feature.upsertcontactcart.usecase.UpsertContactCartUseCaseImpl

class InsertCartAction(
    private val request: UpsertContactCartRequest,
    private val useCase: UpsertContactCartUseCaseImpl,
    private val onComplete: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // An empty cart is stored as a single placeholder item
        if (request.cartItems.isEmpty()) {
            // Replaces the list on the caller's own request object, so the placeholder is still
            // there after this call returns.
            request.cartItems = listOf(CartItem("cordial_empty_cart_item", "", "", "", 1))
        }
        useCase.cartRepository.insert(request, onComplete)
    }
}

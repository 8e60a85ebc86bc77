/*
 * Holds the shopping-cart screen state: the current cart, an alternative cart, loyalty coupons,
 * cross-sell products, offers and shipping methods, each kept in its own MutableLiveData.
 * Read-only LiveData for the UI is derived from these, by mapping the cart or by combining several
 * sources into UI-state objects. Each cart-changing action sets the loading flag, calls a cart
 * repository method and passes the returned NetworkResource to onCartCallback. That callback
 * clears loading, reloads the alternative cart and shipping methods, and then stores the new cart
 * or reports the error. Navigation requests and messages for the UI go out through SingleLiveEvent
 * fields.
 */
package com.evvania.android.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.CartItem
import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.data.cart.CartItemWrapperBuilder
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.data.cart.ShippingInfoRequestBody
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.data.catalog.recommendations.RetailAPIResponse
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.loyalty.LoyaltyCoupon
import com.evvania.android.data.loyalty.LoyaltyRewards
import com.evvania.android.data.loyalty.loyaltyRewards
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.placement.Placement
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.cart.CartValidator
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.managers.offer.UpsellOfferManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.cart.widget.CartFooterUIState
import com.evvania.android.ui.cart.widget.CartHeaderUIState
import com.evvania.android.ui.cart.widget.CartOfferGroupUIState
import com.evvania.android.ui.cart.widget.CartSavingsAndShippingUIState
import com.evvania.android.ui.checkout.summary.CheckoutStep
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.address.AddressUtils
import com.evvania.android.util.livedata.combineLatest
import com.evvania.android.widget.SubmitSectionUIState

/**
 * Its loads start from init, so the repositories and customerManager must be usable when the view
 * model is built; CartViewModelFactory passes them in.
 */
class CartViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val productTransformer: ProductTransformer,
    private val upsellOfferManager: UpsellOfferManager,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val experimentManager: ExperimentManager
    ) : ViewModel() {

    /**
     * Starts from the cart customerManager already holds, so the derived states have a cart before
     * the first network reply; footerUIState and submitSectionUIState force-unwrap it, so it must
     * never become null.
     */
    private val _cart = MutableLiveData<Cart>().apply { value = customerManager.cart }
    /**
     * Null until loadCartAlternative runs, and it stays null for customers with a membership
     * subscription, because that method returns early for them.
     */
    private val _alternativeCart = MutableLiveData<Cart>().apply { value = null }
    /**
     * Starts true because init starts a cart load at once; onCartCallback is the only place that
     * sets it back to false.
     */
    private val _loading = MutableLiveData<Boolean>().apply { value = true }
    private val _loyaltyCoupons = MutableLiveData<List<LoyaltyCoupon>>().apply { value = emptyList() }
    private val _crossSellProducts = MutableLiveData<List<Product>>().apply { value = emptyList() }
    private val _customerHasMembershipSubscription: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = customerManager.hasMembershipSubscription()
    }
    /**
     * Has no initial value, so viewOfferDetails treats it as an empty list until loadOffers
     * answers.
     */
    private val _offers = MutableLiveData<List<Offer>>()
    private val _shippingMethods = MutableLiveData<List<ShippingMethod>>().apply { value = emptyList() }
    private val _analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    /**
     * Rebuilt on every cart change: regular offer groups come first, then gift-with-purchase
     * groups, joined into one list.
     */
    val offerGroups: LiveData<List<CartOfferGroupUIState>> = _cart.map { cart ->
            CartItemWrapperBuilder.offerGroups(cart, upsellOfferManager) + CartItemWrapperBuilder.giftWithPurchaseOfferGroups(cart, upsellOfferManager)
    }

    val items: LiveData<List<CartItemWrapper>> = _cart.map { CartItemWrapperBuilder.items(it, upsellOfferManager) }

    val errorMessage = SingleLiveEvent<String>()
    val outOfStockItem = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val addToBagConfirmationMessage = SingleLiveEvent<String>()

    val displayEmptyCart: LiveData<Boolean> = _cart.map {
        it.isEmpty
    }

    val numberOfCartItems: LiveData<Int> = _cart.map {
        it.quantity
    }

    /**
     * combineLatest hands the lambda nullable values, so a missing membership flag falls back to
     * asking customerManager directly.
     */
    val headerUIState: LiveData<CartHeaderUIState> = combineLatest(
        _cart,
        _alternativeCart,
        _customerHasMembershipSubscription
    ) { cart, alternativeCart, hasMembershipSubscription ->
        CartHeaderUIState(
            cart,
            alternativeCart,
            hasMembershipSubscription ?: customerManager.hasMembershipSubscription(),
            customerManager.vipChargeAmount
        )
    }

    /**
     * Shipping methods default to an empty list and membership to customerManager when their
     * sources give null, so the state can still be built before those loads finish.
     */
    val savingsAndShippingUIState: LiveData<CartSavingsAndShippingUIState> = combineLatest(
        _cart,
        _alternativeCart,
        _shippingMethods,
        _customerHasMembershipSubscription
    ) { cart, alternativeCart, shippingMethods, hasMembershipSubscription ->
        CartSavingsAndShippingUIState.from(
            cart,
            alternativeCart,
            shippingMethods ?: emptyList(),
            hasMembershipSubscription ?: customerManager.hasMembershipSubscription()
        )
    }

    /**
     * Unlike the states above, the cart is force-unwrapped here, so this relies on _cart never
     * holding null.
     */
    val footerUIState: LiveData<CartFooterUIState> = combineLatest(
        _cart,
        _loyaltyCoupons,
        _crossSellProducts
    ) { cart, coupons, crossSellProducts ->
        CartFooterUIState(
            cart!!,
            coupons ?: emptyList(),
            crossSellProducts ?: emptyList(),
            customerManager,
            experimentManager
        )
    }

    /**
     * Both loading and cart are force-unwrapped; their initial values in the field initialisers
     * are what make the first emission possible.
     */
    val submitSectionUIState: LiveData<SubmitSectionUIState> = combineLatest(
        _loading,
        _cart
    ) { loading, cart ->
        SubmitSectionUIState(loading!!, customerManager, cart!!)
    }

    /**
     * All four loads start at once and answer in any order; only the cart load also triggers
     * cart-view tracking and the address check.
     */
    init {
        loadCart()
        loadOffers()
        loadLoyaltyRewards()
        loadCrossSellItems()
    }

    /**
     * The address check runs only after the cart reply has been handled, so the patching rule sees
     * the cart that was just fetched.
     */
    private fun loadCart() {
        _loading.value = true
        repositoryFactory.cartRepository.getCart {
            onCartCallback(it)
            analyticsTracker.trackCartView()
            checkIfCartHasAddress()
        }
    }

    /**
     * Seeds the alternative cart with the current cart, then replaces it with the server copy when
     * that call succeeds; on failure the seed stays. Called from onCartCallback before _cart is
     * updated, so the seed is the previous cart.
     */
    private fun loadCartAlternative() {
        if (customerManager.hasMembershipSubscription()) return
        _cart.value?.let {
            _alternativeCart.value = it
        }
        repositoryFactory.cartRepository.getCartAlternative {
            when (it.status) {
                Status.SUCCESS -> {
                    _alternativeCart.value = it.data
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * A failed request stores an empty list, so later lookups find no offer and do nothing.
     */
    private fun loadOffers() {
        repositoryFactory.promotionRepository.getOffers {
            val offers = it.data ?: emptyList()
            _offers.value = offers
        }
    }

    /**
     * Skipped entirely for customers not eligible for loyalty content, so their coupon list stays
     * empty.
     */
    private fun loadLoyaltyRewards() {
        if (!customerManager.isEligibleToAccessLoyaltyContent) return

        repositoryFactory.customerRepository.getLoyaltyRewards {
            val rewards = it.data
            _loyaltyCoupons.value = rewards?.coupons ?: emptyList()
            refreshCartIfLoyaltyCouponsExpired()
        }
    }

    /**
     * Refreshes the cart when any coupon code on the cart is not among the loyalty coupon codes.
     * Example: cart coupons [A, B] and loyalty codes [A] trigger a refresh because of B; an empty
     * cart coupon list never does.
     */
    private fun refreshCartIfLoyaltyCouponsExpired() {
        val loyaltyCoupons = _loyaltyCoupons.value ?: emptyList()
        val loyaltyCouponCodes = loyaltyCoupons.map { it.code }
        val cartCoupons = _cart.value?.cartCoupons ?: emptyList()

        if (cartCoupons.any { !loyaltyCouponCodes.contains(it) }) {
            repositoryFactory.cartRepository.refreshCart {
                onCartCallback(it)
            }
        }
    }

    /**
     * Reads item ids from customerManager.cart, not _cart, and runs only when the cart has items
     * and no cross-sell products are stored yet, so later refreshes ask again only while the list
     * is still empty.
     */
    private fun loadCrossSellItems() {
        val cartIds = customerManager.cart.items.map { it.amid }
        if (cartIds.isNotEmpty() && _crossSellProducts.value.orEmpty().isEmpty()) {
            repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
                "frequently-bought-together-cvr-serv-conf",
                analyticsTracker.appInstanceId,
                customerManager.id,
                customerManager.bodyTypeSegment,
                cartIds,
                emptyList(),
                "",
                true
            ) {
                // Two-step fetch: the recommendation call yields product ids, and a second call
                // turns those ids into listing products.
                val recommendationList = it.data
                val amids = recommendationList?.amids ?: emptyList()

                repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
                    // Out-of-stock products are dropped before transforming, so the cross-sell
                    // list only shows items with inStock true.
                    val products = (it.data as List<Product>? ?: emptyList()).filter { atId -> atId.inStock }
                    // The list is published only from the transformer callback, with listing info
                    // marking these as frequently-bought-together products placed in the cart.
                    productTransformer.update(products, listingInfo = AnalyticsListingInfo.frequentlyBoughtTogether(Placement.Cart.name)) { relatedProducts ->
                        _crossSellProducts.value = relatedProducts
                    }
                }
            }
        }
    }

    fun tapOnSendFeedback() {
        nextScreen.value = Screen.contextualFeedback()
    }

    /**
     * Unlike loadCart, this reloads shipping methods and cross-sell items but does no cart-view
     * tracking and no address check.
     */
    fun refreshCart() {
        _loading.value = true
        repositoryFactory.cartRepository.getCart {
            onCartCallback(it)
            loadShippingMethods()
            loadCrossSellItems()
        }
    }

    fun updateCartOption(cartOption: String) {
        _loading.value = true
        repositoryFactory.cartRepository.updateCartOption(cartOption) {
            onCartCallback(it)
            analyticsTracker.trackCartTabChange()
        }
    }

    /**
     * Tracking runs as soon as the request is sent, without waiting for the repository reply.
     */
    fun updateItemQuantity(item: CartItem) {
        _loading.value = true
        repositoryFactory.cartRepository.updateItemQuantity(item.id, item.quantity) { onCartCallback(it) }
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick(type = "edit_quantity_click"))
    }

    /**
     * Removal tracking uses the wrapped cart item and does not wait for the delete request to
     * finish.
     */
    fun deleteItem(item: CartItemWrapper) {
        tryDeletingItem(item)
        analyticsTracker.trackCartRemoveItem(item.cartItem)
    }

    /**
     * The item is removed from the cart and added to the wishlist through two separate requests;
     * the wishlist product is rebuilt from the cart item for the request and again for tracking.
     */
    fun moveItemToWishList(item: CartItemWrapper) {
        tryDeletingItem(item)
        repositoryFactory.customerRepository.addProductToWishList(ProductFactory.fromCartItem(item.cartItem))
        analyticsTracker.trackEvent(FirebaseEvent.ProductAddToWishlist(product = ProductFactory.fromCartItem(item.cartItem)))
    }

    /**
     * Picks one of three removal paths: extra items are deleted by item and extra-item id,
     * deletable items by item id, and any other item is set to quantity zero through the quantity
     * update.
     */
    private fun tryDeletingItem(wrapper: CartItemWrapper) {
        _loading.value = true

        when {
            wrapper.isExtraItem -> {
                repositoryFactory.cartRepository.deleteExtraItem(wrapper.itemId, wrapper.extraItemId) { onCartCallback(it) }
            }
            wrapper.canBeDeleted() -> {
                repositoryFactory.cartRepository.deleteItem(wrapper.itemId) {
                    onCartCallback(it)
                }
            }
            else -> {
                // The zero quantity is written into the wrapper before updateItemQuantity reads it
                // from wrapper.cartItem, so this path also sends the edit-quantity tracking event.
                wrapper.quantity = 0
                updateItemQuantity(wrapper.cartItem)
            }
        }
    }

    /**
     * Acts as a toggle: the wishlist state held by customerManager decides whether the product is
     * removed or added.
     */
    fun tapWishlistButton(product: Product) {
        if (customerManager.hasProductInWishlist(product.amid)) {
            removeProductFromWishList(product)
        } else {
            addProductToWishList(product)
        }
    }

    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
        analyticsTracker.trackCategoryAddToWishlist(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    /**
     * Acts as a toggle on the cart's own coupon list: a code already applied is removed, any other
     * code is applied.
     */
    fun tapOnLoyaltyReward(couponCode: String) {
        val cartCoupons = _cart.value?.cartCoupons ?: emptyList()

        if (cartCoupons.contains(couponCode)) {
            deleteCoupon(couponCode)
        } else {
            addCoupon(couponCode)
        }
    }

    fun addCoupon(couponCode: String) {
        _loading.value = true
        val loyaltyCoupons = _loyaltyCoupons.value ?: emptyList()
        val loyaltyCouponType = loyaltyCoupons.find { it.code == couponCode }?.type
        // A code not found among loyalty coupons is applied as an item coupon. Example: a typed
        // code with no loyalty match is sent with type "item_coupon", and the event below carries
        // a null value.
        val couponType = loyaltyCouponType ?: "item_coupon"

        repositoryFactory.cartRepository.applyCoupon(couponCode, couponType) {
            onCartCallback(it)
        }
        // The event value is the loyalty type only, not the fallback type, so non-loyalty coupons
        // are tracked without a value.
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick(type = "apply_coupon_click", value = loyaltyCouponType))
    }

    fun deleteCoupon(couponCode: String) {
        _loading.value = true
        val loyaltyCoupons = _loyaltyCoupons.value ?: emptyList()
        val loyaltyCouponType = loyaltyCoupons.find { it.code == couponCode }?.type

        repositoryFactory.cartRepository.deleteCoupon(couponCode) {
            onCartCallback(it)
        }
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick(type = "remove_coupon_click", value = loyaltyCouponType))
    }

    /**
     * An unknown offer id returns silently: no navigation and no tracking event.
     */
    fun viewOfferDetails(offerId: Int) {
        val offers = _offers.value ?: emptyList()
        val offer = offers.find { it.id == offerId } ?: return
        val webPage = WebPage(offer.productLabel, offer.description)

        nextScreen.value = Screen.info(webPage)
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick(type = "offer_details_click"))
    }

    /**
     * Whether the offer is currently active in the cart decides the direction: active offers are
     * rejected, inactive ones allowed.
     */
    fun toggleGiftWithPurchase(offerGroup: CartOfferGroup) {
        if (offerGroup.isActiveInCart) {
            rejectGiftWithPurchaseOffer(offerGroup)
        } else {
            allowGiftWithPurchaseOffer(offerGroup)
        }
    }

    /**
     * Coupon-backed offers are handled by removing their coupon, which sets loading and tracks the
     * removal; other offers are rejected by id and leave the loading flag unchanged.
     */
    private fun rejectGiftWithPurchaseOffer(group: CartOfferGroup) {
        if (group.hasCoupon) {
            deleteCoupon(group.coupon)
            return
        }

        repositoryFactory.cartRepository.rejectOffer(group.id.toString()) {
            onCartCallback(it)
        }
    }

    /**
     * Mirrors the reject path: coupon-backed offers apply their coupon, others are allowed by id
     * string.
     */
    private fun allowGiftWithPurchaseOffer(group: CartOfferGroup) {
        if (group.hasCoupon) {
            addCoupon(group.coupon)
            return
        }

        repositoryFactory.cartRepository.allowOffer(group.id.toString()) {
            onCartCallback(it)
        }
    }

    fun viewProductsFromOffer(offer: CartOfferGroup) {
        nextScreen.value = Screen.cartOfferUpsell(offer)
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick(type = "add_products_click"))
    }

    fun tapOnVipFAQ() {
        nextScreen.value = Screen.vipLearnMore()
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick(type = "membership_details_click"))
    }

    fun tapOnSimilarProductsButton(cartItem: CartItem) {
        nextScreen.value = Screen.similarProducts(SimilarProductsRetriever.from(cartItem))
        analyticsTracker.trackEvent(FirebaseEvent.SimilarItemsClick)
    }

    fun tapOnProductDetails(cartItem: CartItem) {
        nextScreen.value = Screen.product(ProductFactory.fromCartItem(cartItem))
    }

    fun tapOnPriorityCareFAQ() {
        nextScreen.value = Screen.priorityCareFAQ()
    }

    fun tapOnRemovePriorityCare() {
        repositoryFactory.cartRepository.enablePriorityCare(false) {
            onCartCallback(it)
        }
    }

    /**
     * An invalid cart does not always show something: if it has no out-of-stock item, nothing is
     * emitted.
     */
    fun tapOnCheckoutButton() {
        if (CartValidator.cartInfoIsValid(_cart.value)) {
            displayCheckoutScreen()
        } else {
            verifyIfCartHasOutOfStockItems()
        }
    }

    /**
     * Navigation is requested first; the checkout-open analytics step then carries the Klarna
     * method name as its option when available, otherwise null, and uses the items held by
     * customerManager.
     */
    private fun displayCheckoutScreen() {
        nextScreen.value = Screen.checkout()
        val paymentMethodType: String? = when {
            klarnaPaymentOptionIsAvailable(_cart.value) -> PaymentMethodType.Klarna.name
            else -> null
        }
        analyticsTracker.trackCheckoutStep(
            CheckoutStep.open(
                customerManager.cart.items,
                options = paymentMethodType
            )
        )
    }

    /**
     * Emits only the id of the cart's outOfStockItem, so the UI is pointed at one item even if
     * several are out of stock.
     */
    private fun verifyIfCartHasOutOfStockItems() {
        val cart = _cart.value
        if (cart?.hasOutOfStockItems() == true) {
            val outOfStockCartItem: CartItem = cart.outOfStockItem
            outOfStockItem.value = outOfStockCartItem.id
        }
    }

    fun viewCrossSellItem(product: Product) {
        nextScreen.value = Screen.productQuickView(ProductQuickInfo(product, false))
        analyticsTracker.trackProductTap(product)
    }

    fun trackProductListImpression(products: List<Product>) {
        _analyticsImpressionTracker.trackImpressions(products)
    }

    /**
     * Every cart reply passes through here. Loading is cleared and the dependent loads start
     * whatever the status; then success replaces the cart, error is routed to displayError, and
     * any other status changes nothing.
     */
    private fun onCartCallback(resource: NetworkResource<Cart>) {
        _loading.value = false

        // Both loads start before _cart takes the new data, so loadCartAlternative seeds from the
        // cart as it stood before this reply.
        loadCartAlternative()
        loadShippingMethods()

        when (resource.status) {
            Status.SUCCESS -> _cart.value = resource.data
            Status.ERROR -> displayError(resource.statusCode, resource.message)
            else -> {}
        }
    }

    /**
     * A 404 is taken to mean the cart is gone: the stored cart is cleared and an empty Cart is
     * shown instead of a message. Any other code emits the message, or an empty string when it is
     * null.
     */
    private fun displayError(statusCode: Int, message: String?) {
        if (statusCode == 404) {
            customerManager.clearCart()
            _cart.value = Cart()
        } else {
            errorMessage.value = message ?: ""
        }
    }

    /**
     * Only fully logged-in customers are checked, since the address list is fetched from their
     * account.
     */
    private fun checkIfCartHasAddress() {
        if (!customerManager.isFullyLoggedIn) return

        repositoryFactory.customerRepository.getAddressList {
            // The cart is patched only when a default shipping address exists and the validator
            // says the current cart needs one; the save goes back through onCartCallback.
            val defaultAddress = AddressUtils.defaultShippingAddress(it.data as List<Address>? ?: emptyList())

            if (defaultAddress != null && CartValidator.cartRequiresAddressPatching(_cart.value)) {
                saveAddressToCart(defaultAddress)
            }
        }
    }

    /**
     * A failed request leaves an empty list, so the savings and shipping state is built with no
     * methods.
     */
    private fun loadShippingMethods() {
        val requestBody = ShippingInfoRequestBody(customerManager)
        repositoryFactory.checkoutRepository.getShippingMethods(requestBody) {
            _shippingMethods.value = it.data ?: emptyList()
        }
    }

    private fun saveAddressToCart(address: Address) {
        _loading.value = true
        repositoryFactory.cartRepository.saveAddressToCart(address) { onCartCallback(it) }
    }

    /**
     * A null cart is never eligible. Otherwise both the cart and the customer must qualify.
     */
    private fun klarnaPaymentOptionIsAvailable(cart: Cart?): Boolean {
        if (cart == null) return false

        val isCartEligibleForKlarna = cart.isEligibleForKlarnaPayment()
        // Non-prospects always qualify here; prospects qualify only with the option "to_payg".
        // Example: a prospect whose cart selects another option gets false, so checkout tracking
        // sends a null option.
        val isUserEligibleForKlarna: Boolean = !customerManager.isProspect || (customerManager.isProspect && cart.selectedOption == "to_payg")

        return isCartEligibleForKlarna && isUserEligibleForKlarna
    }

    fun tapOnKlarnaFAQ() {
        nextScreen.value = Screen.klarnaFAQ()
    }

    fun tapOnLoyaltyFAQ() {
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyEarningPoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick(label = "loyalty_estimated_points"))
    }

    /**
     * Swaps in fixture carts for the named states; an unknown state changes nothing. In each
     * branch _cart is assigned last, after the coupons, membership flag or alternative cart it
     * depends on.
     */
    fun debugCart(state: String) {
        when (state) {
            "cart_empty" -> {
                _cart.value = Cart.empty()
            }
            "cart_for_existing_users" -> {
                val cart = Cart.withVipOption()
                _loyaltyCoupons.value = emptyList()
                _customerHasMembershipSubscription.value = true
                _cart.value = cart
            }
            "cart_with_priority_care" -> {
                val cart = Cart.withPriorityCare()
                _loyaltyCoupons.value = emptyList()
                _cart.value = cart
            }
            "cart_with_coupons" -> {
                val cart = Cart.withCoupons()
                _loyaltyCoupons.value = emptyList()
                _cart.value = cart
            }
            "cart_for_loyalty_users" -> {
                val cart = Cart.withLoyaltyCoupons()
                _loyaltyCoupons.value = loyaltyRewards().coupons
                _cart.value = cart
            }
            "cart_for_prospect_users" -> {
                val cart = Cart.withVipOptionForProspects()
                _alternativeCart.value = Cart.withPaygOption()
                _loyaltyCoupons.value = emptyList()
                _customerHasMembershipSubscription.value = false
                _cart.value = cart
            }
            "cart_with_sold_out_items" -> {
                val cart = Cart.withSoldOutItems()
                _loyaltyCoupons.value = emptyList()
                _cart.value = cart
            }
        }
    }

    /**
     * Holds the six dependencies and passes them unchanged to each new CartViewModel.
     */
    class CartViewModelFactory(
            private val repository: RepositoryFactory,
            private val productTransformer: ProductTransformer,
            private val upsellOfferManager: UpsellOfferManager,
            private val customerManager: CustomerManager,
            private val analyticsTracker: AnalyticsTracker,
            private val experimentManager: ExperimentManager
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and a CartViewModel is always built; the unchecked cast is only
         * valid when CartViewModel is the class requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CartViewModel(
                repository,
                productTransformer,
                upsellOfferManager,
                customerManager,
                analyticsTracker,
                experimentManager) as T
        }
    }

    companion object
}

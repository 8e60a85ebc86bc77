/*
 * Backs a quick product view. On creation it shows the product it was given, requests full details
 * by amid or else by permalink, and loads the current offers. Each detail response is merged with
 * a few fields of the held product and passed through the product transformer, which fills
 * productDetails and productPrices; every derived LiveData is mapped from those two. Taps publish
 * screens through nextScreen. Adding to the bag settles any pending order first, sends the cart
 * request, and saves preferred sizes.
 */
package com.evvania.android.ui.product.quick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status
import com.evvania.android.data.cart.AddToCartConfirmation
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.offer.BaseProductPriceInfo
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.loyalty.pdp.LoyaltyDoublePointsWidgetUIState
import com.evvania.android.ui.product.details.widget.related.RelatedProductsUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.CustomerUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.SizeManager

class ProductQuickViewModel(
    private val info: ProductQuickInfo,
    private val repositoryFactory: RepositoryFactory,
    private val productTransformer: ProductTransformer,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Replaced by the merged copy each time details arrive; that copy carries hideSisterColors,
     * categoryPermalink and listingInfo forward from the product held before it.
     */
    private var product = info.product

    private val productDetails = MutableLiveData<Product>()
    private val offers = MutableLiveData<List<Offer>>()

    val addToBagLoading = MutableLiveData<Boolean>()
    val productOptions = MutableLiveData<List<ProductOption>>()

    /**
     * Recomputed on each productDetails emission but reads the product field rather than the
     * emitted value, together with the customer and preferred panty shapes as they are at that
     * moment.
     */
    val sizeMatches: LiveData<Map<String, String>> = productDetails.map {
        val customer = customerManager.getCustomer()
        val preferredPantyShapes = customerManager.getPreferredPantyShapes()
        SizeManager.generateSizeMatches(customer, preferredPantyShapes, product)
    }

    private val productPrices = MutableLiveData<List<Price>>()

    /**
     * A null price list is treated as empty, so a price info object is still built.
     */
    val priceInfo: LiveData<BaseProductPriceInfo> = productPrices.map { prices ->
        BaseProductPriceInfo(prices?: emptyList(), customerManager)
    }

    /**
     * Only IMAGE-type gallery entries are kept; every other type is dropped.
     */
    val images: LiveData<List<ProductGalleryItem>> = productDetails.map { product ->
        product.gallery.filter { it.type == ProductGalleryItem.Type.IMAGE }
    }

    val relatedProductsUIState: LiveData<RelatedProductsUIState> = productDetails.map { product ->
        RelatedProductsUIState(product, true)
    }

    private val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val loading = MutableLiveData<Boolean>()

    val pageTitle: LiveData<String> = productDetails.map { product ->
        product.name
    }

    val loyaltyDoublePointsWidgetUIState: LiveData<LoyaltyDoublePointsWidgetUIState> = productDetails.map { product ->
        loyaltyDoublePointsWidgetUiState(product)
    }

    /**
     * For example, a product with isPreorder true gives "Pre-Order Now"; any other gives "Add to
     * Bag".
     */
    val addToBagLabel: LiveData<String> = productDetails.map { product ->
        if (product.isPreorder) "Pre-Order Now" else "Add to Bag"
    }

    val availabilityDateInfo: LiveData<String> = productDetails.map { product ->
        availabilityDateInfo(product)
    }

    init {
        // Both requests are started here and answer through callbacks, so offers may arrive before
        // or after the details.
        loadProductDetails(product)
        loadOffers()
    }

    // Product
    private fun loadProductDetails(product: Product) {
        displayLoading(true)

        // A non-empty amid wins and the permalink is ignored; when both are empty, no request is
        // sent.
        when {
            product.amid.isNotEmpty() -> {
                // Transforms the product already held so the view is filled before the fetched
                // details replace it.
                transformProduct(product)
                loadProductDetailsWithAMID(product.amid)
            }

            product.permalink.isNotEmpty() -> {
                transformProduct(product)
                loadProductDetailsWithPermalink(product.permalink)
            }
        }
    }

    private fun loadProductDetailsWithAMID(amid: String) {
        repositoryFactory.catalogRepository.getProductDetailsWithAmid(amid) { networkResource: NetworkResource<Product> ->
            handleProductDetailsCallback(networkResource)
        }
    }

    private fun loadProductDetailsWithPermalink(permalink: String) {
        repositoryFactory.catalogRepository.getProductDetailsWithPermalink(permalink) { networkResource: NetworkResource<Product> ->
            handleProductDetailsCallback(networkResource)
        }
    }

    private fun handleProductDetailsCallback(networkResource: NetworkResource<Product>) {
        val product = networkResource.data
        // When the response has no data, the product and options are left as they were, and a
        // finished request still clears the loading flag.
        if (product != null) {
            // The values from the held product override the fetched ones in the copy below.
            val listingInfo = this.product.listingInfo
            val categoryPermalink = this.product.categoryPermalink
            val productWithOldData = product.copy(
                _hide_sister_colors = this.product.hideSisterColors,
                _category_permalink = categoryPermalink,
                _listing_info = listingInfo
            )

            this.product = productWithOldData

            // Options are set before the transform; an out-of-stock product keeps whatever options
            // were shown before.
            displayProductOptions(this.product)
            transformProduct(this.product)
            displayLoading(false)
            // Tracked only when a response carries a product.
            analyticsTracker.trackQuickProductView(this.product)
        } else {
            displayLoading(false)
            errorMessage.value = networkResource.message
        }
    }

    // Offers
    private fun loadOffers() {
        // A failed or empty response stores an empty list, so tapOffer then finds nothing.
        repositoryFactory.promotionRepository.getOffers { networkResource: NetworkResource<List<Offer>> ->
            this.offers.value = networkResource.data?: emptyList()
        }
    }

    // Product options
    private fun displayProductOptions(product: Product) {
        if (product.inStock) {
            productOptions.value = product.options
        }
    }

    // Loading
    private fun displayLoading(loading: Boolean) {
        this.loading.value = loading
    }

    // User Interaction
    fun tapSizeGuideButton() {
        this.nextScreen.value = Screen.sizeGuide()
    }

    /**
     * Matches by id against the last loaded list; an unknown id, or offers not yet loaded, leaves
     * nextScreen unchanged.
     */
    fun tapOffer(offerId: Int) {
        val offers = offers.value?: emptyList()
        val offer = offers.firstOrNull { offer: Offer -> offer.id == offerId }

        if (offer != null) {
            val webPage = WebPage.staticContent(offer.name(), offer.description())
            this.nextScreen.value = Screen.info(webPage)
        }
    }

    fun tapLoyaltyDoublePointsInfo() {
        nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyDoublePoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_double_points"))
    }

    fun tapOnRelatedProduct(relatedProduct: Product) {
        // Builds a product from the tapped one and the current one, then runs the same load path,
        // so the loading flag, options and views all refresh as on first load.
        loadProductDetails(ProductFactory.fromRelatedProduct(relatedProduct, this.product))
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("sister_color_click", relatedProduct.permalink))
    }

    // Product transformation
    private fun transformProduct(product: Product) {
        // Prices and details both come from the same transformed product, so priceInfo and the
        // detail-driven values stay consistent.
        productTransformer.update(product) { transformed: Product ->
            productPrices.value = transformed.prices
            productDetails.value = transformed
        }
    }

    fun addProductToCart(selectedOptions: List<ProductOption>) {
        // Runs before the cart request, so a pending order is tracked and cleared even if adding
        // to the bag then fails.
        verifyPendingOrder()
        analyticsTracker.trackProductAddToBag(product)

        addToBagLoading.value = true

        // The callback clears the loading flag for every status it receives, not only for success
        // or error.
        repositoryFactory.cartRepository.addProductToCart(product.amid, selectedOptions, false) { networkResource: NetworkResource<Cart> ->
            addToBagLoading.value = false

            when (networkResource.status) {
                Status.SUCCESS -> {
                    // A success without a cart body shows no confirmation.
                    networkResource.data?.let {
                        displayAddToBagConfirmation(selectedOptions)
                    }
                }

                Status.ERROR -> {
                    errorMessage.value = networkResource.message

                    // This local name shadows the errorMessage field; the field gets the
                    // resource's message while analytics gets its errorMessage.
                    val errorMessage = networkResource.errorMessage

                    analyticsTracker.trackEvent(FirebaseEvent.Exception("add_to_cart", errorMessage))
                }

                else -> {}
            }
        }

        // Called right after the request is sent, without waiting for its result, so sizes are
        // saved even when adding fails.
        savePreferredSizes(selectedOptions)
    }

    private fun displayAddToBagConfirmation(options: List<ProductOption>) {
        // Builds the confirmation from the product held when the response arrives;
        // displayRecommendations comes from the constructor info, which the local info shadows.
        val info = AddToCartConfirmation.from(product, options, this.info.displayRecommendations)
        nextScreen.value = Screen.productAddToCartConfirmation(info)
    }

    private fun savePreferredSizes(options: List<ProductOption>) {
        val sizesFromSelectedOptions = CustomerUtils.mapSizesFromSelectedOptions(options)
        val customerSizes = customerManager.getSizes()
        val preferredSizes = CustomerUtils.preferredSizes(sizesFromSelectedOptions, customerSizes)

        // Sent only for a logged-in customer with at least one preferred size; the response is
        // ignored.
        if (preferredSizes.isNotEmpty() && customerManager.isLoggedIn()) {
            repositoryFactory.customerRepository.updateSizes(preferredSizes) { /* no-op */ }
        }
    }

    // Loyalty Double Points
    private fun loyaltyDoublePointsWidgetUiState(product: Product): LoyaltyDoublePointsWidgetUIState {
        // Customers without loyalty access always get false for double points.
        return if (!customerManager.isEligibleToAccessLoyaltyContent()) {
            LoyaltyDoublePointsWidgetUIState(customerManager.loyaltyTier, false)
        } else {
            val doublePointCategories = customerManager.getDoublePointCategoryIds()
            // For example, double-point categories {3, 7} and product categories [7, 9] intersect
            // in {7}, so the widget shows double points; no shared id gives false.
            val isDoublingPoints = doublePointCategories.intersect(product.categoryIds.toSet()).isNotEmpty()

            LoyaltyDoublePointsWidgetUIState(customerManager.loyaltyTier, isDoublingPoints)
        }
    }

    private fun verifyPendingOrder() {
        val pendingOrder = customerManager.pendingOrder
        // The segment is read before the null check, but it is only used when an order is pending,
        // and there it must be non-null or the !! throws.
        val membershipSegment = customerManager.membershipSegment
        if (pendingOrder == null) return

        analyticsTracker.trackPurchase(pendingOrder, membershipSegment!!)
        // Clearing after tracking means each pending order is tracked once.
        customerManager.clearPendingOrder()
    }

    private fun availabilityDateInfo(product: Product): String {
        // An empty string comes back unless the product is a preorder with a non-empty
        // availability date whose estimated delivery date is also non-empty.
        if (!product.isPreorder) return ""

        val availabilityDate = product.availabilityDate
        if (availabilityDate.isEmpty()) return ""

        val estimatedDeliveryDate = AMTimeUtils.getEstimatedDeliveryDate(availabilityDate)
        if (estimatedDeliveryDate.isEmpty()) return ""

        // The estimated date is inserted as returned, after a line break.
        return "This item is available for pre-ordering.\nShips starting $estimatedDeliveryDate"
    }

    class ProductQuickViewModelFactory(private var info: ProductQuickInfo,
                                       private val repository: RepositoryFactory,
                                       private val productTransformer: ProductTransformer,
                                       private val customerManager: CustomerManager,
                                       private val analyticsTracker: AnalyticsTracker): ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds a ProductQuickViewModel, cast to whatever type was
         * asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProductQuickViewModel(info, repository, productTransformer, customerManager, analyticsTracker) as T
        }
    }
}

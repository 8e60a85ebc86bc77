/*
 * Backs a product details page: it starts from the Product the page was opened with, fetches full
 * details by amid or permalink, and passes each product through productTransformer into
 * productPrices and productDetails. Most public LiveData are map or combineLatest views of
 * productDetails, so they are recomputed each time a transformed product is posted. The details
 * callback reassigns the product field, then loads the recommendation feeds and review insights,
 * records the product in history and tracks the view. Promo bar, shipping methods and offers are
 * requested separately from init. Tap handlers post one-shot Screen values on nextScreen and send
 * analytics events.
 */
package com.evvania.android.ui.product.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.UtmParams
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status
import com.evvania.android.data.cart.AddToCartConfirmation
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.ShippingInfoRequestBody
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductStock
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.data.gallery.GalleryInfo
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.offer.BaseProductPriceInfo
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.placement.Placement
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.data.reviews.ProductReview
import com.evvania.android.data.reviews.ReviewInsightsKeyword
import com.evvania.android.data.reviews.ReviewInsightsScreenData
import com.evvania.android.data.social.ShareInfo
import com.evvania.android.data.survey.generic.Survey
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.ProductHistoryManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.loyalty.pdp.LoyaltyDoublePointsWidgetUIState
import com.evvania.android.ui.product.details.widget.related.RelatedProductsUIState
import com.evvania.android.ui.product.details.widget.shipping.ShippingInfoWidget
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsSummaryUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.DynamicLinkBuilder
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.PromotionUtils
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.SizeManager
import com.evvania.android.util.livedata.combineLatest

/**
 * The product field is a var because handleProductDetailsCallback replaces it with the fetched
 * copy. Members that read this field, rather than productDetails.value, see that copy as soon as
 * the callback has run. productDetails is only set from the transformer's callback.
 */
class ProductPageViewModel(
    private var product: Product,
    private val repositoryFactory: RepositoryFactory,
    private val productTransformer: ProductTransformer,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val experimentManager: ExperimentManager
) : ViewModel() {

    /**
     * Passes its constructor arguments through unchanged. create ignores modelClass, always builds
     * a ProductPageViewModel and casts it to T without a check.
     */
    class ProductPageViewModelFactory(private val product: Product,
                                      private val repository: RepositoryFactory,
                                      private val productTransformer: ProductTransformer,
                                      private val customerManager: CustomerManager,
                                      private val analyticsTracker: AnalyticsTracker,
                                      private val experimentManager: ExperimentManager) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductPageViewModel(
                product = product,
                repositoryFactory = repository,
                productTransformer = productTransformer,
                customerManager = customerManager,
                analyticsTracker = analyticsTracker,
                experimentManager = experimentManager
            ) as T
        }
    }

    /**
     * Source for most of the derived LiveData below; within this class it is written only from
     * transformProduct's callback.
     */
    val productDetails: MutableLiveData<Product> = MutableLiveData()
    /**
     * Set only when a fetched product is in stock, so an out-of-stock product leaves whatever
     * value was already there, or none.
     */
    val productOptions = MutableLiveData<List<ProductOption>>()

    val pageTitle: LiveData<String> = productDetails.map { it.name }

    val addToBagLabel: LiveData<String> = productDetails.map {
        if (it.isPreorder) "Pre-Order Now" else "Add to Bag"
    }

    /**
     * Display needs both stock and at least one review; for example, an in-stock product with 0
     * reviews gives false. ProductSummaryInfo.from checks stock only.
     */
    val reviewSummaryInfo: LiveData<ReviewSummaryInfo> = productDetails.map {
        ReviewSummaryInfo(it.numberOfReviews, it.rating, it.inStock && it.numberOfReviews > 0)
    }

    /**
     * Keeps only IMAGE and VIMEO entries; a null gallery gives an empty list.
     */
    val galleryItems: LiveData<List<ProductGalleryItem>> = productDetails.map {
        gallery(it?.gallery ?: emptyList())
    }

    /**
     * Starts with the default bar, so tapOnPromoBar has a value before getPromoBars answers and
     * replaces it.
     */
    val promoBar: MutableLiveData<PromoBar> = MutableLiveData<PromoBar>().apply {
        value = PromoBar.defaultPromoBar()
    }

    /**
     * Recomputed on every productDetails post, but it passes the product field rather than the
     * mapped value. The preferred panty shapes are read from customerManager at that moment.
     */
    val sizeMatches: LiveData<Map<String, String>> = productDetails.map {
        val preferredPantyShapes = customerManager.preferredPantyShapes
        SizeManager.generateSizeMatches(customerManager.customer, preferredPantyShapes, product)
    }
    /**
     * Written in transformProduct just before productDetails, so priceInfo is computed before the
     * product-based LiveData in each update.
     */
    private val productPrices: MutableLiveData<List<Price>> = MutableLiveData()

    val priceInfo: LiveData<BaseProductPriceInfo> = productPrices.map {
        // A null price list becomes an empty list.
        BaseProductPriceInfo(prices = it ?: emptyList(), customerManager = customerManager)
    }

    /**
     * Seeded with the customer's cart at construction and changed only by refreshCartInformation,
     * so cartQuantityBadge updates only when that method runs.
     */
    private val cartInfo: MutableLiveData<Cart> = MutableLiveData<Cart>().apply { value = customerManager.cart }
    val cartQuantityBadge: LiveData<Int> = cartInfo.map { it.quantity }

    /**
     * True when customerManager reports the product's amid as wishlisted; re-read after each
     * transform and after a wishlist tap.
     */
    val wishListInfo: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Read only by tapOffer; it stays unset until getOffers answers, and a missing payload becomes
     * an empty list.
     */
    private val offers: MutableLiveData<List<Offer>> = MutableLiveData()

    private val shippingMethods: MutableLiveData<List<ShippingMethod>> = MutableLiveData<List<ShippingMethod>>()

    /**
     * Rebuilt through ShippingInfoUIState.from whenever combineLatest emits a pair of the current
     * shipping methods and the current product.
     */
    val estimatedDelivery: LiveData<ShippingInfoWidget.ShippingInfoUIState> =
        combineLatest(shippingMethods, productDetails) { shippingMethods, product ->
            this.shippingInfo(shippingMethods, product)
        }

    val loyaltyDoublePointsWidgetUIState: LiveData<LoyaltyDoublePointsWidgetUIState> =
        productDetails.map { this.loyaltyDoublePointsWidgetUiState(product = it!!) }

    /**
     * These two hold one-shot events: error text for the view and the next screen to open.
     */
    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    val addToBagLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reads the product field and the login state, not the mapped value, so it reflects whichever
     * product the field held when productDetails last posted.
     */
    val displayWriteReviewWidget: LiveData<Boolean> = productDetails.map {
        customerManager.isLoggedIn && product.inStock
    }
    /**
     * These four feeds are written only through updateProductFeed, and each one stays unset when
     * its load stops on an empty result.
     */
    val similarProductsFeed: MutableLiveData<ProductFeed> = MutableLiveData()
    val completeTheLookProductFeed: MutableLiveData<ProductFeed> = MutableLiveData()
    val youMayLikeProductFeed: MutableLiveData<ProductFeed> = MutableLiveData()
    val recentlyViewedProductFeed: MutableLiveData<ProductFeed> = MutableLiveData()

    /**
     * Set true when the details request starts and false when its callback runs, whether or not
     * data came back.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Low stock is shown only for a product that is also in stock.
     */
    val displayLowInStockInfo: LiveData<Boolean> =
        productDetails.map { it.isLowInStock() && it.inStock }

    val displayMainSections: LiveData<Boolean> = productDetails.map { it.inStock }

    /**
     * The sustainability section needs stock and non-empty sustainability content; gift cards and
     * out-of-stock products also hide shipping and returns below.
     */
    val displaySustainableSection: LiveData<Boolean> =
        productDetails.map { it.inStock && !it.sustainability.isEmpty() }

    val displayShippingAndReturnsSection: LiveData<Boolean> =
        productDetails.map { it.inStock && !it.isGiftCard }

    val displayStickyAddToBagSection: LiveData<Boolean> = productDetails.map { it.inStock }

    data class ProductSummaryInfo(
        val productName: String,
        val productColor: String,
        val relatedProductsUIState: RelatedProductsUIState,
        val reviewSummaryInfo: ReviewSummaryInfo,
        val displaySoldOutLabel: Boolean,
        val displayPriceInfo: Boolean
    ) {
        companion object {
            /**
             * Gift cards get an empty colour string, and price info is hidden for gift cards and
             * for out-of-stock products. The sold-out label is shown exactly when the product is
             * out of stock. The review summary here depends only on stock, so an in-stock product
             * with 0 reviews still shows it, unlike reviewSummaryInfo above.
             */
            fun from(product: Product): ProductSummaryInfo {
                val relatedProductsUIState = RelatedProductsUIState(product)
                val reviewSummaryInfo = ReviewSummaryInfo(
                    numberOfReviews = product.numberOfReviews,
                    averageRating = product.rating,
                    display = product.inStock
                )
                return ProductSummaryInfo(
                    productName = product.name,
                    productColor = if (product.isGiftCard) "" else product.color,
                    relatedProductsUIState = relatedProductsUIState,
                    reviewSummaryInfo = reviewSummaryInfo,
                    displaySoldOutLabel = !product.inStock,
                    displayPriceInfo = product.inStock && !product.isGiftCard
                )
            }
        }
    }

    data class ReviewSummaryInfo(
        val numberOfReviews: Int,
        val averageRating: Float,
        val display: Boolean
    )

    val productSummaryInfo: LiveData<ProductSummaryInfo> =
        productDetails.map { ProductSummaryInfo.from(it) }

    private val analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    val reviewInsightsUIState: MutableLiveData<ReviewInsightsSummaryUIState> = MutableLiveData()

    /**
     * The pre-order label wins over the limited-edition label. For example, when both are
     * non-empty, the pre-order label is used; when both are empty, the tag is an empty string.
     */
    val primaryTag: LiveData<String> = productDetails.map { product ->
        when {
            product.preorderLabel.isNotEmpty() -> product.preorderLabel
            product.limitedEditionLabel.isNotEmpty() -> product.limitedEditionLabel
            else -> ""
        }
    }
    /**
     * Same precedence rule: the new-arrival label wins over the social label, and the result is
     * empty when neither is set.
     */
    val secondaryTag: LiveData<String> = productDetails.map { product ->
        when {
            product.newArrivalLabel.isNotEmpty() -> product.newArrivalLabel
            product.socialLabel.isNotEmpty() -> product.socialLabel
            else -> ""
        }
    }

    /**
     * Empty unless the product is a pre-order with a non-empty availability date. It is also empty
     * when AMTimeUtils returns an empty delivery date for that date.
     */
    val availabilityDateInfo: LiveData<String> =
        productDetails.map { product ->
            when {
                product.isPreorder.not() -> ""
                product.availabilityDate.isEmpty() -> ""
                else -> {
                    val estimatedDeliveryDate = AMTimeUtils.getEstimatedDeliveryDate(product.availabilityDate)
                    if (estimatedDeliveryDate.isEmpty()) ""
                    else "This item is available for pre-ordering.\nShips starting $estimatedDeliveryDate"
                }
            }
        }

    /**
     * The details load comes first because it sets loading. The promo bar, shipping and offers
     * requests do not depend on it or on each other.
     */
    init {
        loadProductDetails(product)
        loadActivePromoBar()
        loadShippingInfo()
        loadOffers()
    }

    /**
     * A non-empty amid takes precedence over the permalink. In both cases the given product is
     * transformed and posted before the request, so the derived LiveData can render from it while
     * the fetch runs. If both are empty, no request is made and loading stays true.
     */
    private fun loadProductDetails(product: Product) {
        displayLoading(display = true)
        when {
            product.amid.isNotEmpty() -> {
                transformProduct(product)
                loadProductDetailsWithAMID(product.amid)
            }
            product.permalink.isNotEmpty() -> {
                transformProduct(product)
                loadProductDetailsWithPermalink(product.permalink)
            }
        }
    }

    /**
     * Fetches by amid and, like the permalink variant below, hands the result to
     * handleProductDetailsCallback.
     */
    private fun loadProductDetailsWithAMID(amid: String) {
        repositoryFactory.catalogRepository.getProductDetailsWithAmid(amid) { res ->
            handleProductDetailsCallback(res)
        }
    }

    private fun loadProductDetailsWithPermalink(permalink: String) {
        repositoryFactory.catalogRepository.getProductDetailsWithPermalink(permalink) { res ->
            handleProductDetailsCallback(res)
        }
    }

    /**
     * A response without data only clears `loading`; every other LiveData stays as it was, and
     * none of the feeds, history or tracking below run.
     */
    private fun handleProductDetailsCallback(res: NetworkResource<Product>) {
        val productData = res.data
        if (productData == null) {
            displayLoading(display = false)
            return
        }
        // These values are read from the product the page was opened with, before the product
        // field is reassigned on the next statement.
        val listingInfo = product.listingInfo
        val attributionToken = product.attributionToken
        val categoryPermalink = product.categoryPermalink
        // Keep the listing context of the product the page was opened with
        product = productData.copy(_hide_sister_colors = product.hideSisterColors,
                                   _category_permalink = categoryPermalink,
                                   _listing_info = listingInfo,
                                   _attribution_token = attributionToken)
        // Product options are posted before the transform so they reflect the fetched copy;
        // out-of-stock products leave them unchanged.
        displayProductOptions(product)
        transformProduct(product)
        displayLoading(display = false)
        // The feeds and insights read product.amid and other fields from the fetched copy, so they
        // must run after the reassignment above.
        loadRecentlyViewedProductFeed()
        loadCompleteTheLookProductFeed()
        loadOtherYouMayLikeProductFeed()
        loadSimilarProductFeed()
        // Review insights are requested only for in-stock products, so reviewInsightsUIState stays
        // unset otherwise.
        if (product.inStock) {
            loadReviewInsights()
        }
        // The recently viewed list was already passed as an argument by
        // loadRecentlyViewedProductFeed above, before this product is added here.
        addProductToRecentlyViewed()
        analyticsTracker.trackProductView(product)
    }

    /**
     * A missing payload becomes an empty list. PromotionUtils then picks the bar using the current
     * UTC time, the customer's registration date and segment values, and the result replaces the
     * default bar.
     */
    private fun loadActivePromoBar() {
        repositoryFactory.promotionRepository.getPromoBars { res ->
            val promoBarItems = res.data ?: emptyList()
            val currentUTC = AMTimeUtils.getCurrentUTC()
            promoBar.value = PromotionUtils.getEligiblePromoBar(
                promoBarItems,
                currentUTC,
                customerManager.registrationDate,
                customerManager.segmentValues
            )
        }
    }

    /**
     * The request body is built from customerManager. A missing payload posts an empty list, so
     * estimatedDelivery still gets a shipping source.
     */
    private fun loadShippingInfo() {
        val body = ShippingInfoRequestBody(customerManager)
        repositoryFactory.checkoutRepository.getShippingMethods(body) {
            shippingMethods.value = it.data ?: emptyList()
        }
    }

    private fun shippingInfo(shippingMethods: List<ShippingMethod>, product: Product) =
        ShippingInfoWidget.ShippingInfoUIState.from(shippingMethods, product)

    /**
     * Customers who are not eligible always get display false, but the tier is still passed.
     * Eligible customers see the widget when any double-point category id is also one of the
     * product's category ids. For example, the sets {12, 40} and {40, 7} share 40, so display is
     * true.
     */
    private fun loyaltyDoublePointsWidgetUiState(product: Product): LoyaltyDoublePointsWidgetUIState {
        if (!customerManager.isEligibleToAccessLoyaltyContent) {
            return LoyaltyDoublePointsWidgetUIState(
                currentTier = customerManager.loyaltyTier,
                display = false
            )
        }
        val doublePointCategoryIds = customerManager.doublePointCategoryIds
        val displayWidget = doublePointCategoryIds
            .intersect(product.categoryIds.toSet())
            .isNotEmpty()
        return LoyaltyDoublePointsWidgetUIState(
            currentTier = customerManager.loyaltyTier,
            display = displayWidget
        )
    }

    private fun loadOffers() {
        repositoryFactory.promotionRepository.getOffers {
            offers.value = it.data ?: emptyList()
        }
    }

    /**
     * The null-safe check means a null or out-of-stock product leaves productOptions unchanged.
     */
    private fun displayProductOptions(product: Product?) {
        if (product?.inStock == true) productOptions.value = product.options
    }

    private fun displayLoading(display: Boolean) {
        loading.value = display
    }

    fun tapSizeGuideButton() {
        nextScreen.value = Screen.sizeGuide()
        analyticsTracker.trackProductTapSizeGuide()
    }

    /**
     * Does nothing until productDetails has a value.
     */
    fun tapSustainableSection() {
        val product = productDetails.value ?: return
        nextScreen.value = Screen.productSustainabilityInfo(product.sustainability)
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("sustainability_details_click"))
    }

    fun tapShippingAndReturnsSection() {
        nextScreen.value = Screen.shippingAndReturns()
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("shipping_details_click"))
    }

    fun tapDetailsAndDescriptionSection() {
        val product = productDetails.value ?: return
        nextScreen.value = Screen.productDescription(product)
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("details_description_click"))
    }

    /**
     * Emits two screens back to back, previous and then the related product's page. That page is
     * built by ProductFactory from the related product and the current product field.
     */
    fun tapOnRelatedProduct(relatedProduct: Product) {
        nextScreen.value = Screen.previous()
        nextScreen.value = Screen.product(ProductFactory.fromRelatedProduct(relatedProduct, product))
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("sister_color_click", relatedProduct.permalink))
    }

    fun trackProductListImpression(products: List<Product>) {
        analyticsImpressionTracker.trackImpressions(products)
    }

    fun tapOnProductTile(product: Product) {
        analyticsTracker.trackProductTap(product)
        nextScreen.value = Screen.product(product)
    }

    /**
     * Toggles the wishlist, then re-reads wishListInfo from customerManager right away. The flag
     * therefore shows whatever customerManager reports at that moment.
     */
    fun tapWishlistButton() {
        onWishListButtonTapped(product)
        updateWishListInfoForProduct(product)
    }

    /**
     * Membership is checked by amid. Only the add path sends an analytics event.
     */
    fun onWishListButtonTapped(product: Product) {
        when (customerManager.hasProductInWishlist(product.amid)) {
            true -> removeProductFromWishList(product)
            false -> addProductToWishList(product)
        }
    }

    /**
     * Uses the first required option that is a panty or swimwear panty. Nothing is saved when no
     * such option exists or it has no selected value.
     */
    private fun savePreferredPantyShape(selectedOptions: List<ProductOption>) {
        val option = selectedOptions.firstOrNull { it.is_required && (it.isPanty || it.isSwimwearPanty) } ?: return
        val selectedOptionValue = option.selectedOptionValue ?: return
        customerManager.savePreferredPantyShape(selectedOptionValue.shape)
    }

    /**
     * Does nothing if offers have not loaded yet or no offer has this id.
     */
    fun tapOffer(offerId: Int) {
        val offer = offers.value?.firstOrNull { it.id == offerId } ?: return
        nextScreen.value = Screen.info(WebPage.staticContent(offer.name(), offer.description()))
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("offer_details_click"))
    }

    /**
     * Needs review insights to have loaded; otherwise the tap is ignored.
     */
    fun tapReviewInsightsKeyword(keyword: ReviewInsightsKeyword) {
        val insightsSummary = reviewInsightsUIState.value?.insightsSummary ?: return
        nextScreen.value = Screen.reviewInsights(ReviewInsightsScreenData(product, insightsSummary, keyword))
    }

    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
        analyticsTracker.trackProductAddToWishlist(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    /**
     * The transformer's callback posts prices first, then the product, then the wishlist flag.
     * Every post to productDetails goes through here.
     */
    private fun transformProduct(product: Product) {
        productTransformer.update(product) {
            productPrices.value = it.prices
            productDetails.value = it
            updateWishListInfoForProduct(it)
        }
    }

    private fun updateWishListInfoForProduct(product: Product) {
        wishListInfo.value = customerManager.hasProductInWishlist(product.amid)
    }

    fun tapCartMenuItem() {
        nextScreen.value = Screen.cart()
    }

    fun tapOnPromoBar() {
        // The promo bar normally has a value, because it is seeded with the default bar.
        val promoBar = promoBar.value ?: return
        nextScreen.value = Screen.info(WebPage.staticContent(promoBar.title(), promoBar.description()))
    }

    fun tapKlarnaLearnMore() {
        nextScreen.value = Screen.klarnaFAQ()
    }

    fun tapLoyaltyDoublePointsInfo() {
        this.nextScreen.value = Screen.extraInfo(ExtraInfo.loyaltyDoublePoints())
        analyticsTracker.trackEvent(FirebaseEvent.InfoClick("loyalty_double_points"))
    }

    /**
     * Any pending order is tracked and cleared before the add. The add-to-bag event is sent before
     * the request, and addToBagLoading stays true until the callback. A success without data only
     * clears the loading flag, and statuses other than SUCCESS and ERROR are ignored. The panty
     * shape is saved right after the request is issued, whatever its outcome.
     */
    fun addProductToCart(selectedOptions: List<ProductOption>) {
        verifyPendingOrder()
        analyticsTracker.trackProductAddToBag(product)
        addToBagLoading.value = true
        repositoryFactory.cartRepository.addProductToCart(product.amid, selectedOptions, false) {
            addToBagLoading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        displayAddToBagConfirmation(selectedOptions)
                        refreshCartInformation()
                    }
                }
                Status.ERROR -> {
                    errorMessage.value = it.message
                    analyticsTracker.trackEvent(FirebaseEvent.Exception("add_to_cart", it.errorMessage))
                }
                else -> {}
            }
        }
        savePreferredPantyShape(selectedOptions)
    }

    /**
     * Built from the product field and the options the customer chose.
     */
    private fun displayAddToBagConfirmation(selectedOptions: List<ProductOption>) {
        nextScreen.value = Screen.productAddToCartConfirmation(
            AddToCartConfirmation.from(product, selectedOptions, true)
        )
    }

    fun tapShareMenuItem() {
        // The shared link is built from the current product with the product-page UTM parameters.
        val deepLink = DynamicLinkBuilder.fromProduct(product, UtmParams.productPage())
        val link = deepLink.getUri().toString()
        nextScreen.value = Screen.share(ShareInfo(link = link))
        analyticsTracker.trackEvent(FirebaseEvent.ProductShare(product))
    }

    fun tapStartWritingProductReview() {
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("write_review_click"))
    }

    /**
     * The success event is sent before postReview is called, and the call's result is not observed
     * here.
     */
    fun postReview(review: ProductReview) {
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("write_review_success"))
        repositoryFactory.catalogRepository.postReview(review)
    }

    fun tapReviewsSection() {
        nextScreen.value = Screen.productReviews(product)
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("reviews_click"))
    }

    fun tapNotifyStock() {
        nextScreen.value = Screen.productNotifyStock(ProductStock.fromProduct(product))
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("notify_stock_click"))
    }

    fun tapProductOptionValue(selected: Boolean, optionName: String?, optionValue: String?) {
        analyticsTracker.trackEvent(FirebaseEvent.ProductOptionSelect(selected, optionName, optionValue))
    }

    private fun gallery(items: List<ProductGalleryItem>): List<ProductGalleryItem> {
        return items.filter {
            it.type == ProductGalleryItem.Type.IMAGE || it.type == ProductGalleryItem.Type.VIMEO
        }
    }

    /**
     * Does nothing without product details. It passes the filtered gallery, or an empty list if
     * galleryItems has no value yet.
     */
    fun tapGalleryItem(item: ProductGalleryItem) {
        val product = productDetails.value ?: return
        val items = galleryItems.value ?: emptyList()
        val screen = Screen.productGallery(GalleryInfo(product.permalink, item, items))
        nextScreen.value = screen
    }

    fun swipeGalleryItem(position: Int, pageCount: Int) {
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("gallery_swipe"))
    }

    fun tapPlayVideoFromGalleryItem() {
        analyticsTracker.trackEvent(FirebaseEvent.ProductDetailsClick("video_click"))
    }

    /**
     * Re-reads the cart from customerManager; cartQuantityBadge follows through its map.
     */
    fun refreshCartInformation() {
        cartInfo.value = customerManager.cart
    }

    private fun addProductToRecentlyViewed() {
        ProductHistoryManager.getInstance().addProduct(product.amid)
    }

    /**
     * Unlike the other feeds, a missing or empty result still produces a recently viewed feed,
     * possibly with no products. Its products are transformed once here and again in
     * updateProductFeed.
     */
    private fun loadRecentlyViewedProductFeed() {
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(
            ProductHistoryManager.getInstance().recentlyViewedProducts
        ) { res ->
            val products = res.data ?: emptyList()
            productTransformer.update(products) { transformedProducts ->
                updateProductFeed(
                    recentlyViewedProductFeed,
                    ProductFeed.recentlyViewed(Placement.ProductPage.name, transformedProducts)
                )
            }
        }
    }

    /**
     * Runs in two steps: complementary amids first, then listing info filtered to in-stock
     * products. An empty result at either step returns early, so the feed keeps its previous
     * value.
     */
    private fun loadCompleteTheLookProductFeed() {
        repositoryFactory.catalogRepository.getRecommendationsComplementary(product.amid) {
            val amids = it.data ?: emptyList()
            if (amids.isEmpty()) return@getRecommendationsComplementary
            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
                val products = it.data?.filter { it.inStock } ?: emptyList()
                if (products.isEmpty()) return@getProductListingInfoCollectionWithAmids
                updateProductFeed(completeTheLookProductFeed, ProductFeed.completeTheLook(products))
            }
        }
    }

    /**
     * Unlike the retail similar-items request, this one sends the customer's body type segment
     * rather than the product's body type. It also keeps out-of-stock results.
     */
    private fun loadOtherYouMayLikeProductFeed() {
        repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
            "others-you-may-like-cvr-serving-cnf",
            analyticsTracker.appInstanceId,
            customerManager.id,
            customerManager.bodyTypeSegment,
            listOf(product.amid),
            emptyList(),
            "",
            true
        ) {
            val amids = it.data?.amids ?: emptyList()
            if (amids.isEmpty()) return@getRecommendationsBasedOnRetailApi
            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
                val products = it.data ?: emptyList()
                if (products.isEmpty()) return@getProductListingInfoCollectionWithAmids
                updateProductFeed(youMayLikeProductFeed, ProductFeed.othersYouMayLike(products))
            }
        }
    }

    /**
     * The active ProductSimilarRecommendations experiment selects the Spark source; otherwise the
     * retail source is used. Both write to similarProductsFeed.
     */
    private fun loadSimilarProductFeed() {
        if (experimentManager.isActive(Experiment.ProductSimilarRecommendations)) {
            loadSimilarProductsBasedOnSparkApi()
        } else {
            loadSimilarProductsBasedOnRetailApi()
        }
    }

    private fun loadSimilarProductsBasedOnRetailApi() {
        repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
            "similar-items",
            analyticsTracker.appInstanceId,
            customerManager.id,
            product.bodyType,
            listOf(product.amid),
            emptyList(),
            "",
            true
        ) {
            val amids = it.data?.amids ?: emptyList()
            if (amids.isEmpty()) return@getRecommendationsBasedOnRetailApi
            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
                val products = it.data?.filter { it.inStock } ?: emptyList()
                if (products.isEmpty()) return@getProductListingInfoCollectionWithAmids
                updateProductFeed(
                    similarProductsFeed,
                    ProductFeed.similar(products, Placement.ProductPage.name)
                )
            }
        }
    }

    /**
     * Besides dropping out-of-stock items, the second step removes any result whose amid equals
     * the product field's amid, so the current product is not listed as similar to itself.
     */
    private fun loadSimilarProductsBasedOnSparkApi() {
        repositoryFactory.catalogRepository.getRecommendationsBasedOnSparkApi(
            product.amid,
            product.color,
            product.bodyType,
            product.category,
        ) {
            val amids = it.data?.amids ?: emptyList()
            if (amids.isEmpty()) return@getRecommendationsBasedOnSparkApi
            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
                val products = it.data?.filter { it.inStock && it.amid != product.amid } ?: emptyList()
                if (products.isEmpty()) return@getProductListingInfoCollectionWithAmids
                updateProductFeed(
                    similarProductsFeed,
                    ProductFeed.sparkSimilar(products, Placement.ProductPage.name)
                )
            }
        }
    }

    /**
     * The feed's products are run through the transformer with the feed's listing info. The
     * LiveData then gets a new ProductFeed built from the title, the subtitle and the transformed
     * products.
     */
    private fun updateProductFeed(data: MutableLiveData<ProductFeed>, feed: ProductFeed) {
        productTransformer.update(
            feed.products(),
            listingInfo = feed.listingInfo()
        ) { products ->
            data.value = ProductFeed(
                feed.title(),
                feed.subtitle(),
                products
            )
        }
    }

    /**
     * A null summary posts nothing and sends no event. Otherwise the UI state is set before the
     * ProductHasReviewInsights event is sent.
     */
    private fun loadReviewInsights() {
        repositoryFactory.catalogRepository.getReviewInsightsSummary(product.amid) {
            val reviewInsightsSummary = it.data
            reviewInsightsSummary?.let { summary ->
                reviewInsightsUIState.value = ReviewInsightsSummaryUIState(summary)
                analyticsTracker.trackEvent(FirebaseEvent.ProductHasReviewInsights)
            }
        }
    }

    /**
     * The survey is sent together with the customer's membership segment.
     */
    fun submitReviewInsightsSurvey(survey: Survey) {
        repositoryFactory.surveyRepository.submitReviewInsightsSurvey(
            customerManager.membershipSegment, survey
        )
    }

    /**
     * Does nothing without a pending order. Otherwise it tracks the purchase with the membership
     * segment and then calls clearPendingOrder.
     */
    private fun verifyPendingOrder() {
        val pendingOrder = customerManager.pendingOrder
        val membershipSegment = customerManager.membershipSegment
        if (pendingOrder == null) return
        analyticsTracker.trackPurchase(pendingOrder, membershipSegment)
        customerManager.clearPendingOrder()
    }
}

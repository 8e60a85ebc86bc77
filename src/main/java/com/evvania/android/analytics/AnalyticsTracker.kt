/*
 * Sends the app's tracking calls to several analytics backends: Cordial, Firebase, Facebook,
 * Clarity, AnalyticsManager and the performance tracer. Most public methods send one user action
 * to one or more of these. The single process-wide instance keeps two pieces of state. The first
 * is the Firebase app instance id, which is loaded asynchronously. The second is a map of listing
 * info keyed by product amid. That map is filled on add-to-bag and read by the cart, checkout and
 * purchase events. It loses entries when an item is removed and is emptied after a purchase, so
 * add-to-bag must come first for those events to carry listing info.
 */
package com.evvania.android.analytics

import com.evvania.android.analytics.cordial.CordialEvent
import com.evvania.android.analytics.facebook.FacebookTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.firebase.FirebaseTracker
import com.evvania.android.analytics.firebase.PerformanceTrace
import com.evvania.android.analytics.firebase.PerformanceTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.analytics.googleanalytics.ProductExtraTrackingInfo
import com.evvania.android.data.cart.CartItem
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.cms.TrackingInfo
import com.evvania.android.data.elite.products.StarProduct
import com.evvania.android.data.order.OrderPending
import com.evvania.android.managers.AppManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.notification.CordialManager
import com.evvania.android.ui.checkout.summary.CheckoutStep
import com.google.android.gms.instantapps.InstantApps
import com.google.android.gms.instantapps.InstantAppsClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.clarity.Clarity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale

/**
 * The constructor is private, so the only instance is the one created through HOLDER and exposed
 * by the companion.
 */
class AnalyticsTracker private constructor() {

    /**
     * Stays empty until loadAppInstanceId gets a successful, non-empty result. The private setter
     * leaves that callback as the only writer.
     */
    var appInstanceId = ""
        private set

    /**
     * Stores the listing info a product had when it was added to the bag. Adding the same amid
     * again replaces the earlier entry.
     */
    private val productExtraTrackingInfo = mutableMapOf<String, ProductExtraTrackingInfo>()

    /**
     * A fun interface, so callers can pass a lambda. It receives whatever id is held when loading
     * finishes, which may still be the empty string.
     */
    fun interface AppInstanceIdListener {
        fun onAppInstanceIdLoaded(appInstanceId: String?)
    }

    fun trackRequestRefund() {
        CordialManager.getInstance().trackEvent(CordialEvent.accountRequestRefund())
        trackEvent(FirebaseEvent.AccountRequestRefundClick)
    }

    /**
     * Firebase gets the liked flag as a Boolean, while Cordial gets it as the string "like" or
     * "dislike" together with the product amid.
     */
    fun trackEliteSwipeAction(starProduct: StarProduct, position: Int) {
        trackEvent(FirebaseEvent.EliteSwipeClick(starProduct.isLiked))
        CordialManager.getInstance().trackEvent(
            CordialEvent.eliteStarProductsAction(
                action = if (starProduct.isLiked) "like" else "dislike",
                productAmid = starProduct.amid
            )
        )
    }

    fun trackEliteEnrollFailure(errorMessage: String) {
        CordialManager.getInstance().trackEvent(CordialEvent.errorEliteEnroll(errorMessage))
        trackEvent(FirebaseEvent.Exception("elite_enroll", errorMessage))
    }

    fun trackScreen(screen: AnalyticsScreen) {
        CordialManager.getInstance().trackEvent(CordialEvent.pageView(screen))

        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ScreenView(screen))
        // Locale.ROOT keeps the lowercasing independent of the device language, so the same screen
        // always reports the same name.
        Clarity.setCurrentScreenName(screen.name.lowercase(Locale.ROOT))
    }

    /**
     * A Firebase-only shortcut that the Cordial-plus-Firebase methods below use for their Firebase
     * half.
     */
    fun trackEvent(event: FirebaseEvent) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(event)
    }

    // Category/action/label events (AnalyticsEvent) go out as AnalyticsManager.pushEvent sends them.
    fun trackEvent(event: AnalyticsEvent) {
        AnalyticsManager.pushEvent(event.category.getName(), event.action.getName(), event.label)
    }

    fun trackProductImpressions(products: List<Product>) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ProductImpressions(products))
    }

    /**
     * Sends two Firebase events per page of results. The first carries paging, filter and
     * attribution data; the second carries only the term and the products.
     */
    fun trackSearchProductImpressions(searchTerm: String, attributionToken: String, filter: String, currentPage: Int, products: List<Product>) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.SearchViewResults(searchTerm, attributionToken, filter, currentPage, products))
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.SearchProductImpressions(searchTerm, products))
    }

    fun trackProductTap(product: Product) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ProductTap(product))
    }

    fun trackProductView(product: Product) {
        CordialManager.getInstance().trackEvent(CordialEvent.productView(product))
        CordialManager.getInstance().trackEvent(CordialEvent.pageView(AnalyticsScreen.product(product)))
        FacebookTracker.getInstance(AppManager.getContext()).trackProductView(product)

        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ProductView(product))
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ScreenView(AnalyticsScreen.product(product)))
    }

    /**
     * Matches trackProductView except that the Firebase screen view uses the quick-product screen.
     * Cordial still logs the regular product page.
     */
    fun trackQuickProductView(product: Product) {
        CordialManager.getInstance().trackEvent(CordialEvent.productView(product))
        CordialManager.getInstance().trackEvent(CordialEvent.pageView(AnalyticsScreen.product(product)))
        FacebookTracker.getInstance(AppManager.getContext()).trackProductView(product)

        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ProductView(product))
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ScreenView(AnalyticsScreen.quickProduct(product)))
    }

    fun trackProductAddToWishlist(product: Product) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ProductAddToWishlist(product))
        CordialManager.getInstance().trackEvent(CordialEvent.productAddToWishlist(product))
        FacebookTracker.getInstance(AppManager.getContext()).trackProductAddToWishlist(product)
    }

    /**
     * Only Firebase receives the quantity. The listing info is stored last so that later cart and
     * checkout events can attach it to this amid.
     */
    fun trackProductAddToBag(product: Product, quantity: Int = 1) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ProductAddToCart(product, quantity))
        FacebookTracker.getInstance(AppManager.getContext()).trackProductAddToCart(product)
        CordialManager.getInstance().trackEvent(CordialEvent.productAddToCart(product))
        saveProductExtraTrackingInfo(product)
    }

    fun trackProductTapSizeGuide() {
        CordialManager.getInstance().trackEvent(CordialEvent.sizeGuideDialogOpen())
        trackEvent(FirebaseEvent.SizeGuideClick)
    }

    fun trackCartView() {
        // trackScreen already sends the Cordial page view, the Firebase screen view and the
        // Clarity screen name. The cart contents event follows it.
        trackScreen(AnalyticsScreen.cart())
        FirebaseTracker.getInstance(AppManager.getContext())
            .trackEvent(FirebaseEvent.CartView(CustomerManager.getInstance().cart, productExtraTrackingInfo))
    }

    fun trackCartTabChange() {
        // Cordial records which cart tab is selected, and Firebase gets a fresh CartView for the
        // cart as it now stands.
        CordialManager.getInstance().trackEvent(CordialEvent.shoppingBagTabClick(CustomerManager.getInstance().cart.selectedOption))
        FirebaseTracker.getInstance(AppManager.getContext())
            .trackEvent(FirebaseEvent.CartView(CustomerManager.getInstance().cart, productExtraTrackingInfo))
    }

    fun trackCartRemoveItem(item: CartItem) {
        FirebaseTracker.getInstance(AppManager.getContext())
            .trackEvent(FirebaseEvent.ProductRemoveFromCart(item, productExtraTrackingInfo))
        // The entry is removed only after the event is built, so the removal event can still
        // include this item's listing info.
        removeProductTrackingInfo(item.amid)
    }

    fun trackCheckoutStep(checkoutStep: CheckoutStep) {
        val cart = CustomerManager.getInstance().cart
        // Only step numbers 1, 3 and 4 map to events. Any other step, such as 2, sends nothing.
        when (checkoutStep.step) {
            1 -> FirebaseTracker.getInstance(AppManager.getContext())
                .trackEvent(FirebaseEvent.CheckoutBegin(cart, productExtraTrackingInfo, checkoutStep.options))

            3 -> FirebaseTracker.getInstance(AppManager.getContext())
                .trackEvent(FirebaseEvent.CheckoutShippingInfo(cart, productExtraTrackingInfo, checkoutStep.options))

            4 -> FirebaseTracker.getInstance(AppManager.getContext())
                .trackEvent(FirebaseEvent.CheckoutPaymentInfo(cart, productExtraTrackingInfo, checkoutStep.options))
        }
    }

    fun trackPurchase(order: OrderPending, membershipSegment: String) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(
            FirebaseEvent.Purchase(
                order.number,
                order.cart,
                order.firstPurchase,
                order.paymentType,
                membershipSegment,
                productExtraTrackingInfo
            )
        )
        FacebookTracker.getInstance(AppManager.getContext()).trackPurchase(order)

        CordialManager.getInstance().trackCart(null) // clear user cart
        // The map is cleared after the Purchase event has read it, so the next order starts with
        // no leftover listing info.
        clearProductExtraTrackingInfo()
    }

    fun trackPromotionImpression(impressions: List<TrackingInfo>) {
        // Sends one Firebase event per slot, and an empty list sends nothing.
        for (trackingInfo in impressions) {
            FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(
                FirebaseEvent.PromotionImpression(
                    trackingInfo.name,
                    trackingInfo.slot
                )
            )
        }
    }

    /**
     * Repeats the three calls of trackProductAddToWishlist. It does not store listing info, so it
     * leaves the cart-related map unchanged.
     */
    fun trackCategoryAddToWishlist(product: Product) {
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.ProductAddToWishlist(product))
        CordialManager.getInstance().trackEvent(CordialEvent.productAddToWishlist(product))
        FacebookTracker.getInstance(AppManager.getContext()).trackProductAddToWishlist(product)
    }

    fun trackCampaignDetails(url: String) {
        // OkHttp parses only http and https URLs, so a custom-scheme or malformed link returns
        // here with no events at all.
        val parsedUrl = url.toHttpUrlOrNull() ?: return
        val source = parsedUrl.queryParameter("utm_source")
        val medium = parsedUrl.queryParameter("utm_medium")
        val campaign = parsedUrl.queryParameter("utm_campaign")

        // For example, a link with utm_source=mail and utm_medium=email but no utm_campaign sends
        // CampaignDetails with a null campaign. Without a medium, it sends only AppOpen.
        if (!source.isNullOrEmpty() && !medium.isNullOrEmpty()) {
            FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.CampaignDetails(source, medium, campaign))
        }
        // Sent for every parsed URL, even when all three parameters are null.
        FirebaseTracker.getInstance(AppManager.getContext()).trackEvent(FirebaseEvent.AppOpen(source, medium, campaign))
    }

    fun trackMembershipUnsubscription(reason: String) {
        CordialManager.getInstance().trackEvent(CordialEvent.membershipUnsubscribe(reason))
        trackEvent(FirebaseEvent.CancelMembership(reason))
    }

    fun trackMembershipPause(duration: String) {
        CordialManager.getInstance().trackEvent(CordialEvent.membershipPause(duration))
        // The duration is embedded in the label, so "3" becomes pause_3_months. Skipping a month
        // reuses this event with a fixed label.
        trackEvent(FirebaseEvent.MembershipPause("pause_${duration}_months"))
    }

    /**
     * Only Cordial is notified of a resume; no Firebase event is sent.
     */
    fun trackMembershipResume() {
        CordialManager.getInstance().trackEvent(CordialEvent.membershipResume())
    }

    fun trackMembershipSkipTheMonth() {
        CordialManager.getInstance().trackEvent(CordialEvent.membershipSkipMonth())
        trackEvent(FirebaseEvent.MembershipPause("skip_the_month"))
    }

    fun setCustomerInfo(customerManager: CustomerManager) {
        FirebaseTracker.getInstance(AppManager.getContext()).setCustomerInfo(customerManager)
    }

    fun startTrace(trace: PerformanceTrace) {
        PerformanceTracker.instance.startTrace(trace)
    }

    fun stopTrace(trace: PerformanceTrace) {
        PerformanceTracker.instance.stopTrace(trace)
    }

    private fun saveProductExtraTrackingInfo(product: Product) {
        productExtraTrackingInfo[product.amid] = ProductExtraTrackingInfo(product.listingInfo)
    }

    private fun removeProductTrackingInfo(amid: String) {
        productExtraTrackingInfo.remove(amid)
    }

    private fun clearProductExtraTrackingInfo() {
        productExtraTrackingInfo.clear()
    }

    fun loadAppInstanceId(appInstanceIdListener: AppInstanceIdListener? = null) {
        // The request is asynchronous, and the callback runs when the Firebase task completes.
        FirebaseAnalytics.getInstance(AppManager.getContext()).appInstanceId
            .addOnCompleteListener { task ->
                if (task.isSuccessful && !task.result.isNullOrEmpty()) {
                    this.appInstanceId = task.result.orEmpty()
                }

                // The listener is called on success and failure alike, so it must handle an empty
                // id.
                appInstanceIdListener?.onAppInstanceIdLoaded(appInstanceId)
            }
    }

    fun verifyInstantAppsEligibility() {
        val client: InstantAppsClient = InstantApps.getInstantAppsClient(AppManager.getContext())
        // The eligibility result reaches Firebase only when the check succeeds. A failed task
        // leaves the property unset.
        client.areInstantAppsEnabledForDevice().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                FirebaseTracker.getInstance(AppManager.getContext())
                    .setInstantAppsEligibility(task.result)
            }
        }
    }

    fun setGooglePayEligibility(isAvailable: Boolean) {
        FirebaseTracker.getInstance(AppManager.getContext())
            .setGooglePayEligibility(isAvailable)
    }

    companion object {
        /**
         * The JvmName stops the property getter from clashing with getInstance() on the JVM. The
         * lazy delegate defers touching HOLDER until the first access.
         */
        @get:JvmName("lazyInstance")
        val instance: AnalyticsTracker by lazy { HOLDER.INSTANCE }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }

    /**
     * JVM class initialisation of this holder creates the single instance exactly once.
     */
    private object HOLDER {
        val INSTANCE = AnalyticsTracker()
    }
}

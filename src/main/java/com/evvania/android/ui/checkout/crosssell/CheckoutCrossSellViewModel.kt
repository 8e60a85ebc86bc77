/*
 * Drives the checkout cross-sell screen for one bundle collection, which is either a beauty or a
 * panty collection. On creation it hands every product from every bundle to the product
 * transformer. The transformer's callback then publishes one UI state per bundle and records list
 * impressions. addToBag adds a chosen bundle's products to the cart one request at a time. After
 * the last request it emits either a confirmation or an error as a one-shot event. The nested
 * factory builds the ViewModel from the same five dependencies.
 */
package com.evvania.android.ui.checkout.crosssell

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.crosssell.BundleType
import com.evvania.android.data.crosssell.CrossSellBundle
import com.evvania.android.data.crosssell.CrossSellBundleCollection
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.event.CartUpdateEvent
import com.evvania.android.managers.crosssell.CrossSellValidator
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.BusProvider
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class CheckoutCrossSellViewModel(
    private val bundleCollection: CrossSellBundleCollection,
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Wraps the same analyticsTracker that is used for tap and add-to-bag events.
     */
    private val analyticsImpressionTracker: GAImpressionsTracker = GAImpressionsTracker(analyticsTracker)

    val items: MutableLiveData<List<CrossSellItemUIState>> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData<String>().apply { value = bundleCollection.title }
    /**
     * Beauty collections get an empty subtitle, while panty collections show the preferred size in
     * upper case; for example "m" becomes "All in your size (M)".
     */
    val subtitle: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = when (bundleCollection.type) {
            BundleType.BEAUTY -> ""
            BundleType.PANTIES -> "All in your size (${customerManager.getPreferredPantySize().uppercase()})"
        }
    }

    /**
     * One-shot events for the view: the bundle name on success, a cart error on failure, and a
     * navigation target.
     */
    val confirmationMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val nextScreen: SingleLiveEvent<Screen<out Any?>> = SingleLiveEvent()

    init {
        // Flattens the products of all bundles into one list, so bundles of 2 and 1 products give
        // 3 products.
        productTransformer.update(
            bundleCollection.bundles.fold(mutableListOf()) { acc, bundle ->
                acc.addAll(bundle.products)
                acc
            },
            listingInfo = listingInfo(bundleCollection.type),
            listener = { products ->
                items.value = bundleCollection.bundles.fold(mutableListOf()) { acc, bundle ->
                    acc.add(CrossSellItemUIState.from(bundle))
                    acc
                }

                trackProductListImpression(products)
            }
        )
    }

    /**
     * Builds the analytics listing for the collection's type, always tagged with the Checkout
     * placement name.
     */
    private fun listingInfo(type: BundleType) = when (type) {
        BundleType.BEAUTY -> AnalyticsListingInfo.crossSellVSBundles(Placement.Checkout.name)
        BundleType.PANTIES -> AnalyticsListingInfo.crossSellPantyPacks(Placement.Checkout.name)
    }

    fun addToBag(item: CrossSellItemUIState) {
        // An item whose id matches no bundle is ignored.
        bundleCollection.bundles.firstOrNull { it.id == item.id }?.let { bundle ->
            var count = 0
            var errorMsg = ""
            // Each add starts only from the previous request's callback, so the requests run in
            // product order. An index past the end finishes the run.
            fun addProductToCart(index: Int) {
                if (index >= bundle.products.size) {
                    // Assigns the list to itself so that observers are notified again.
                    items.value = items.value
                    // The add counts as a success only if every product was added. With 2 products
                    // and one failure, count is 1, so errorMsg is shown, holding the message of
                    // the last failure.
                    if (count == bundle.products.size) {
                        confirmationMessage.value = item.name
                        BusProvider.getInstance().post(CartUpdateEvent())
                        trackProductsAddedToOrder(bundle.products)
                    } else {
                        errorMessage.value = errorMsg
                    }
                    return
                }
                val product = bundle.products[index]
                // Looks up the options required for this product and collection type before adding
                // it to the cart.
                val options = CrossSellValidator(customerManager)
                    .getMandatoryOptions(product, bundleCollection.type)

                repositoryFactory.cartRepository.addProductToCart(product.amid, options, false) { resource ->
                    if (resource.status == Status.SUCCESS) {
                        count++
                    } else {
                        errorMsg = resource.errorMessage
                    }
                    addProductToCart(index + 1)
                }
            }
            addProductToCart(0)
        }
    }

    private fun trackProductListImpression(products: List<Product>) {
        analyticsImpressionTracker.trackImpressions(products)
    }

    private fun trackProductsAddedToOrder(products: List<Product>) {
        // Each product is reported as both a tap and an add-to-bag, using a copy that carries this
        // collection's listing info.
        products.forEach { product ->
            analyticsTracker.trackProductTap(product.copy(_listing_info = listingInfo(bundleCollection.type)))
            analyticsTracker.trackProductAddToBag(product.copy(_listing_info = listingInfo(bundleCollection.type)))
        }
    }

    /**
     * Ignores modelClass and always builds a CheckoutCrossSellViewModel, which is then cast
     * unchecked to T.
     */
    class ViewModelFactory(
        private val bundleCollection: CrossSellBundleCollection,
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            CheckoutCrossSellViewModel(
                bundleCollection,
                repositoryFactory,
                customerManager,
                productTransformer,
                analyticsTracker
            ) as T
    }
}

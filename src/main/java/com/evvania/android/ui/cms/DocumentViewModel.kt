/*
 * Loads the CMS page for one permalink and exposes it to the UI as LiveData. Construction fetches
 * every document, looks up the one matching the permalink, picks a variant from the customer's
 * segment values and fetches it. Its products are then fetched and passed through the product
 * transformer, and the filled document's elements are published. Each step starts from the
 * previous step's callback because it reads the state that step stored. Taps coming back from the
 * rendered components go through handleAction and become navigation or wishlist changes.
 */
package com.evvania.android.ui.cms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.cms.Content
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentUtils
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.cms.widget.ComponentAction
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils

class DocumentViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val permalink: String,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Cache of all documents, filled once by loadDocuments and searched by loadDocument.
     */
    private val documents = MutableLiveData<List<Document>>()
    private val document = MutableLiveData<Document>()
    val title = document.map { document -> document.title }
    val elements = MutableLiveData<List<ElementItem<Content>>>()
    /**
     * True while elements is null or empty, so clearing elements at the start of loadDocument
     * shows loading until loadProducts publishes the filled list.
     */
    val loading = elements.map { elements -> elements.isNullOrEmpty() }
    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        // Starts the load chain as soon as the factory creates the model.
        loadDocuments()
    }

    private fun loadDocuments() {
        repositoryFactory.documentRepository.getDocuments {
            // The callback ignores the status, so a failed request stores an empty list and
            // loadDocument then reports the maintenance message.
            documents.value = DocumentUtils.pageAndInlineDocuments(it.data ?: emptyList())
            // With an empty permalink nothing further is fetched.
            if (permalink.isNotEmpty()) loadDocument(permalink)
        }
    }

    private fun loadDocument(documentPermalink: String) {
        // Clears elements first so loading turns true during the fetch.
        elements.value = emptyList()
        val document = DocumentUtils.document(documentPermalink, documents.value ?: emptyList())
        // No document matches the permalink, so the error is shown and no request is made.
        if (document == null) {
            errorMessage.value = "The site is under scheduled maintenance and will be back online shortly."
            return
        }

        val segmentValues = customerManager.segmentValues
        // The variant id chosen for the customer's segments is sent with the document id to name
        // the content to fetch.
        val documentVariant = DocumentUtils.documentVariant(document, segmentValues)
        repositoryFactory.documentRepository.getDocument(document.id, documentVariant.id) {
            // Statuses other than success and error are ignored.
            when (it.status) {
                Status.SUCCESS -> {
                    this.document.value = it.data
                    // A missing document still leads to a catalog request, with an empty list of
                    // ids.
                    loadProducts(this.document.value?.productAmids() ?: emptyList())
                    // trackScreen reads document.value, so it must run after the assignment above.
                    trackScreen()
                }
                Status.ERROR -> errorMessage.value = it.errorMessage
                else -> {}
            }
        }
    }

    private fun trackScreen() {
        val doc = document.value ?: return
        analyticsTracker.trackScreen(AnalyticsScreen.document(doc))
    }

    private fun loadProducts(productAmids: List<String>) {
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(productAmids) {
            val products = it.data ?: emptyList()
            // Impressions are tagged with the page's permalink plus a leading slash, so "summer"
            // becomes "/summer".
            val analyticsListingInfo = AnalyticsListingInfo.permalink("/$permalink")
            productTransformer.update(products, listingInfo = analyticsListingInfo) { updatedProducts ->
                analyticsTracker.trackProductImpressions(updatedProducts)
                // The document is changed in place, which does not notify title observers, so
                // elements is set again to push the filled content to the UI.
                document.value?.updateWithProducts(updatedProducts)
                elements.value = document.value?.elements() ?: emptyList()
            }
        }
    }

    /**
     * Action types not listed below are ignored.
     */
    fun handleAction(action: ComponentAction) {
        when (action) {
            is ComponentAction.LinkTapAction -> tapLink(action.link, action.tracking)
            is ComponentAction.ProductTapAction -> tapProduct(action.product)
            is ComponentAction.ProductWishlistTapAction -> tapProductWishlist(action.product)
            else -> {}
        }
    }

    private fun tapLink(link: String?, tracking: String?) {
        // Null or empty links do nothing.
        if (link == null || link.isEmpty()) return
        val formattedLink = StringUtils.formattedUrl(link)
        // A new DeeplinkManager is made for each tap, and the screen it resolves in its callback
        // is emitted through nextScreen.
        val deeplinkManager = DeeplinkManager(repositoryFactory, customerManager)
        deeplinkManager.processDeepLink(formattedLink!!) { screen -> nextScreen.value = screen }
    }

    private fun tapProduct(product: Product) {
        nextScreen.value = Screen.product(product)
        // Navigation is emitted before the tap is tracked.
        analyticsTracker.trackProductTap(product)
    }

    private fun tapProductWishlist(product: Product) {
        // Acts as a toggle, based on whether the customer's wishlist already holds the product's
        // amid.
        when (customerManager.hasProductInWishlist(product.amid)) {
            true -> removeProductFromWishList(product)
            false -> addProductToWishList(product)
        }
    }

    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    /**
     * Holds the constructor arguments so ViewModelProvider can build the model with them.
     */
    class DocumentViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val permalink: String,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a DocumentViewModel, cast to the requested type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DocumentViewModel(repository, customerManager, permalink, productTransformer, analyticsTracker) as T
    }
}

/*
 * Finds cross-sell bundles for a bundle type and reports them to a single listener. A request
 * first picks the eligible catalog category for the type. It then builds a candidate collection:
 * panty products in the customer's preferred size, or the beauty collection when a matching offer
 * applies. Next it fetches details for every amid in that collection, lets CrossSellValidator drop
 * bundles that fail its checks, and ends in cacheAndComplete. Each dead end also reports null
 * through cacheAndComplete, and initialize must run before instance is read.
 */
package com.evvania.android.managers.crosssell

import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.data.crosssell.BundleType
import com.evvania.android.data.crosssell.CrossSellBundleCollection
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.offer.OfferUtils
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.CatalogUtils

class CrossSellManager private constructor(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
) {
    private val validator = CrossSellValidator(customerManager)
    private val cachedResults = mutableMapOf<BundleType, CrossSellBundleCollection?>()
    private var listener: Listener? = null

    interface Listener {
        fun onResult(collection: CrossSellBundleCollection?)
    }

    companion object {
        @Volatile
        private var INSTANCE: CrossSellManager? = null

        @JvmStatic
        val instance: CrossSellManager by lazy {
            // Throws until initialize has run; lazy tries again after a throw, and once it returns
            // an instance that instance is kept.
            INSTANCE ?: throw IllegalStateException("CrossSellManager is not initialized.")
        }

        // The form Kotlin callers use; Java reaches the property's static getInstance().
        @JvmName("instanceOf")
        fun getInstance() = instance

        @JvmStatic
        fun initialize(
            repositoryFactory: RepositoryFactory,
            customerManager: CustomerManager,
        ) {
            // Later calls are ignored, whatever arguments they pass.
            if (INSTANCE == null) {
                INSTANCE =
                    CrossSellManager(
                        repositoryFactory,
                        customerManager,
                    )
            }
        }
    }

    fun loadRecommendations(
        bundleType: BundleType,
        listener: Listener,
    ) {
        // Only the latest listener is kept, so a result for an earlier request still in flight
        // goes to whichever listener was registered last.
        this.listener = listener

        // Null results are stored too but are not served from here, so a type that found nothing
        // is fetched again on the next call.
        val cached = cachedResults[bundleType]
        if (cached != null) {
            listener.onResult(cached)
            return
        }

        repositoryFactory.catalogRepository.getCategories { resource ->
            val categories = resource.data.orEmpty()

            val eligibleCategories =
                CatalogUtils.eligibleCategories(
                    categories,
                    customerManager.segmentValues,
                )

            // The permalink picks the category for each type; when no eligible category matches,
            // category is null and loadBundles reports null.
            val category =
                when (bundleType) {
                    BundleType.BEAUTY ->
                        eligibleCategories.firstOrNull { it.permalink == "vs-beauty" }

                    BundleType.PANTIES ->
                        eligibleCategories.firstOrNull { it.permalink == "panty-packs" }
                }

            loadBundles(bundleType, category)
        }
    }

    private fun loadBundles(
        type: BundleType,
        category: Category?,
    ) {
        category ?: run {
            cacheAndComplete(type, null)
            return
        }

        when (type) {
            BundleType.BEAUTY -> fetchBeautyBundles(category)
            BundleType.PANTIES -> fetchPantyBundles(category)
        }
    }

    private fun fetchPantyBundles(category: Category) {
        val currentPantySize = customerManager.preferredPantySize

        // Without a preferred size there is nothing to filter by, so the panty result is reported
        // as null right away.
        if (currentPantySize.isNullOrEmpty()) {
            cacheAndComplete(BundleType.PANTIES, null)
            return
        }

        val filters =
            linkedMapOf(
                "size" to listOf(customerManager.preferredPantySize),
            )

        // Only page 1 of the category, filtered to the preferred size with the default sort,
        // supplies the amids.
        repositoryFactory.catalogRepository.getCategory(
            category.id,
            1,
            filters,
            SortOption.Default,
        ) { resource ->
            val products = resource.data?.products.orEmpty()

            val amids = products.map { it.amid }

            buildValidBundleCollection(CrossSellBundleCollection.panties(amids))
        }
    }

    private fun fetchBeautyBundles(category: Category) {
        repositoryFactory.promotionRepository.getOffers { resource ->
            val offers = resource.data.orEmpty()

            // An offer qualifies only if one of its steps is labelled "2 for $28" and it lists
            // this category's id; the offer itself is not passed on and only gates the beauty
            // collection.
            val offer =
                OfferUtils
                    .eligibleOffers(
                        offers,
                        customerManager.segmentValues,
                    ).firstOrNull { offer ->

                        offer.steps.any { step ->
                            step.label == "2 for $28"
                        } &&
                            offer.eligibleCategories.contains(category.id)
                    }

            if (offer == null) {
                cacheAndComplete(BundleType.BEAUTY, null)
                return@getOffers
            }

            buildValidBundleCollection(CrossSellBundleCollection.beauty())
        }
    }

    private fun buildValidBundleCollection(bundleCollection: CrossSellBundleCollection) {
        // The amids of all bundles are fetched in one call, so the validator can look each one up
        // in a single product list.
        val allAmids = bundleCollection.bundles.flatMap { it.amids }

        repositoryFactory.catalogRepository.getProductDetailsCollectionWithAmids(allAmids) { resource ->
            val products = resource.data.orEmpty()

            val validatedCollection =
                validator.validateBundles(
                    bundleCollection,
                    products,
                )

            // A collection whose bundles were all rejected is reported as null rather than as an
            // empty collection.
            val finalCollection =
                if (validatedCollection.bundles.isEmpty()) {
                    null
                } else {
                    validatedCollection
                }

            cacheAndComplete(bundleCollection.type, finalCollection)
        }
    }

    private fun cacheAndComplete(
        type: BundleType,
        collection: CrossSellBundleCollection?,
    ) {
        // The result is cached before the listener is notified, so a listener that asks again for
        // the same type gets a non-null result straight from the cache.
        cachedResults[type] = collection
        listener?.onResult(collection)
    }
}

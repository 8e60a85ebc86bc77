/*
 * Runs product enrichment on a background thread through Needle and hands the result to a listener
 * in thenDoUiRelatedWork. Most overloads set isLiked directly on the passed products from the
 * customer's wishlist and apply segment-based offers through OfferManager. The single-product
 * overload returns a copy that carries its related products. The listing overload instead returns
 * copies with the sister-color, listing-info and liked fields set. build() assembles an instance
 * from the shared manager singletons.
 */
package com.evvania.android.util

import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.data.catalog.showroom.ShowroomCategory
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.offer.OfferManager
import needle.Needle
import needle.UiRelatedTask

class ProductTransformer private constructor(
    private val offerManager: OfferManager,
    private val customerManager: CustomerManager,
    private val firebaseProvider: FirebaseProvider) {

    fun interface ProductListener {
        fun onUpdate(product: Product)
    }

    fun interface ProductsListener {
        fun onUpdate(products: List<Product>)
    }

    fun interface ShowroomListener {
        fun onUpdate(categories: List<ShowroomCategory>)
    }

    interface ProductTransformerCallback {
        fun onProductTransformed(product: ProductModel)
        fun onProductsTransformed(products: List<@JvmSuppressWildcards ProductModel>)
        fun onProductsTransformedInShowroom(showroomCategories: List<ShowroomCategory>)
    }

    fun update(product: Product, listener: ProductListener) {
        Needle.onBackgroundThread()
             .execute(object : UiRelatedTask<Product>() {
                 override fun doWork(): Product {
                     // The wishlist flag is written to the passed product before the copy below is
                     // taken.
                     updateWishlistStatusForProduct(product)

                     val relatedProducts = product.relatedProducts
                     // Offers are applied to the product and to its related products separately.
                     // The related products get no wishlist update here.
                     offerManager.applyOffers(customerManager.segmentValues, listOf(product))
                     offerManager.applyOffers(customerManager.segmentValues, relatedProducts)

                     return product.copy(
                         _related_products = relatedProducts
                     )
                 }

                 override fun thenDoUiRelatedWork(transformedProduct: Product) {
                     listener.onUpdate(transformedProduct)
                 }
             })
    }

    fun update(products: List<Product>, listener: ProductsListener) {
        Needle.onBackgroundThread()
            .execute(object: UiRelatedTask<List<Product>>() {
                override fun doWork(): List<Product> {
                    updateWishlistStatusForProducts(products)

                    offerManager.applyOffers(customerManager.segmentValues, products)

                    // The same list instance is returned, so the listener receives the objects
                    // that were changed in place.
                    return products
                }

                override fun thenDoUiRelatedWork(transformedProducts: List<Product>) {
                    listener.onUpdate(transformedProducts)
                }
            })
    }

    fun update(categories: List<ShowroomCategory>, listener: ShowroomListener) {
        Needle.onBackgroundThread()
            .execute(object: UiRelatedTask<List<ShowroomCategory>>() {
                override fun doWork(): List<ShowroomCategory> {
                    // Each category is handled in turn, and a category with an empty product list
                    // changes nothing.
                    categories.forEach { category ->
                        updateWishlistStatusForProducts(category.products)

                        offerManager.applyOffers(customerManager.segmentValues, category.products)
                    }

                    return categories
                }

                override fun thenDoUiRelatedWork(categories: List<ShowroomCategory>) {
                    listener.onUpdate(categories)
                }
            })
    }

    /**
     * By default sister colors are not hidden and listing info is invalid. Passing null for either
     * keeps each product's own value through the elvis operators in updateProductsInfo.
     */
    fun update(products: List<Product>,
               hideSisterColors: Boolean? = false,
               listingInfo: AnalyticsListingInfo? = AnalyticsListingInfo.invalid(),
               listener: ProductsListener) {
        Needle.onBackgroundThread()
            .execute(object : UiRelatedTask<List<Product>>() {
                override fun doWork(): List<Product> {
                    // Offers are applied to the originals before they are copied, and the liked
                    // state is set only in the copies.
                    offerManager.applyOffers(customerManager.segmentValues, products)
                    return updateProductsInfo(products, hideSisterColors, listingInfo)
                }

                override fun thenDoUiRelatedWork(transformedProducts: List<Product>) {
                    listener.onUpdate(transformedProducts)
                }
            })
    }

    private fun updateProductsInfo(products: List<Product>, hideSisterColors: Boolean?, listingInfo: AnalyticsListingInfo?): List<Product> {
        // The list is preallocated to the input size and keeps the input order. The wishlist is
        // queried once for each product.
        val result = ArrayList<Product>(products.size)
        products.forEach { product ->
            result.add(product.copy(
                _hide_sister_colors = hideSisterColors ?: product.hideSisterColors,
                _listing_info = listingInfo ?: product.listingInfo,
                _is_liked = customerManager.wishlist().contains(product.amid)
            ))
        }
        return result
    }

    private fun updateWishlistStatusForProduct(product: Product) {
        updateWishlistStatusForProducts(listOf(product))
    }

    private fun updateWishlistStatusForProducts(products: List<Product>) {
        products.forEach { product ->
            product.isLiked = customerManager.wishlist().contains(product.amid)
        }
    }

    companion object {
        fun build(): ProductTransformer {
            val offerManager = OfferManager.instance
            val customerManager = CustomerManager.getInstance()
            val firebaseProvider = FirebaseProvider.getInstance()
            return ProductTransformer(offerManager, customerManager, firebaseProvider)
        }
    }
}

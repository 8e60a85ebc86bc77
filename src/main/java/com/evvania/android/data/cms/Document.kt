/*
 * Holds a Gson-mapped CMS document and derives views of its body. Every query filters through
 * visibleElements. updateWithProducts mutates those elements in place, swapping in fresh Product
 * data and hiding product elements whose product is gone, so it changes what productAmids and
 * elements later return. elements rebuilds the parent-child tree on each call, and
 * categoryContentElements reads from that tree.
 */
package com.evvania.android.data.cms

import com.evvania.android.data.catalog.product.Product
import com.google.gson.annotations.SerializedName

/**
 * A CMS document. Each item in the document body is represented by an [ElementItem].
 */
data class Document(
    val id: Int,
    val title: String,
    val permalink: String,
    val domain: String,
    val type: String,
    @SerializedName("category_id") val categoryId: Int,
    val variants: List<DocumentVariant>,
    val revisions: List<DocumentRevision>,
    val body: List<ElementItem<Content>>
) {
    /**
     * Tile amids come first, then carousel amids in carousel order. The casts assume the type
     * string matches the content class, and a mismatch throws ClassCastException.
     */
    fun productAmids(): List<String> {
        val productTiles = visibleElements()
            .filter { it.type == "product-tile" }
            .map { it.content as ContentProduct }
            .map { it.product.amid }

        val carouselProducts = visibleElements()
            .filter { it.type == "slides" }
            .map { it.content as ContentProductCarousel }
            .flatMap { it.products.map { p -> p.amid } }

        return productTiles + carouselProducts
    }

    fun trackingValues(): List<String> {
        return visibleElements().filter { it.tracking().isNotEmpty() }.map { it.tracking() }
    }

    /**
     * Get elements which have not been hidden in the CMS.
     */
    private fun visibleElements(): List<ElementItem<Content>> {
        // filterNotNull guards against null entries Gson can insert despite the non-null element
        // type. An element with no grid counts as visible.
        return body.filterNotNull().filter { it.grid?.hidden != true }
    }

    fun updateWithProducts(products: List<Product>) {
        visibleElements().forEach {
            if (it.content is ContentProduct) {
                val content = it.content as ContentProduct
                val product = products.find { p -> p.amid == content.product.amid }

                // Hiding takes effect only when grid is non-null, since copy on a null grid leaves
                // it null.
                if (product == null) {
                    // Hide products which are no longer available
                    it.grid = it.grid?.copy(hidden = true)
                } else {
                    it.content = content.copy(product = product)
                }
            } else if (it.content is ContentProductCarousel) {
                val content = it.content as ContentProductCarousel
                val carouselProducts = mutableListOf<Product>()

                // Keeps the carousel's own order and drops products absent from the list. For
                // example, carousel [A, B, C] with products [C, A] becomes [A, C].
                content.products.forEach { product ->
                    products.firstOrNull { p -> p.amid == product.amid }?.let { match ->
                        carouselProducts += match
                    }
                }

                it.content = content.copy(products = carouselProducts)
            }
        }
    }

    /**
     * Return visible elements with children set.
     */
    fun elements(): List<ElementItem<Content>> {
        val elementsList = visibleElements().toMutableList()
        val elements = elementsList
            .associateBy { it.id }

        // Children are reset first because each call relinks the same element objects into a fresh
        // tree.
        elements.values.forEach { it.clearChildren() }

        // Sorting by grid order (null sorts first) gives each parent its children in display
        // order. A child inherits whatever theme its parent holds at that moment.
        elementsList
            .sortedBy { it.grid?.order }
            .forEach {
                val parentId = it.parentId ?: return@forEach
                // An element whose parent is hidden or missing is skipped here and is also
                // excluded as a root below, so it disappears.
                val parent = elements[parentId] ?: return@forEach

                if (!it.hasTheme()) {
                    it.theme = parent.theme
                }

                parent.addChild(it)
            }

        return elementsList
            .filter { it.parentId == null }
            .sortedBy { it.grid?.order }
            .toMutableList()
    }

    /**
     * Get the category-content element.
     */
    private fun categoryContent(): ElementItem<Content>? {
        return elements().firstOrNull { it.type == "category-content" }
    }

    /**
     * Get all of the content items in the category-content element.
     */
    fun categoryContentElements(): List<ElementItem<Content>> {
        return categoryContent()?.children() ?: emptyList()
    }

    companion object {
        // Hosts
        const val DOCUMENT_DOMAIN_WEBSITE = "storefront.example"

        // Types
        const val DOCUMENT_TYPE_PAGE = "page"
        const val DOCUMENT_TYPE_CATEGORY = "category"
        const val DOCUMENT_TYPE_INLINE = "inline"

        // Inline documents
        const val DOCUMENT_INLINE_HOMEPAGE = "homepage-native-apps"
        const val DOCUMENT_INLINE_ELITE_ONBOARDING = "evvania-elite-box"
        const val DOCUMENT_INLINE_LEARN_ABOUT_VIP = "learn-about-vip"
    }
}

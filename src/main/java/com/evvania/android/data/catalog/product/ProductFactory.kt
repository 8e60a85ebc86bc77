/*
 * Builds Product instances from the sources the app gets product data from: a bare amid or
 * permalink, a cart line, a related or category listing, a post-purchase recommendation or a
 * search result. Sparse sources produce a Product with only a few fields set, leaving the rest at
 * Product's defaults. The related and category builders instead copy an existing Product and
 * override a handful of fields. Post-purchase and search products also get their price converted
 * to cents and an AnalyticsListingInfo tag attached.
 */
package com.evvania.android.data.catalog.product

import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.cart.CartItem
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.data.placement.Placement
import com.evvania.android.data.search.SearchAPIResponse
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.StringUtils

class ProductFactory {
    companion object {

        @JvmStatic
        fun fromAmid(amid: String): Product {
            return Product(_amid = amid)
        }

        @JvmStatic
        fun fromPermalink(permalink: String): Product {
            return Product(_permalink = permalink)
        }

        /**
         * Only the three identity fields come from the cart line; name, pricing and gallery stay
         * at their defaults.
         */
        fun fromCartItem(cartItem: CartItem): Product {
            return Product(_id = cartItem.productId, _amid = cartItem.amid, _permalink = cartItem.permalink)
        }

        /**
         * The related product keeps its own fields, but reviews, related list, category permalink
         * and preselected size come from the base product, and the result is flagged as built from
         * a related product.
         */
        fun fromRelatedProduct(relatedProduct: Product, baseProduct: Product): Product {
            return relatedProduct.copy(
                _reviews = baseProduct.reviews,
                _related_products = baseProduct.relatedProducts,
                _category_permalink = baseProduct.categoryPermalink,
                _preselected_primary_size = baseProduct.preselectedPrimarySize,
                _is_created_from_related_product = true
            )
        }

        /**
         * slotLabel always overwrites the preselected size, so omitting it sets an empty string
         * rather than keeping the product's earlier value.
         */
        fun fromCategory(product: Product, categoryInfo: CategoryInfo, slotLabel: String? = ""): Product {
            return product.copy(
                _category_permalink = categoryInfo.permalink,
                _hide_sister_colors = categoryInfo.hideColors,
                _preselected_primary_size = slotLabel
            )
        }

        fun sampleProduct(): Product {
            return StringUtils.fromJson(
                "catalog/product_details.json",
                Product::class.java
            )
        }

        /**
         * Create a product from a @param [PantyRecommendation]
         * This is to be used in the context of a PostPurchase (cart) offer
         */
        @JvmStatic
        fun fromPostPurchaseItem(item: PantyRecommendation, placement: Placement? = null): Product {
            // The placement name goes into the listing tag when a placement is given; otherwise
            // the tag is built with no placement.
            val info = if (placement != null) {
                AnalyticsListingInfo.postPurchase(placement.name)
            } else {
                AnalyticsListingInfo.postPurchase()
            }

            // The price is converted to cents before Pricing.build, and the name uses nameAndSize,
            // so the size is part of the product name.
            return Product(
                _id = item.id,
                _amid = item.amid,
                _pricing = Pricing.build(PriceFormatUtils.getPriceInCents(item.price)),
                _name = item.nameAndSize,
                _listing_info = info
            )
        }

        fun fromSearchProduct(item: SearchAPIResponse.SearchProduct): Product {
            return Product(
                _id = item.id,
                _amid = item.amid,
                _name = item.name,
                _pricing = Pricing.build(PriceFormatUtils.getPriceInCents(item.price)),
                _permalink = item.permalink.removePrefix("https://www.shop.example/"),
                _brand = item.brand,
                _category = item.category,
                _gallery = listOf(ProductGalleryItem(item.image, item.image, ProductGalleryItem.Type.IMAGE.value)), // same image as value and url
                _body_type = item.bodyType,
                _in_stock = item.inStock,
                _listing_info = AnalyticsListingInfo.search()
            )
        }
    }
}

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
            return Product(amid = amid)
        }

        @JvmStatic
        fun fromPermalink(permalink: String): Product {
            return Product(permalink = permalink)
        }

        /**
         * Only id, amid and permalink are carried over; every other field keeps its Product
         * default.
         */
        fun fromCartItem(cartItem: CartItem): Product {
            return Product(id = cartItem.productId, amid = cartItem.amid, permalink = cartItem.permalink)
        }

        /**
         * Keeps the related product's own identity and pricing but takes reviews, related list,
         * category and preselected size from the base product, and flags the result as a
         * recommendations placeholder.
         */
        fun fromRelatedProduct(relatedProduct: Product, baseProduct: Product): Product {
            return relatedProduct.copy(
                productReviewsData = baseProduct.reviews,
                relatedProducts = baseProduct.relatedProducts,
                categoryPermalink = baseProduct.categoryPermalink,
                preselectedPrimarySize = baseProduct.preselectedPrimarySize,
                isFromRecommendationsPlaceholder = true
            )
        }

        /**
         * With the default slotLabel the preselected size is an empty string, not null; only an
         * explicit null clears it.
         */
        fun fromCategory(product: Product, categoryInfo: CategoryInfo, slotLabel: String? = ""): Product {
            return product.copy(
                categoryPermalink = categoryInfo.permalink,
                hideColorVariations = categoryInfo.hideColors,
                preselectedPrimarySize = slotLabel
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
            // Without a placement the listing info comes from the no-argument postPurchase()
            // variant.
            val info = if (placement != null) {
                AnalyticsListingInfo.postPurchase(placement.name)
            } else {
                AnalyticsListingInfo.postPurchase()
            }

            return Product(
                id = item.id,
                amid = item.amid,
                price = Pricing.build(PriceFormatUtils.getPriceInCents(item.price)),
                name = item.nameAndSize,
                listingInfo = info
            )
        }

        fun fromSearchProduct(item: SearchAPIResponse.SearchProduct): Product {
            // removePrefix leaves the permalink as it is when it does not start with the prefix.
            // The gallery has a single image item, with the search image used as both value and
            // url.
            return Product(
                id = item.id,
                amid = item.amid,
                name = item.name,
                price = Pricing.build(PriceFormatUtils.getPriceInCents(item.price)),
                permalink = item.permalink.removePrefix("https://www.shop.example/"),
                brand = item.brand,
                category = item.category,
                galleryList = listOf(ProductGalleryItem(item.image, item.image, ProductGalleryItem.Type.IMAGE.value)), // same image as value and url
                bodyType = item.bodyType,
                inStock = item.inStock,
                listingInfo = AnalyticsListingInfo.search()
            )
        }
    }
}

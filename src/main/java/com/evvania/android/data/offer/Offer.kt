/*
 * Represents an offer parsed from JSON by its Gson field names, exposing nullable raw fields
 * through properties that default to empty, zero or false. Eligibility, display and discount
 * details are read from the nested filter, display and discount objects. The offer's type, apply
 * mode and gift identifier come from its first step, and its name comes from its last step.
 * Visibility depends on the category and product display types, where "hidden" suppresses display.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.Segment
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every Offer has a list of steps. Each step corresponds to an action and may be paired with
 * a condition.
 */
@Parcelize
data class Offer(
        @SerializedName("id")
        private val _id: Int?,
        @SerializedName("identifier")
        private val _identifier: String?,
        val filter_by: OfferFilter,
        @SerializedName("coupon")
        private val _coupon: String?,
        private val category: OfferDisplay,
        private val product: OfferDisplay,
        val discount: OfferDiscount,
        @SerializedName("offer_steps")
        val steps: List<OfferStep>,
        @SerializedName("display_final_price")
        private val displayFinalPrice: Boolean,
        @SerializedName("base_price_type")
        private val _basePriceType: String?,
        @SerializedName("stackable_gwp")
        private val _stackableGwp: Boolean?,
        @SerializedName("surprise_gwp")
        private val _surpriseGwp: Boolean?
) : Parcelable {

    val id: Int
        get() = _id ?: 0

    val identifier: String
        get() = _identifier ?: ""

    val acquisitionWelcomePrice: Float
        get() = discount.welcomePrice

    val acquisitionDiscountType: String
        get() = discount.action

    val isAcquisition: Boolean
        get() = discount.isAcquisitionDiscount

    val segments: List<Segment>
        get() = filter_by.segments

    val excludedSegments: List<Segment>
        get() = filter_by.excludedSegments

    val membershipOptions: List<String>
        get() = filter_by.membershipOptions

    val hasCoupon: Boolean
        get() = coupon.isNotEmpty()

    /**
     * The offer is hidden only when both the category and product displays are hidden; if either
     * one is visible, the offer still shows.
     */
    val isHidden: Boolean
        get() = category.type == "hidden" && product.type == "hidden"

    val eligibleCategories: List<Int>
        get() {
            val categoryIds = filter_by.categoryIds
            // Only an IS_IN filter lists eligible categories; any other operator yields an empty
            // list.
            return if (categoryIds.operator == "IS_IN") categoryIds.values else listOf()
        }

    val categoryLabel: String
        get() = category.label()

    val productLabel: String
        get() = product.label()

    val displayInCategory: Boolean
        get() = category.type != "hidden"

    val displayInProductPage: Boolean
        get() = product.type != "hidden"

    val description: String
        get() = product.description

    /**
     * True only for base price type "original"; a null or any other value gives false.
     */
    val appliesToRegularPrice: Boolean
        get() = _basePriceType == BASE_PRICE_TYPE_ORIGINAL

    val isStackableGwp: Boolean
        get() = _stackableGwp ?: false

    val isSurpriseGwp: Boolean
        get() = _surpriseGwp ?: false

    val coupon: String
        get() = _coupon ?: ""

    fun name(): String {
        // Needs at least one step, because last() throws NoSuchElementException on an empty list;
        // firstOfferStepLabel has the same need with first().
        return steps.last().label
    }

    fun firstOfferStepLabel() = steps.first().label

    fun offerType(): OfferType {
        // An empty step list counts as Unsupported. For example, a first step with action
        // "discount", operator "fixed" and condition "product_count" maps to
        // DiscountFixedByProductCount, while a fixed discount with any other condition is
        // Unsupported.
        val step = steps.firstOrNull() ?: return OfferType.Unsupported

        return when (step.actionType()) {
            "gift_with_purchase" -> OfferType.GiftWithPurchase
            "fixed_price" -> OfferType.FixedPrice
            "discount" -> {
                when (step.actionOperator()) {
                    "percentage" -> OfferType.DiscountPercentage
                    "fixed" -> {
                        when (step.conditionType()) {
                            "product_count" -> OfferType.DiscountFixedByProductCount
                            else -> OfferType.Unsupported
                        }
                    }
                    else -> OfferType.Unsupported
                }
            }
            else -> OfferType.Unsupported
        }
    }

    fun applyMode(): String {
        // Defaults to "all" when there are no steps or the first step gives a null mode.
        return steps.firstOrNull()?.actionApplyMode() ?: "all"
    }

    fun displayComputedPrice(): Boolean {
        // The final price is shown only for percentage discounts, even when displayFinalPrice is
        // set for other offer types.
        return displayFinalPrice && offerType() == OfferType.DiscountPercentage
    }

    fun description(): String {
        return product.description
    }

    fun hasSingleUsage(): Boolean {
        // Only gift-with-purchase offers count as single-use.
        return OfferType.GiftWithPurchase == offerType()
    }

    fun giftWithPurchaseAmid(): String {
        return steps.firstOrNull()?.giftWithPurchaseAmid() ?: ""
    }

    companion object {
        private const val BASE_PRICE_TYPE_CATALOG = "catalog"
        private const val BASE_PRICE_TYPE_ORIGINAL = "original"
    }
}

package com.evvania.android.data.cart

import android.os.Parcelable
import com.evvania.android.data.offer.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Flags the shop server sets on a cart line. Absent flags keep these defaults: the line is active,
 * in stock and editable, and gives reward points.
 */
@Parcelize
data class CartItemFlags(
    @SerializedName("is_active") val isActive: Boolean = true,
    @SerializedName("in_stock") val inStock: Boolean = true,
    @SerializedName("is_editable") val isEditable: Boolean = true,
    @SerializedName("is_final_sale") val isFinalSale: Boolean = false,
    @SerializedName("allow_reward_points") val allowRewardPoints: Boolean = true,
    @SerializedName("is_preorder") val isPreorder: Boolean = false,
    @SerializedName("is_gift_with_purchase") val isGiftWithPurchase: Boolean = false,
    @SerializedName("is_surprise_gift_with_purchase") val isSurpriseGiftWithPurchase: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Flags of the gift line a gift-with-purchase offer adds to its group.
         */
        fun gwpOffer(offer: Offer): CartItemFlags =
            CartItemFlags(isGiftWithPurchase = true, isSurpriseGiftWithPurchase = offer.isSurpriseGwp)
    }
}

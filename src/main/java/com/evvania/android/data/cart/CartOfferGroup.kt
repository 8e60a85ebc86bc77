/*
 * Holds one group of cart items, possibly tied to an offer, as Gson reads it from JSON into
 * nullable private fields, with public getters that replace any missing value with a default.
 * Derived getters count units, add up discount and total cents, and check for a coupon or a lone
 * gift-with-purchase item. The group can also be written to an Android Parcel and rebuilt from
 * one. writeToParcel and Creator.createFromParcel must handle the fields in the same order and
 * format.
 */
package com.evvania.android.data.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartOfferGroup(
        // The offer id, 0 when missing
        @SerializedName("id")
        private val _id: Int?,

        // The offer identifier, empty when missing
        @SerializedName("identifier")
        private val _identifier: String?,

        // The group label, empty when missing
        @SerializedName("label")
        private val _label: String?,

        // Is set to true if this item group belongs to an offer
        @SerializedName("is_offer")
        private val _isOffer: Boolean?,

        // List of items
        @SerializedName("items")
        private val _items: List<CartOfferItem>?,

        // List of cart totals, including discounts
        @SerializedName("totals")
        private val _totals: List<CartTotal>?,

        // True if the group is active in the cart, defaults to true when missing
        @SerializedName("is_active_in_cart")
        private val _isActiveInCart: Boolean?,

        // True if offer can be activated
        @SerializedName("is_eligible_to_redeem_offer")
        private val _isEligibleToRedeemOffer: Boolean?,

        // The coupon code to activate the offer if available
        @SerializedName("coupon")
        private val _coupon: String?

) : Parcelable {

    /**
     * Each getter reads its raw field on every access, so a null from missing JSON never reaches
     * callers. isActiveInCart and isEligibleToRedeemOffer fall back to true, while isOffer falls
     * back to false.
     */
    val id: Int get() = _id ?: 0
    val identifier: String get() = _identifier ?: ""
    val label: String get() = _label ?: ""
    val isOffer: Boolean get() = _isOffer ?: false
    val items: List<CartOfferItem> get() = _items ?: emptyList()
    val totals: List<CartTotal> get() = _totals ?: emptyList()
    val isActiveInCart: Boolean get() = _isActiveInCart ?: true
    val isEligibleToRedeemOffer: Boolean get() = _isEligibleToRedeemOffer ?: true
    val coupon: String get() = _coupon ?: ""

    val hasCoupon: Boolean get() = coupon.isNotEmpty()
    /**
     * Keeps item order and any duplicate product ids.
     */
    fun getProductIds(): List<String> =  items.map { it.productId }

    /**
     * True only for exactly one item carrying the gift flag; an empty list or two gift items both
     * give false.
     */
    val containsOnlyGiftWithPurchaseItem: Boolean get() = items.size == 1 && items[0].isGiftWithPurchase

    /**
     * Counts units, not entries: items with qty 2 and 3 give 5.
     */
    val itemsCount: Int get() = items.sumOf { it.qty }

    /**
     * Adds amountInCents only for totals flagged isDiscount, taking each amount as given; with no
     * discount totals the result is 0.
     */
    val discountAmount: Int get() = totals.sumOf { if (it.isDiscount) it.amountInCents else 0 }

    /**
     * An active group takes its amount from totals marked isTotal, so totals of 1500 (total) and
     * 200 (discount) give 1500. An inactive group instead adds each item's totalAmount, since
     * groups built by enable carry no totals.
     */
    val totalAmount: Int get() {
        if (isActiveInCart) {
            return totals.sumOf { if (it.isTotal) it.amountInCents else 0 }
        }
        return items.sumOf { it.totalAmount }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is written as a presence int, 0 for null, or 1 followed by
     * its value, so the reader restores null rather than the getter default. Booleans go as 1 or
     * 0, and lists go as the flag, the size, then each element through writeParcelable. Any change
     * to this order must be mirrored in Creator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_id)
        }
        out.writeString(_identifier)
        out.writeString(_label)
        if (_isOffer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (_isOffer) 1 else 0)
        }
        if (_items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_items.size)
            for (_item in _items) {
                out.writeParcelable(_item, flags)
            }
        }
        if (_totals == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_totals.size)
            for (_item in _totals) {
                out.writeParcelable(_item, flags)
            }
        }
        if (_isActiveInCart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (_isActiveInCart) 1 else 0)
        }
        if (_isEligibleToRedeemOffer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (_isEligibleToRedeemOffer) 1 else 0)
        }
        out.writeString(_coupon)
    }

    class Creator : Parcelable.Creator<CartOfferGroup> {
        /**
         * Arguments are evaluated left to right, so the reads follow the sequence writeToParcel
         * used; a 0 flag means no value follows, and that read is skipped.
         */
        override fun createFromParcel(parcel: Parcel): CartOfferGroup {
            return CartOfferGroup(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        val capacity = parcel.readInt()
                        val list = ArrayList<CartOfferItem>(capacity)
                        for (i in 0 until capacity) {
                            // Elements come back through readParcelable using this class's loader;
                            // the !! throws if an entry reads as null.
                            list.add(parcel.readParcelable(CartOfferGroup::class.java.classLoader)!!)
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else {
                        val capacity = parcel.readInt()
                        val list = ArrayList<CartTotal>(capacity)
                        for (i in 0 until capacity) {
                            list.add(parcel.readParcelable(CartOfferGroup::class.java.classLoader)!!)
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(capacity: Int): Array<CartOfferGroup?> {
            return arrayOfNulls(capacity)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcel machinery can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartOfferGroup> = Creator()

        // Create an offer group that is not active in the cart and has no totals
        fun enable(
                id: Int,
                label: String,
                items: List<CartOfferItem>,
                coupon: String? = "",
                isEligibleToRedeemOffer: Boolean? = false
        ) = CartOfferGroup(id, "", label, true, items, emptyList(), false, isEligibleToRedeemOffer, coupon)
    }
}

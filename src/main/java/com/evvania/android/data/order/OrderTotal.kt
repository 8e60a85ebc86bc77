/*
 * Describes one labelled amount line of an order, such as a subtotal, fee, discount or grand
 * total. Gson can read each field under either of two key spellings. The is* getters classify the
 * line by comparing code with the companion constants. The Parcelable pair writes and reads code,
 * title and amount in the same order.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The alternate names let one class accept both payload shapes, e.g. keys type, label and value as
 * well as code, title and amount. An empty code matches none of the is* checks.
 */
class OrderTotal(
    @SerializedName(value = "code", alternate = ["type"])
    val code: String = "",

    @JvmField
    @SerializedName(value = "title", alternate = ["label"])
    val title: String,

    @JvmField
    @SerializedName(value = "amount", alternate = ["value"])
    val amount: Float
) : Parcelable {

    val isGrandTotal: Boolean get() {
        return GRAND_TOTAL_CODE == code
    }

    val isShippingFee: Boolean get() {
        return SHIPPING_FEE_CODE == code
    }

    val isDiscount: Boolean get() {
        // This is a substring match, unlike the exact matches in the other getters, so any code
        // containing "discount" counts; for example, "coupon_discount" gives true.
        return code.contains(DISCOUNT)
    }

    val isSubtotal: Boolean get() {
        return SUBTOTAL_CODE == code
    }

    val isOutstandingBalance: Boolean get() {
        return OUTSTANDING_BALANCE_CODE == code
    }

    val isStylingFee: Boolean get() {
        return STYLING_FEE_CODE == code
    }

    val isPriorityCare: Boolean get() {
        return PRIORITY_CARE == code
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(title)
        out.writeFloat(amount)
    }

    companion object {
        private const val SHIPPING_FEE_CODE = "shipping_fee"
        private const val GRAND_TOTAL_CODE = "grand_total"
        private const val DISCOUNT = "discount"
        private const val SUBTOTAL_CODE = "subtotal"
        const val OUTSTANDING_BALANCE_CODE = "outstanding_balance"
        const val STYLING_FEE_CODE = "styling_fee"
        private const val PRIORITY_CARE = "priority_care"

        @JvmField
        val CREATOR: Parcelable.Creator<OrderTotal> = Creator()
    }

    class Creator : Parcelable.Creator<OrderTotal> {
        /**
         * Reads in the order writeToParcel wrote. The !! calls expect code and title to have been
         * non-null when written and throw NullPointerException otherwise.
         */
        override fun createFromParcel(parcel: Parcel): OrderTotal {
            return OrderTotal(
                code = parcel.readString()!!,
                title = parcel.readString()!!,
                amount = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<OrderTotal?> {
            return arrayOfNulls(size)
        }
    }
}

package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * "alternate" lets Gson read either payload shape: {"type", "label", "value"} as well as {"code",
 * "title", "amount"}.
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

    fun isGrandTotal(): Boolean {
        return GRAND_TOTAL_CODE == code
    }

    fun isShippingFee(): Boolean {
        return SHIPPING_FEE_CODE == code
    }

    /**
     * Matches by substring, so any code that contains "discount", such as "store_discount",
     * counts.
     */
    fun isDiscount(): Boolean {
        return code.contains(DISCOUNT)
    }

    fun isSubtotal(): Boolean {
        return SUBTOTAL_CODE == code
    }

    fun isOutstandingBalance(): Boolean {
        return OUTSTANDING_BALANCE_CODE == code
    }

    fun isStylingFee(): Boolean {
        return STYLING_FEE_CODE == code
    }

    fun isPriorityCare(): Boolean {
        return PRIORITY_CARE == code
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written as code, title, amount, and the Creator reads them back in the same order.
     */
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

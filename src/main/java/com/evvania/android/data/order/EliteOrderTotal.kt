/*
 * Represents one line of an order's totals, such as tax, a fee or the grand total, identified by
 * its code string. The flags compare code against private constants, amountInDollars converts the
 * integer amount through PriceFormatUtils, and the Parcel methods write and read code, title and
 * amount in that order.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.PriceFormatUtils

@Suppress("MemberVisibilityCanBePrivate")
class EliteOrderTotal(
    val code: String,
    val title: String,
    val amount: Int
) : Parcelable {
    val isGrandTotal: Boolean
        get() = GRAND_TOTAL_CODE == code

    val isStylingFee: Boolean
        get() = STYLING_FEE == code

    val amountInDollars: Float
        get() = PriceFormatUtils.getPriceInDollars(amount)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EliteOrderTotal> {
            override fun newArray(size: Int): Array<EliteOrderTotal?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): EliteOrderTotal = EliteOrderTotal(
                code = source.readString()!!,
                title = source.readString()!!,
                amount = source.readInt()
            )
        }

        private const val SALES_TAX_CODE = "sales_tax"

        private const val STYLING_FEE = "styling_fee"

        private const val GRAND_TOTAL_CODE = "grand_total"

        /**
         * Builds a sales-tax row with a fixed title; the amount is stored unchanged, so
         * salesTax(250) has amount 250.
         */
        fun salesTax(amount: Int): EliteOrderTotal = EliteOrderTotal(
            code = SALES_TAX_CODE,
            title = "Sales Tax",
            amount = amount
        )
    }
}

/*
 * Turns the Gson-read payment type into a label, giving "Store Credit" for store_credit and
 * "Credit Card" for anything else, even "".
 */
package com.evvania.android.data.order

import com.google.gson.annotations.SerializedName

class OrderPaymentMethod {

    @SerializedName("type")
    private val _type: String = ""

    val type: String
        get() = if (_type == TYPE_STORE_CREDIT) "Store Credit" else "Credit Card"

    companion object {
        private const val TYPE_CREDIT_CART = "credit_card"
        private const val TYPE_STORE_CREDIT = "store_credit"
    }
}

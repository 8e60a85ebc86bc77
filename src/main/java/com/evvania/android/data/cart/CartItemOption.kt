package com.evvania.android.data.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * One selected option of a cart line, e.g. type "Panty Size" with value "Size M".
 */
@Parcelize
data class CartItemOption(
    val type: String = "",
    val value: String = ""
) : Parcelable {

    val isPanty: Boolean
        get() = type.lowercase(Locale.ROOT).contains("panty")
}

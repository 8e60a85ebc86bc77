/*
 * Gson-mapped loyalty coupon whose nullable fields are exposed through non-null getters that fall
 * back to an empty string or zero.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyCoupon(
    @SerializedName("code") private val _code: String?,
    @SerializedName("type") private val _type: String?,
    @SerializedName("label") private val _label: String?,
    @SerializedName("expires_at") private val _expiresAt: String?,
    @SerializedName("amount") private val _amount: Int?
) {
    val code get() = _code ?: ""
    val type get() = _type ?: ""
    val label get() = _label ?: ""
    val expiresAt get() = _expiresAt ?: ""
    val amount get() = _amount ?: 0

    companion object {
        const val TYPE_REWARD = "reward"
        const val TYPE_BIRTHDAY = "birthday"
    }

    /**
     * A missing type becomes "" and fails this check, as does any value other than the two
     * constants.
     */
    fun isSupported() = listOf(TYPE_REWARD, TYPE_BIRTHDAY).contains(type)
}

/*
 * Pairs an address with a validity flag; hasAllInformation is computed once at construction and is
 * true only when street2 is non-empty.
 */
package com.evvania.android.data.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressConfirmation(
    val address: Address,
    val isValid: Boolean
) : Parcelable {
    val hasAllInformation = !address.street2.isNullOrEmpty()
}

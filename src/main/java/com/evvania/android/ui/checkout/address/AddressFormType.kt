/*
 * Closed set of address form kinds, parcelable so a choice can travel inside a Bundle.
 */
package com.evvania.android.ui.checkout.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines an address form type
 */
sealed class AddressFormType : Parcelable {
    @Parcelize
    object DefaultShipping : AddressFormType()

    @Parcelize
    object DefaultBilling : AddressFormType()
}

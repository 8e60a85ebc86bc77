/*
 * Copies an app Address into these Stripe card parameters as the billing address, field by field.
 */
package com.evvania.android.data.checkout

import com.stripe.android.model.CardParams

fun CardParams.setBillingAddress(address: Address?) {
    // A null address returns early and leaves the current address unchanged.
    address ?: return

    this.address = com.stripe.android.model.Address.Builder()
        .setLine1(address.street1)
        .setLine2(address.street2)
        .setCity(address.city)
        .setState(address.region)
        .setPostalCode(address.postcode)
        .setCountry(address.countryId)
        .build()
}

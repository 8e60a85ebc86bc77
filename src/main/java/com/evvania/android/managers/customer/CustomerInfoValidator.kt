/*
 * Scans addresses in list order and returns the first flagged as default shipping, or null if none
 * is flagged.
 */
package com.evvania.android.managers.customer

import com.evvania.android.data.checkout.Address

class CustomerInfoValidator {
    companion object {
        fun getDefaultAddress(addressList: List<Address>): Address? {
            for (address in addressList) {
                if (address.isDefaultShipping) {
                    return address
                }
            }
            return null
        }
    }
}

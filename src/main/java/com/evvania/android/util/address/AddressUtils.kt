/*
 * Helpers for a customer's address list. A null list is treated as empty and a new list is
 * returned, but default flags are cleared on the Address objects themselves.
 */
package com.evvania.android.util.address

import com.evvania.android.data.checkout.Address

object AddressUtils {

    fun updateAddressList(addressList: List<Address>?, address: Address): List<Address> {
        val updatedAddressList = (addressList ?: emptyList()).toMutableList()
        updatedAddressList.removeAll { it.id == address.id }
        // If the incoming address is default shipping or billing, that flag is turned off on every
        // other address, so only it keeps the flag. For example, saving id 3 as default billing
        // clears the flag on ids 1 and 2, and id 3 goes first.
        updatedAddressList.forEach { existingAddress ->
            if (address.default_shipping) { existingAddress.default_shipping = false }
            if (address.default_billing) { existingAddress.default_billing = false }
        }
        updatedAddressList.add(0, address)
        return updatedAddressList
    }

    fun deleteAddress(address: Address, addressList: List<Address>?): List<Address> {
        val updatedAddressList = (addressList ?: emptyList()).toMutableList()
        updatedAddressList.removeAll { it.id == address.id }
        return updatedAddressList
    }

    /**
     * Returns the first address flagged as default shipping, or null for a null list or when none
     * is flagged.
     */
    fun defaultShippingAddress(addressList: List<Address>?): Address? {
        addressList?.forEach {
            if (it.default_shipping) { return it }
        }
        return null
    }

    fun defaultBillingAddress(addressList: List<Address>): Address? {
        addressList.forEach {
            if (it.default_billing) { return it }
        }
        return null
    }

    fun defaultShippingAddressStateIsCalifornia(addressList: List<Address>?): Boolean {
        val defaultAddress = defaultShippingAddress(addressList)
        // False when there is no default shipping address.
        return defaultAddress?.regionCode == Address.REGION_CODE_CALIFORNIA
    }
}

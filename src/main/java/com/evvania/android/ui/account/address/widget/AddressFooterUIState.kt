/*
 * Derives the visibility, enablement and message values for an address form footer from one
 * optional address and a list of addresses. A null address means a new address is being entered.
 * Every value is computed once at construction, so a changed state needs a new instance.
 */
package com.evvania.android.ui.account.address.widget

import com.evvania.android.data.checkout.Address

data class AddressFooterUIState(
    val address: Address? = null,
    val addressList: List<Address> = emptyList(),
    val addressIsBeingSaved: Boolean = false,
    val addressIsBeingDeleted: Boolean = false
) {
    val displayDefaultShippingAddressDisclaimer = address?.default_shipping == true
    /**
     * This reads as (list not empty and address null) or (address not default shipping). A new
     * address with an empty list therefore shows no checkbox, because addressIsDefaultShipping is
     * then true.
     */
    val displayDefaultShippingAddressCheckbox =
        addressList.isNotEmpty() && address == null || address?.default_shipping == false
    val displayDefaultShippingContent =
        displayDefaultShippingAddressDisclaimer || displayDefaultShippingAddressCheckbox

    val displayDefaultBillingAddressDisclaimer = address?.default_billing == true
    val displayDefaultBillingAddressCheckbox =
        addressList.isNotEmpty() && address == null || address?.default_billing == false
    val displayDefaultBillingContent =
        displayDefaultBillingAddressDisclaimer || displayDefaultBillingAddressCheckbox

    val deleteButtonIsVisible = address != null
    /**
     * Deletion needs an existing address that is neither default and a non-empty list. For
     * example, a non-default address with an empty list shows the button but leaves it disabled.
     */
    val deleteButtonIsEnabled =
        address != null &&
                address.default_billing.not() &&
                address.default_shipping.not() &&
                addressList.isNotEmpty()

    val addressIsDefaultShipping = addressList.isEmpty() || address?.default_shipping == true
    val addressIsDefaultBilling = addressList.isEmpty() || address?.default_billing == true

    /**
     * Branch order matters: the two both-defaults cases come first, because otherwise the
     * billing-only branch would catch them. A non-default or null address gets an empty string.
     */
    val deleteButtonDisclaimer: String = when {
        address?.default_shipping == true && address.default_billing && addressList.isEmpty() -> {
            "Want to delete this address? Add a new address and set that as default billing and shipping first."
        }
        address?.default_shipping == true && address.default_billing && addressList.isNotEmpty() -> {
            "Want to delete this address? Choose a different default billing and shipping address first."
        }
        address?.default_billing == true -> {
            "Want to delete this address? Choose a different default billing address first."
        }
        address?.default_shipping == true -> {
            "Want to delete this address? Choose a different default shipping address first."
        }
        else -> ""
    }
}

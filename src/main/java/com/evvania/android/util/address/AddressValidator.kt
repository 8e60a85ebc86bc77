package com.evvania.android.util.address

import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.US_CODE

/**
 * Checks on addresses that the form alone does not make.
 */
object AddressValidator {

    private val US_ZIP_CODE = Regex("\\d{5}(-\\d{4})?")

    /**
     * True for an address in the United States (country id "US").
     */
    @JvmStatic
    fun isFromUS(address: Address): Boolean = US_CODE == address.countryId

    /**
     * A US ZIP code is five digits, optionally followed by a dash and four digits ("10001",
     * "10001-1234"). Surrounding spaces are ignored.
     */
    @JvmStatic
    fun hasValidUSZIPCode(zipCode: String?): Boolean = zipCode != null && US_ZIP_CODE.matches(zipCode.trim())
}

/*
 * Checks that an address counts as a US one by its country id, and which ZIP code text counts as
 * valid.
 */
package com.evvania.android.util.address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvania.android.data.checkout.Address;

import org.junit.Test;

public class AddressValidatorTest {

    @Test
    public void usAddressesNeedAFiveOrNineDigitZipCode() {
        Address address = new Address();
        address.setCountryId("US");
        assertTrue(AddressValidator.isFromUS(address));
        address.setCountryId("CA");
        assertFalse(AddressValidator.isFromUS(address));

        assertTrue(AddressValidator.hasValidUSZIPCode("10001"));
        // Surrounding spaces are trimmed, and the plus-four form needs exactly four digits after
        // the hyphen, so 10001-12 fails.
        assertTrue(AddressValidator.hasValidUSZIPCode(" 10001-1234 "));
        assertFalse(AddressValidator.hasValidUSZIPCode("1000"));
        assertFalse(AddressValidator.hasValidUSZIPCode("10001-12"));
        // A null ZIP code gives false instead of throwing.
        assertFalse(AddressValidator.hasValidUSZIPCode(null));
    }
}

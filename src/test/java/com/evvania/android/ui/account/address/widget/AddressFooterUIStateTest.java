/*
 * Checks how AddressFooterUIState decides the default checkboxes and the delete button from the
 * address being edited (null for a new one) and the customer's other addresses. The two trailing
 * flags are false throughout, and the tests vary only the default shipping and billing flags.
 */
package com.evvania.android.ui.account.address.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvania.android.data.checkout.Address;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AddressFooterUIStateTest {

    /**
     * Builds an Address with only the two default flags set, leaving every other field at its
     * default.
     */
    private static Address address(boolean defaultShipping, boolean defaultBilling) {
        Address address = new Address();
        address.default_shipping = defaultShipping;
        address.default_billing = defaultBilling;
        return address;
    }

    @Test
    public void aFirstAddressIsAddedAsDefaultWithoutChoice() {
        // With no address and an empty list, the new address becomes both defaults, with no
        // checkbox to offer and no delete button.
        AddressFooterUIState state = new AddressFooterUIState(null, Collections.emptyList(), false, false);

        assertTrue(state.getAddressIsDefaultShipping());
        assertTrue(state.getAddressIsDefaultBilling());
        assertFalse(state.getDisplayDefaultShippingAddressCheckbox());
        assertFalse(state.getDeleteButtonIsVisible());
    }

    @Test
    public void anotherNewAddressOffersTheDefaultCheckboxesUnchecked() {
        // Once another address exists, both checkboxes show and start unchecked.
        AddressFooterUIState state = new AddressFooterUIState(null, Collections.singletonList(address(true, true)), false, false);

        assertTrue(state.getDisplayDefaultShippingAddressCheckbox());
        assertTrue(state.getDisplayDefaultBillingAddressCheckbox());
        assertFalse(state.getAddressIsDefaultShipping());
    }

    @Test
    public void onlyANonDefaultAddressCanBeDeleted() {
        List<Address> others = Collections.singletonList(address(false, false));

        // An address that is default for neither can be deleted, and its disclaimer is empty.
        AddressFooterUIState plain = new AddressFooterUIState(address(false, false), others, false, false);
        assertTrue(plain.getDeleteButtonIsEnabled());
        assertEquals("", plain.getDeleteButtonDisclaimer());

        // An address that is default for both cannot be deleted, and its disclaimer asks for
        // different billing and shipping defaults first.
        AddressFooterUIState bothDefaults = new AddressFooterUIState(address(true, true), others, false, false);
        assertFalse(bothDefaults.getDeleteButtonIsEnabled());
        assertTrue(bothDefaults.getDisplayDefaultShippingAddressDisclaimer());
        assertEquals("Want to delete this address? Choose a different default billing and shipping address first.",
                bothDefaults.getDeleteButtonDisclaimer());

        // An address that is default for billing only cannot be deleted either, and its disclaimer
        // names billing alone.
        AddressFooterUIState billingOnly = new AddressFooterUIState(address(false, true), others, false, false);
        assertFalse(billingOnly.getDeleteButtonIsEnabled());
        assertEquals("Want to delete this address? Choose a different default billing address first.",
                billingOnly.getDeleteButtonDisclaimer());
    }
}

package com.evvania.android.ui.checkout.summary;

import static org.junit.Assert.assertEquals;

import com.evvania.android.R;

import org.junit.Test;

/**
 * The checkout screen shows a transient error (type 0) as a snackbar with its code's text, a popup
 * error (type 1) as a dialog with its message, and a silent one (type 2) not at all.
 */
public class CheckoutErrorTest {
    @Test
    public void placeOrderErrorsCarryTheirTypeAndText() {
        CheckoutError noAddress = CheckoutError.transientType(100);
        assertEquals(0, noAddress.getType());
        assertEquals(R.string.checkout_error_no_shipping_address, noAddress.messageResourceId());
        assertEquals(R.string.checkout_error_no_payment_method, CheckoutError.transientType(101).messageResourceId());
        assertEquals(R.string.checkout_error_invalid_payment_method, CheckoutError.transientType(102).messageResourceId());
        assertEquals(R.string.checkout_error_card_expired, CheckoutError.transientType(108).messageResourceId());
        assertEquals(R.string.error, CheckoutError.transientType(999).messageResourceId());

        CheckoutError declined = CheckoutError.popupType(103, "Your card was declined");
        assertEquals(1, declined.getType());
        assertEquals("Your card was declined", declined.getMessage());
        assertEquals(2, CheckoutError.silentType(105, "failed").getType());
    }
}

/*
 * Checks the price helpers: int amounts are read as cents and float amounts as dollars, the sign
 * is dropped, and dollars convert to whole cents.
 */
package com.evvania.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriceFormatUtilsTest {
    @Test
    public void pricesShowInDollarsWithoutSign() {
        assertEquals("$12.50", PriceFormatUtils.getPriceWithCurrency(1250));
        assertEquals("$5.00", PriceFormatUtils.getPriceWithCurrency(-5f));
        assertEquals(250, PriceFormatUtils.getPriceInCents(2.5f));
    }

    @Test
    public void centsAreRoundedNotCutShort() {
        // 4.99f is stored just below 4.99, so 100 times it is 498.99…; cutting the fraction off
        // would give 498, while rounding gives 499.
        assertEquals(499, PriceFormatUtils.getPriceInCents(4.99f));
    }
}

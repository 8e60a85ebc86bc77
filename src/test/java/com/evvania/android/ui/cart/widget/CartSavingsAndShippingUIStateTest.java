/*
 * Checks what CartSavingsAndShippingUIState.Companion.from builds from four inputs: a cart in the
 * VIP option, an optional pay-as-you-go cart, a list of shipping methods, and a boolean flag
 * (false in the prospect test, true in the member test). The tests then read the display flag, the
 * highlight label, the savings and shipping labels, and the shipping icon resource.
 */
package com.evvania.android.ui.cart.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvania.android.R;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.checkout.ShippingMethod;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * The bag's savings-and-shipping row: what a non-member would save as VIP, how far the bag is from
 * free shipping, and when the row shows at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CartSavingsAndShippingUIStateTest {
    private final Gson gson = new Gson();

    /**
     * Gson parses a hand-built JSON string, so only cart_option, a single grand_total entry and
     * savings.total are filled in. Amounts are in cents: 3500 becomes the $35.00 VIP total used
     * below.
     */
    private Cart cart(String option, int totalCents, int savingsCents) {
        return gson.fromJson("{\"cart_option\":\"" + option + "\",\"totals\":[{\"code\":\"grand_total\",\"amount\":"
                + totalCents + "}],\"savings\":{\"total\":" + savingsCents + "}}", Cart.class);
    }

    /**
     * Returns one ShippingMethod in an immutable singleton list. The fee is a float, while the
     * threshold and the amount left are in cents.
     */
    private List<ShippingMethod> shipping(float fee, int thresholdCents, int leftCents) {
        ShippingMethod method = new ShippingMethod();
        method.shipping_fee = fee;
        method.threshold_amount_for_free_shipping = thresholdCents;
        method.amount_left_until_free_shipping = leftCents;
        return Collections.singletonList(method);
    }

    @Test
    public void prospectSeesVipSavingsAndWhatIsLeftForFreeShipping() {
        CartSavingsAndShippingUIState state = CartSavingsAndShippingUIState.Companion.from(
                cart("to_vip", 3500, 0), cart("to_payg", 5000, 0), shipping(5f, 6000, 2500), false);

        assertTrue(state.getDisplay());
        assertEquals("Best Value", state.getHighlightLabel());
        // $15.00 is the pay-as-you-go total minus the VIP total: 5000 - 3500 = 1500 cents.
        assertEquals("Purchase as VIP and save <b>$15.00</b>", state.getSavingsState().getLabel());
        // $25.00 is 2500 cents. Here that equals both amount_left_until_free_shipping and the 6000
        // threshold minus the 3500 VIP total.
        assertEquals("Add <b>$25.00</b> to get Free Shipping", state.getShippingState().getLabel());
        assertEquals(R.drawable.ic_truck, state.getShippingState().getIconResource());
    }

    @Test
    public void memberSeesTheVipCartsSavingsAndUnlockedFreeShipping() {
        CartSavingsAndShippingUIState state = CartSavingsAndShippingUIState.Companion.from(
                cart("to_vip", 3500, 1200), null, shipping(0f, 6000, 0), true);

        assertTrue(state.getDisplay());
        // The $12.00 matches the VIP cart's own savings.total of 1200 cents. No pay-as-you-go cart
        // is passed in this case.
        assertEquals("You save <b>$12.00</b> on this order with VIP membership", state.getSavingsState().getLabel());
        assertEquals("You've unlocked <b>FREE Shipping</b> on this order", state.getShippingState().getLabel());
        // With a zero fee and nothing left to reach free shipping, the row shows the unlocked
        // label with the party popper icon instead of the truck.
        assertEquals(R.drawable.ic_party_popper, state.getShippingState().getIconResource());
    }

    @Test
    public void rowHidesWithoutSavingsOrOutsideTheVipOption() {
        // The same totals in both plans save nothing.
        assertFalse(CartSavingsAndShippingUIState.Companion.from(
                cart("to_vip", 5000, 0), cart("to_payg", 5000, 0), shipping(0f, 0, 0), false).getDisplay());
        // A bag on pay-as-you-go shows no row, whatever it would save.
        assertFalse(CartSavingsAndShippingUIState.Companion.from(
                cart("to_payg", 3500, 0), cart("to_payg", 5000, 0), shipping(0f, 0, 0), false).getDisplay());
    }
}

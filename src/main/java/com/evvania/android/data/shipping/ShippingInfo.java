/*
 * Builds the two shipping lines shown at checkout, a delivery estimate and a fee text. When the
 * checkout or its default shipping address is missing, it returns fixed defaults. Otherwise the
 * estimate comes from the shipping methods and the fee text depends on the address country id.
 */
package com.evvania.android.data.shipping;

import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.checkout.Checkout;
import com.evvania.android.data.checkout.ShippingMethod;

import java.util.ArrayList;

public class ShippingInfo {
    public String estimatedDelivery;
    public String deliveryFee;

    public static ShippingInfo buildFromCheckoutInfo(Checkout checkoutInfo) {
        if (checkoutInfo == null || checkoutInfo.getDefaultShippingAddress() == null) {
            return buildDefault();
        }
        Address shippingAddress = checkoutInfo.getDefaultShippingAddress();
        ShippingInfo quote = new ShippingInfo();
        quote.estimatedDelivery = getEstimatedDelivery(checkoutInfo.getShippingMethods());
        // The literal is on the left, so a null country id gives the flat-rate text instead of
        // throwing. For example, a country id of "CA" with country "Canada" gives "Flat Rate
        // Shipping to Canada".
        quote.deliveryFee = "US".equals(shippingAddress.getCountryId()) ? "Free Shipping on all U.S. orders" : String.format("Flat Rate Shipping to %s", shippingAddress.country);
        return quote;
    }

    public static ShippingInfo buildDefault() {
        ShippingInfo info = new ShippingInfo();
        info.estimatedDelivery = "3 - 5 Business Days";
        info.deliveryFee = "Free Shipping on all U.S. orders";
        return info;
    }

    /**
     * Scans the methods in list order and returns the estimate of the first one that is free or
     * selected. A free method listed before the selected one therefore wins. An empty list, or one
     * with no match, falls back to the default estimate text.
     */
    private static String getEstimatedDelivery(ArrayList<ShippingMethod> methods) {
        for (ShippingMethod method : methods) {
            if (method.shipping_fee == 0.0f || method.selected) return method.estimated_delivery;
        }
        return "3 - 5 Business Days";
    }
}

/*
 * Reads the checkout saved as JSON under the "checkout" key, returning a new Checkout when none is
 * stored, and derives a free-shipping threshold from its shipping methods.
 */
package com.evvania.android.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvania.android.data.checkout.Checkout;
import com.evvania.android.data.checkout.ShippingMethod;
import com.google.gson.Gson;

public class CheckoutManager
{
    public static Checkout getCheckout()
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        Gson gson = new Gson();
        Checkout checkout = gson.fromJson(sharedPreferences.getString("checkout", null), Checkout.class);
        if (checkout == null)
        {
            checkout = new Checkout();
        }

        return checkout;
    }

    public static float getExpressShippingMethodThreshold()
    {
        // Returns the first positive free-shipping threshold in list order. For example,
        // thresholds 0, 50, 75 give 50, and when none is positive the result is 0.
        for (ShippingMethod shippingMethod : getCheckout().getShippingMethods())
        {
            if (shippingMethod.getFreeShippingThreshold() > 0)
                return shippingMethod.getFreeShippingThreshold();
        }
        return 0;
    }
}

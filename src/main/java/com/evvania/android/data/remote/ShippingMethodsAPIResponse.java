/*
 * Wraps the list of shipping methods carried by one response body.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.checkout.ShippingMethod;

import java.util.ArrayList;

public class ShippingMethodsAPIResponse {
    public ArrayList<ShippingMethod> shipping_methods;
}

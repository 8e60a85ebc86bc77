/*
 * Wraps the list of payment methods carried by one response body.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.checkout.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodsAPIResponse {
    public ArrayList<PaymentMethod> payment_methods;
}

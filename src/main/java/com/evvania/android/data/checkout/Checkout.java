/*
 * Holds a customer's saved addresses, payment methods and shipping methods, and picks out the
 * defaults among them. The default finders return the first flagged entry or null, and the
 * validity checks are built on those finders.
 */
package com.evvania.android.data.checkout;

import java.util.ArrayList;

public class Checkout {
    private ArrayList<Address> addresses = new ArrayList<>();
    private ArrayList<PaymentMethod> payment_methods = new ArrayList<>();
    private ArrayList<ShippingMethod> shipping_methods = new ArrayList<>();

    /**
     * Returns the live list itself, so changes a caller makes are seen by every finder here.
     */
    public ArrayList<Address> getAddressList() {
        return addresses;
    }

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return payment_methods;
    }

    public ArrayList<ShippingMethod> getShippingMethods() {
        return shipping_methods;
    }

    /**
     * Returns the first address flagged for default shipping; if several are flagged, later ones
     * are ignored.
     */
    public Address getDefaultShippingAddress() {
        for (Address address : addresses) {
            if (address.default_shipping) return address;
        }
        return null;
    }

    public Address getDefaultBillingAddress() {
        for (Address address : addresses) {
            if (address.default_billing) return address;
        }
        return null;
    }

    public PaymentMethod getDefaultPayment() {
        for (PaymentMethod payment : payment_methods) {
            if (payment.isDefault()) return payment;
        }
        return null;
    }

    public boolean defaultPaymentMethodIsValid() {
        // Short-circuit order matters: hasPaymentMethod runs first so isExpired is never called on
        // a null default.
        return hasPaymentMethod() && !getDefaultPayment().isExpired();
    }

    public boolean hasPaymentMethod() {
        return getDefaultPayment() != null;
    }

    public boolean hasValidInfo() {
        // True only with an unexpired default payment and both a default shipping and a default
        // billing address, which may be the same entry.
        return (defaultPaymentMethodIsValid() && getDefaultShippingAddress() != null) && getDefaultBillingAddress() != null;
    }
}

// Stand-in for Google Analytics v4's com.google.android.gms.analytics.ecommerce.ProductAction
// (impl not served). A plain stand-in, like HitBuilders: it takes the action's values and keeps
// none.
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {
    public ProductAction(String action) {
    }

    public ProductAction setCheckoutStep(int step) {
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        return this;
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return this;
    }
}

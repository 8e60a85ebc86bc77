package com.evvania.android.managers.referral.models;

/**
 * A customer who shares referral offers.
 */
public class AffiliateMember extends Origin {
    private final Customer customer;

    public AffiliateMember(Customer customer) {
        this.customer = customer;
    }
}

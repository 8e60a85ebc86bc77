/*
 * Holds a customer's id, first name, last name and email, all fixed when it is built; an
 * AffiliateMember wraps one as the origin of a referral offer request.
 */
package com.evvania.android.managers.referral.models;

/**
 * The customer a referral offer is requested for.
 */
public class Customer {
    private final String id;
    private final String firstName;
    private final String lastName;
    private final String email;

    public Customer(String id, String firstName, String lastName, String email) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }
}

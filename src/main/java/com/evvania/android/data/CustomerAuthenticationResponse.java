/*
 * Value object pairing an AuthType with the signed-in customer and a flag telling whether stored
 * Smart Lock credentials should be deleted. It has no setters.
 */
package com.evvania.android.data;

/**
 * Wraps the result of an authentication request, which is either a success or an error.
 */
public class CustomerAuthenticationResponse {
    public CustomerAuthenticationResponse(AuthType authType, UserModel customer, boolean deleteSmartlockCredentials) {
        this.authType = authType;
        this.customer = customer;
        this.deleteSmartlockCredentials = deleteSmartlockCredentials;
    }

    private AuthType authType;
    private UserModel customer;
    private boolean deleteSmartlockCredentials;

    public AuthType getAuthenticationType() {
        return authType;
    }

    public boolean shouldDeleteSmartlockCredentials() {
        return deleteSmartlockCredentials;
    }
    public UserModel getCustomer() { return customer;  }

    /**
     * A success always carries the customer and never asks for stored credentials to be deleted.
     */
    public static CustomerAuthenticationResponse success(AuthType authType, UserModel customer) {
        return new CustomerAuthenticationResponse(authType,customer, false);
    }

    public static CustomerAuthenticationResponse error(AuthType authType) {
        return error(authType, false);
    }

    /**
     * Errors carry no customer, so getCustomer returns null for them. The flag lets a failed login
     * ask for stored credentials to be removed, and the one-argument form passes false.
     */
    public static CustomerAuthenticationResponse error(AuthType authType, boolean deleteStoredCredentials) {
        return new CustomerAuthenticationResponse(authType,null,deleteStoredCredentials);
    }
}

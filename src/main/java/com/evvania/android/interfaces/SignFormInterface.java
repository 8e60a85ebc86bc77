/*
 * Callbacks from a sign-in form for login, password reset, email verification, registration,
 * dismissal and field errors, each carrying the values it needs.
 */
package com.evvania.android.interfaces;

public interface SignFormInterface {
    void onLoginSubmit(String email, String password);

    void onResetPasswordSubmit(String email);

    void onVerifyEmailAddressSubmit(String email);

    void onRegisterSubmit(String firstName, String lastName);

    void onDismiss();

    void onFieldError(String error);
}

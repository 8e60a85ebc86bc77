package com.evvania.android.data;

/**
 * How a customer signed in or signed up.
 */
public enum AuthType {
    LOGIN,
    SIGN_UP,
    LOGIN_WITH_FACEBOOK,
    SIGN_UP_WITH_FACEBOOK,
    LOGIN_WITH_GOOGLE,
    SIGN_UP_WITH_GOOGLE
}

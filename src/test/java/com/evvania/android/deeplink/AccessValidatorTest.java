/*
 * Checks AccessValidator by running validate on a screen and turning its callback into a string:
 * "granted", the DeniedReason's name, or "none" if neither callback fired. Customers are parsed by
 * Gson from JSON with a soft-login flag and one membership segment, so each test can set a guest
 * (null), a soft login or a member against public, secure, membership and loyalty screens.
 */
package com.evvania.android.deeplink;

import static org.junit.Assert.assertEquals;

import com.evvania.android.data.UserModel;
import com.google.gson.Gson;

import org.junit.Test;

/**
 * Who may open which screen: guests only public ones, signed-in customers secure ones, members
 * their membership's screens.
 */
public class AccessValidatorTest {

    private static String check(UserModel customer, Screen<?> screen) {
        // "none" stays only if validate answers neither callback before returning, since result is
        // read right after the call; a late or missing answer then fails the assertion instead of
        // passing.
        final String[] result = {"none"};
        new AccessValidator(customer).validate(screen, new AccessValidatorInterface.AccessValidatorResponse() {
            @Override
            public void accessGranted() {
                result[0] = "granted";
            }

            @Override
            public void accessDenied(AccessValidatorInterface.DeniedReason reason) {
                result[0] = reason.name();
            }
        });
        return result[0];
    }

    private static UserModel customer(String membership, boolean softLogin) {
        // For example, customer("elite", false) gives a customer with id 7, soft_login false and
        // one membership segment holding [["elite"]].
        return new Gson().fromJson("{\"id\":\"7\",\"soft_login\":" + softLogin
                + ",\"segments\":[{\"type\":\"membership\",\"segments\":[[\"" + membership + "\"]]}]}", UserModel.class);
    }

    @Test
    public void guestsAndSoftLoginsMustSignInForSecureScreens() {
        assertEquals("granted", check(null, Screen.shop()));
        assertEquals("AUTHENTICATION_REQUIRED", check(null, Screen.orders()));
        // A soft login is denied like a guest, even with a membership.
        assertEquals("AUTHENTICATION_REQUIRED", check(customer("vip_active", true), Screen.orders()));
        assertEquals("granted", check(customer("nonvip_recent", false), Screen.orders()));
    }

    @Test
    public void membershipScreensNeedThatMembership() {
        assertEquals("MEMBERSHIP_REQUIRED", check(customer("vip_active", false), Screen.eliteBox()));
        assertEquals("granted", check(customer("elite", false), Screen.eliteBox()));
        // For a guest the missing sign-in is reported, not the missing membership.
        assertEquals("AUTHENTICATION_REQUIRED", check(null, Screen.eliteBox()));
    }

    @Test
    public void loyaltyScreensAreDeniedOutsideTheProgram() {
        assertEquals("MEMBERSHIP_REQUIRED", check(customer("vip_active", false), Screen.loyaltyDashboard()));
        // Unlike eliteBox at 386, loyalty onboarding denies a guest for membership.
        assertEquals("MEMBERSHIP_REQUIRED", check(null, Screen.loyaltyOnboarding()));
    }
}

/*
 * Maps a URL path onto one of the link destinations by testing each constant's pattern in turn
 * with the supplied PathMatcher. The companion lookup returns the first constant whose pattern
 * matches, so declaration order decides the winner when several patterns match the same path.
 */
package com.evvania.android.deeplink

import com.evvania.android.util.PathMatcher

/**
 * values() returns constants in declaration order, so fixed paths sit before the generic ITEM,
 * CATEGORY_ITEM and CATEGORY_SUBCATEGORY_PRODUCT patterns; if "/wishlist" matches both WISHLIST
 * and ITEM, WISHLIST is returned because it is declared first.
 */
enum class Deeplink(val pattern: String) {
    HOMEPAGE("/"),
    WISHLIST("/wishlist"),
    WISHLIST_SHARED("/wishlist/{param1}"),
    CART("/checkout/cart/**"),
    ORDERS("/sales/order/history/**"),
    ORDER_DETAILS("/sales/order/view/order_id/{param1}/**"),
    NOTIFICATIONS("/notifications/**"),
    MESSAGES("/messages"),
    MESSAGE_DETAILS("/messages/{param1}"),
    MEMBERSHIP_SETTINGS("/customer/membership-settings"),
    MEMBERSHIP_CANCEL("/customer/membership-cancel"),
    MEMBERSHIP_PAUSE("/customer/membership-pause/settings"),
    STORE_CREDIT("/customer/store-credit/**"),
    ELITE_ONBOARDING("/try-evvania-elite"),
    ELITE_QUIZ("/try-evvania-elite/personalization"),
    ELITE_DASHBOARD("/elite-dashboard"),
    ELITE_ORDER_REVIEW("/sales/order/view/elite_box/{param1}/review"),
    ELITE_DASHBOARD_ELITE_LIST("/elite-dashboard/my-elite-list"),
    ELITE_DASHBOARD_BOX_HISTORY("/elite-dashboard/history"),
    ELITE_DASHBOARD_STYLE_PROFILE("/elite-dashboard/my-preferences"),
    UPGRADE_TO_ELITE("/upgrade-to-elite"),
    ACCOUNT_CONFIRM_PASSWORD_UPDATE("/auth/reset-password/**"),
    ACCOUNT_CONFIRM_EMAIL_UPDATE("/auth/confirm-email-change/**"),
    /**
     * Declared before ACCOUNT so that this path resolves to its own destination whenever ACCOUNT's
     * pattern would also match it.
     */
    ACCOUNT_PERSONAL_INFORMATION("/customer/account/personal-info/edit"),
    ACCOUNT("/customer/account/**"),
    LOYALTY_DASHBOARD("/customer/rewards"),
    LOYALTY_POINTS_HISTORY("/customer/rewards/history"),
    LOYALTY_MISSIONS("/customer/rewards/missions"),
    LOYALTY_ONBOARDING("/evvania-rewards"),
    LOYALTY_TERMS_AND_CONDITIONS("/rewards-program-terms-conditions"),
    SURVEY("/survey"),
    SIZE_GUIDE("/size-guide"),
    BRA_FIT_GUIDE("/bra-fit-guide"),
    FREE_SHIPPING("/free-shipping"),
    CONTEXTUAL_FEEDBACK("/contextual-feedback"),
    TERMS_AND_CONDITIONS("/terms-conditions"),
    PRIVACY_POLICY("/privacy-policy"),
    SHOWROOM("/my-showroom"),
    OFFERS("/offers"),
    ITEM("/{param1}"),
    CATEGORY_ITEM("/{param1}/{param2}"),
    CATEGORY_SUBCATEGORY_PRODUCT("/{param1}/{param2}/{param3}"),
    UNHANDLED("/*");

    companion object {
        /**
         * Returns the deeplink type based on the current path.
         * @param path the current path
         * @return the deeplink type
         */
        @JvmStatic
        fun getDeeplinkType(pathMatcher: PathMatcher, path: String): Deeplink {
            // A path that no pattern matches falls back to UNHANDLED, so the result is never null.
            return Deeplink.values()
                    .firstOrNull { pathMatcher.match(it.pattern, path) }
                    ?: Deeplink.UNHANDLED
        }
    }
}

package com.evvania.android.deeplink;

import com.evvania.android.util.PathMatcher;

public enum DeeplinkEnum {
    HOMEPAGE("/", 1),
    QUIZ("/quiz/**", 1),
    LANDING_PAGE("/l?", 1),
    LANDING_PAGE2("/l??", 1),
    WISHLIST("/wishlist/**", 1),
    SIZE_GUIDE("/size-guide/**", 1),
    SIZE_CHART("/size_chart/**", 1),
    EMAIL_PREFERENCES("/email-preferences**", 0),
    CHECKOUT_CART("/checkout/cart/**", 1),
    ORDERS("/sales/order/history/**", 1),
    ORDER_DETAILS("/sales/order/view/order_id/{param1}/**", 1),
    NOTIFICATIONS("/notifications/**", 1),
    MEMBERSHIP_SETTINGS("/customer/membership-settings", 2),
    MEMBERSHIP_PAUSE("/customer/membership-pause", 2),
    MEMBERSHIP_CANCEL("/customer/membership-cancel", 2),
    STORE_CREDIT("/customer/store-credit/**", 1),
    SHARE("/share", 1),
    PERSONAL_INFORMATION("/customer/account/edit/**", 1),
    RESET_PASSWORD_NEW("/auth/reset-password/**", 0),
    /**
     * This comes after PERSONAL_INFORMATION because both share the "/customer/account/" prefix.
     * Placed earlier, its "**" pattern would claim edit links first.
     */
    ACCOUNT_DASHBOARD("/customer/account/**", 1),
    SURVEY("/survey", 0),
    /**
     * These placeholder patterns are only reached when no fixed route above matched. For example,
     * "/share" resolves to SHARE, not ITEM.
     */
    ITEM("/{param1}", 1),
    CATEGORY_ITEM("/{param1}/{param2}", 1),
    CATEGORY_SUBCATEGORY_PRODUCT("/{param1}/{param2}/{param3}", 1),
    UNHANDLED("/*", 1);

    public String pattern;
    public int accessType;

    DeeplinkEnum(String pattern, int accessType) {
        this.pattern = pattern;
        this.accessType = accessType;
    }

    /**
     * Reordering the constants changes the results, since the loop returns on the first matching
     * pattern.
     */
    public static DeeplinkEnum getDeeplinkType(PathMatcher pathMatcher, String link) {
        for (DeeplinkEnum type : values()) {
            if (pathMatcher.match(type.pattern, link)) {
                return type;
            }
        }
        return UNHANDLED;
    }
}

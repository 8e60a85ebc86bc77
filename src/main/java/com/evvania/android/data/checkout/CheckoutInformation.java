/*
 * Immutable holder for a checkout notice: whether to show it, its text, a color string and an icon
 * type, all set once by the constructor and read through getters.
 */
package com.evvania.android.data.checkout;

public class CheckoutInformation {

    /**
     * Known values a caller can compare getIconType() against; the constructor does not check its
     * icon argument against them.
     */
    public static final String ICON_TYPE_WARNING = "warning";
    public static final String ICON_TYPE_INFO = "info";

    private boolean display;
    private String message;
    private String color;
    private String iconType;

    public CheckoutInformation(boolean display, String message, String color, String icon, boolean onPickupTab) {
        this.display = display;
        this.message = message;
        this.color = color;
        this.iconType = icon;
    }

    public String getIconType() {
        return iconType;
    }

    public String getColor() {
        return color;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDisplayed() {
        return display;
    }
}

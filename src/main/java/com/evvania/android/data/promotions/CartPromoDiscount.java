/*
 * Holds a cart discount's action and welcome price, and decides whether it is an acquisition
 * discount. It is parcelled as the action string followed by the price float.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

public class CartPromoDiscount implements Parcelable {
    private static final String ACTION_ACQUISITION = "acquisition";

    private String action;
    private float welcome_price;

    /**
     * Returns the raw value even when isAcquisitionDiscount is false, for example zero, or a price
     * under another action.
     */
    public float getWelcomePrice() {
        return welcome_price;
    }

    /**
     * Both conditions must hold: action "acquisition" with welcome_price 0 gives false, and so
     * does any other action with a positive price.
     */
    public boolean isAcquisitionDiscount() {
        return ACTION_ACQUISITION.equals(action) && welcome_price > 0;
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeFloat(this.welcome_price);
    }

    /**
     * Reads action and then welcome_price, the same order in which writeToParcel writes them.
     */
    protected CartPromoDiscount(Parcel in) {
        this.action = in.readString();
        this.welcome_price = in.readFloat();
    }

    public CartPromoDiscount() {
    }

    public static final Parcelable.Creator<CartPromoDiscount> CREATOR = new Parcelable.Creator<CartPromoDiscount>() {
        public CartPromoDiscount createFromParcel(Parcel source) {
            return new CartPromoDiscount(source);
        }

        public CartPromoDiscount[] newArray(int size) {
            return new CartPromoDiscount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

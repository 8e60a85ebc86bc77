/*
 * Holds a cart discount's action name and welcome price, and decides whether it is an acquisition
 * discount. It is parceled as action then price.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

public class CartPromoDiscount implements Parcelable {
    private static final String ACTION_ACQUISITION = "acquisition";

    private String action;
    private float welcome_price;

    public CartPromoDiscount() {}

    public float getWelcomePrice() {
        return welcome_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads the fields back in this same order.
        out.writeString(action);
        out.writeFloat(welcome_price);
    }

    protected CartPromoDiscount(Parcel in) {
        this.action = in.readString();
        this.welcome_price = in.readFloat();
    }

    public boolean isAcquisitionDiscount() {
        // Both conditions are needed: an "acquisition" action with a welcome price of 0 gives
        // false, as does any other action with price 5.
        return ACTION_ACQUISITION.equals(action) && welcome_price > 0;
    }

    public static final Creator<CartPromoDiscount> CREATOR = new Creator<CartPromoDiscount>() {
        @Override
        public CartPromoDiscount createFromParcel(Parcel source) {
            return new CartPromoDiscount(source);
        }

        @Override
        public CartPromoDiscount[] newArray(int size) {
            return new CartPromoDiscount[size];
        }
    };
}

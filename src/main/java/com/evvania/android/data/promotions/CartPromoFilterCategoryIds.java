/*
 * Holds an operator string and an array of integer category ids for a cart promotion filter, and
 * carries both through a Parcel in a fixed order.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

public class CartPromoFilterCategoryIds implements Parcelable {
    private String operator;
    private int[] values;

    // ==============================================================================================
    // Helper functions
    // ==============================================================================================

    public String getOperator() {
        return operator;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this object.
     */
    public int[] getValues() {
        return values;
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operator);
        // writeIntArray also records the length, so createIntArray in the Parcel constructor
        // rebuilds an array of the same size; a null array comes back as null.
        dest.writeIntArray(this.values);
    }

    public CartPromoFilterCategoryIds() {
    }

    /**
     * Reads operator first and then values, matching writeToParcel.
     */
    protected CartPromoFilterCategoryIds(Parcel in) {
        this.operator = in.readString();
        this.values = in.createIntArray();
    }

    public static final Parcelable.Creator<CartPromoFilterCategoryIds> CREATOR = new Parcelable.Creator<CartPromoFilterCategoryIds>() {
        public CartPromoFilterCategoryIds createFromParcel(Parcel source) {
            return new CartPromoFilterCategoryIds(source);
        }

        public CartPromoFilterCategoryIds[] newArray(int size) {
            return new CartPromoFilterCategoryIds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

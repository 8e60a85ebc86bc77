/*
 * Holds a category-id condition as an operator string plus an int array of ids, and moves it
 * between components as a Parcelable.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

public class CartPromoFilterCategoryIds implements Parcelable {
    private String operator;
    private int[] values;

    public CartPromoFilterCategoryIds() {}

    public String getOperator() {
        return operator;
    }

    /**
     * Returns the stored array itself, not a copy, so edits by the caller change this object.
     */
    public int[] getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.operator);
        // createIntArray in the Parcel constructor reads back exactly what writeIntArray writes
        // here, operator first.
        dest.writeIntArray(this.values);
    }

    protected CartPromoFilterCategoryIds(Parcel in) {
        this.operator = in.readString();
        this.values = in.createIntArray();
    }

    public static final Creator<CartPromoFilterCategoryIds> CREATOR = new Creator<CartPromoFilterCategoryIds>() {
        @Override
        public CartPromoFilterCategoryIds createFromParcel(Parcel source) {
            return new CartPromoFilterCategoryIds(source);
        }

        @Override
        public CartPromoFilterCategoryIds[] newArray(int size) {
            return new CartPromoFilterCategoryIds[size];
        }
    };
}

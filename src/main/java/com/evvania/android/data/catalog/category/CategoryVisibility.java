/*
 * Holds the menu-visibility flag for a category and parcels it as a single byte.
 */
package com.evvania.android.data.catalog.category;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryVisibility implements Parcelable {

    public boolean menu;

    public CategoryVisibility() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0; the private constructor reads any non-zero byte back as true.
        dest.writeByte(this.menu ? (byte) 1 : (byte) 0);
    }

    private CategoryVisibility(Parcel in) {
        this.menu = in.readByte() != 0;
    }

    /**
     * Because the Parcel constructor is private, this creator is the way instances are rebuilt
     * from a Parcel.
     */
    public static final Creator<CategoryVisibility> CREATOR = new Creator<CategoryVisibility>() {
        @Override
        public CategoryVisibility createFromParcel(Parcel source) {
            return new CategoryVisibility(source);
        }

        @Override
        public CategoryVisibility[] newArray(int size) {
            return new CategoryVisibility[size];
        }
    };
}

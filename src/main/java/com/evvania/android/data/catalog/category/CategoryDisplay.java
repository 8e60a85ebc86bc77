/*
 * Carries a single banner flag for a category and makes it Parcelable.
 */
package com.evvania.android.data.catalog.category;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryDisplay implements Parcelable {
    public boolean banner;

    public CategoryDisplay() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 for true and 0 for false, and the Parcel constructor
        // reads any non-zero byte as true.
        dest.writeByte(this.banner ? (byte) 1 : (byte) 0);
    }

    protected CategoryDisplay(Parcel in) {
        this.banner = in.readByte() != 0;
    }

    /**
     * Lets the platform rebuild single instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<CategoryDisplay> CREATOR = new Creator<CategoryDisplay>() {
        @Override
        public CategoryDisplay createFromParcel(Parcel source) {
            return new CategoryDisplay(source);
        }

        @Override
        public CategoryDisplay[] newArray(int size) {
            return new CategoryDisplay[size];
        }
    };

}

/*
 * Holds one banner flag for a category and carries it across Android Parcels as a single byte, 1
 * for true and 0 for false.
 */
package com.evvania.android.data.category;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryDisplay implements Parcelable {
    public boolean banner;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.banner ? (byte) 1 : (byte) 0);
    }

    public CategoryDisplay() {
    }

    protected CategoryDisplay(Parcel in) {
        // Reads back the one byte that writeToParcel wrote, and any nonzero value becomes true.
        this.banner = in.readByte() != 0;
    }

    public static final Creator<CategoryDisplay> CREATOR = new Creator<CategoryDisplay>() {
        @Override public CategoryDisplay createFromParcel(Parcel source) {
            return new CategoryDisplay(source);
        }

        @Override public CategoryDisplay[] newArray(int size) {
            return new CategoryDisplay[size];
        }
    };
}

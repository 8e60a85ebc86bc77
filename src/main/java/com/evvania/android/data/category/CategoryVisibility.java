/*
 * Holds whether a category appears in the menu and carries that flag across Android Parcels as one
 * byte, 1 for true and 0 for false. CategoryModel reads it through isVisibleInMenu and clears it
 * through hideVisibilityInMenu.
 */
package com.evvania.android.data.category;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryVisibility implements Parcelable {
    public boolean menu;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.menu ? (byte) 1 : (byte) 0);
    }

    public CategoryVisibility() {
    }

    private CategoryVisibility(Parcel in) {
        // Any nonzero byte reads back as true.
        this.menu = in.readByte() != 0;
    }

    public static final Creator<CategoryVisibility> CREATOR = new Creator<CategoryVisibility>() {
        @Override public CategoryVisibility createFromParcel(Parcel source) {
            return new CategoryVisibility(source);
        }

        @Override public CategoryVisibility[] newArray(int size) {
            return new CategoryVisibility[size];
        }
    };
}

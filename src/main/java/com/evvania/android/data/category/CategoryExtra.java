/*
 * Holds a category's permalink, a flag for hiding sister colors and a product count, and moves
 * them through Android Parcels in a fixed field order.
 */
package com.evvania.android.data.category;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CategoryExtra implements Parcelable {
    public String permalink;
    public boolean hide_sister_colors;
    public int products_count;

    public CategoryExtra() {
    }

    public String getPermalink() {
        // Null and empty permalinks both become "", so callers can concatenate or compare the
        // result without a null check.
        return TextUtils.isEmpty(this.permalink) ? "" : this.permalink;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.permalink);
        dest.writeByte(this.hide_sister_colors ? (byte) 1 : (byte) 0);
        dest.writeInt(this.products_count);
    }

    /**
     * Fields must be read in the order writeToParcel writes them (string, byte, int); changing one
     * side alone misaligns every later read.
     */
    private CategoryExtra(Parcel in) {
        this.permalink = in.readString();
        this.hide_sister_colors = in.readByte() != 0;
        this.products_count = in.readInt();
    }

    public static final Creator<CategoryExtra> CREATOR = new Creator<CategoryExtra>() {
        @Override public CategoryExtra createFromParcel(Parcel source) {
            return new CategoryExtra(source);
        }

        @Override public CategoryExtra[] newArray(int size) {
            return new CategoryExtra[size];
        }
    };
}

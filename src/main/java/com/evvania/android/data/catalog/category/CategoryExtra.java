/*
 * Stores extra category data: a permalink, a flag to hide sister colors and a product count. These
 * are parceled as a string, a byte and an int, in that fixed order.
 */
package com.evvania.android.data.catalog.category;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CategoryExtra implements Parcelable {

    public String permalink;
    public boolean hide_sister_colors;
    public int products_count;

    public CategoryExtra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.permalink);
        // The boolean is written as a byte, 1 or 0, and the private constructor reads any non-zero
        // byte back as true.
        dest.writeByte(this.hide_sister_colors ? (byte) 1 : (byte) 0);
        dest.writeInt(this.products_count);
    }

    private CategoryExtra(Parcel in) {
        this.permalink = in.readString();
        this.hide_sister_colors = in.readByte() != 0;
        this.products_count = in.readInt();
    }

    public String getPermalink() {
        // A null permalink and an empty one both come back as an empty string, so callers never
        // receive null from here.
        return TextUtils.isEmpty(permalink) ? "" : permalink;
    }

    public static final Creator<CategoryExtra> CREATOR = new Creator<CategoryExtra>() {
        @Override
        public CategoryExtra createFromParcel(Parcel source) {
            return new CategoryExtra(source);
        }

        @Override
        public CategoryExtra[] newArray(int size) {
            return new CategoryExtra[size];
        }
    };
}

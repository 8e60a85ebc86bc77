/*
 * Parcelable display settings of a call-to-action, holding a display type and the label text shown
 * for it. canDisplayButton is true only when the type is exactly "button", so a null or other type
 * means no button. The parcel holds type and then label, in the same order for reading and
 * writing.
 */
package com.evvania.android.data.blocks;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockCTADisplay implements Parcelable {

    private static final String TYPE_BUTTON = "button";

    public String type;
    public String label;

    public static final Creator<BlockCTADisplay> CREATOR = new Creator<BlockCTADisplay>() {
        @Override
        public BlockCTADisplay createFromParcel(Parcel parcel) {
            return new BlockCTADisplay(parcel);
        }

        @Override
        public BlockCTADisplay[] newArray(int size) {
            return new BlockCTADisplay[size];
        }
    };

    public boolean canDisplayButton() {
        return TYPE_BUTTON.equals(type);
    }

    protected BlockCTADisplay(Parcel parcel) {
        type = parcel.readString();
        label = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeString(label);
    }
}

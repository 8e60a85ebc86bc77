/*
 * Parcelable pair of type and value strings describing a promo bar's call to action. writeToParcel
 * writes type and then value, and the private Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.evvania.android.data.promobar;

import android.os.Parcel;
import android.os.Parcelable;

public class PBCallToActionModel implements Parcelable {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, or type and value
        // would be swapped on restore.
        dest.writeString(this.type);
        dest.writeString(this.value);
    }

    public PBCallToActionModel() {
    }

    public PBCallToActionModel(String type, String value) {
        this.type = type;
        this.value = value;
    }

    private PBCallToActionModel(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<PBCallToActionModel> CREATOR = new Parcelable.Creator<PBCallToActionModel>() {
        @Override
        public PBCallToActionModel createFromParcel(Parcel source) {
            return new PBCallToActionModel(source);
        }

        @Override
        public PBCallToActionModel[] newArray(int size) {
            return new PBCallToActionModel[size];
        }
    };
}

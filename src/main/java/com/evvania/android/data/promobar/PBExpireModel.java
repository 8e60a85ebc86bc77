/*
 * Parcelable expiry description for a promo bar rule, with public type, value and condition
 * strings. PBRuleModel reads type to choose between attribute-based and date-based expiry, then
 * interprets value and condition to match.
 */
package com.evvania.android.data.promobar;

import android.os.Parcel;
import android.os.Parcelable;

public class PBExpireModel implements Parcelable {
    public String type;
    public String value;
    public String condition;

    public PBExpireModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as type, value, condition; the Parcel constructor reads in the same order, so
        // reordering either side corrupts restored objects.
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.condition);
    }

    private PBExpireModel(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
        this.condition = in.readString();
    }

    public static final Parcelable.Creator<PBExpireModel> CREATOR = new Parcelable.Creator<PBExpireModel>() {
        @Override
        public PBExpireModel createFromParcel(Parcel source) {
            return new PBExpireModel(source);
        }

        @Override
        public PBExpireModel[] newArray(int size) {
            return new PBExpireModel[size];
        }
    };
}

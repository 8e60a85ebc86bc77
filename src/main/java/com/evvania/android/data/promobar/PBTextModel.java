/*
 * Parcelable holder for a promo bar's long and short text. Gson maps the JSON keys "long" and
 * "short" onto longText and shortText. The parcel carries long text first and then short, and the
 * private constructor reads them back in that order.
 */
package com.evvania.android.data.promobar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PBTextModel implements Parcelable {
    /**
     * The JSON keys are Java keywords and cannot be field names, so the annotations map them onto
     * these fields.
     */
    @SerializedName("long")
    public String longText;
    @SerializedName("short")
    public String shortText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.longText);
        dest.writeString(this.shortText);
    }

    public PBTextModel() {
    }

    private PBTextModel(Parcel in) {
        this.longText = in.readString();
        this.shortText = in.readString();
    }

    public static final Parcelable.Creator<PBTextModel> CREATOR = new Parcelable.Creator<PBTextModel>() {
        @Override
        public PBTextModel createFromParcel(Parcel source) {
            return new PBTextModel(source);
        }

        @Override
        public PBTextModel[] newArray(int size) {
            return new PBTextModel[size];
        }
    };
}

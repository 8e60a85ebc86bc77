/*
 * Parcelable display settings for a promo bar: a text model with short and long variants plus a
 * countdown flag. The no-arg constructor always creates an empty text model. The two-string
 * constructor fills that model in, while the Parcel constructor replaces it with the parcelled
 * one.
 */
package com.evvania.android.data.promobar;

import android.os.Parcel;
import android.os.Parcelable;

public class PBDisplayInfoModel implements Parcelable {
    private PBTextModel text;
    private boolean countdown;

    /**
     * Starts with an empty text object so that the two-string constructor has one to fill and
     * getText returns non-null on a fresh instance.
     */
    public PBDisplayInfoModel() {
        this.text = new PBTextModel();
    }

    public PBTextModel getText() {
        return text;
    }

    public boolean canDisplayCountDown() {
        return countdown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.text, flags);
        // The flag travels as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.countdown ? (byte) 1 : (byte) 0);
    }

    public PBDisplayInfoModel(String s, String l) {
        this();
        this.text.shortText = s;
        this.text.longText = l;
    }

    private PBDisplayInfoModel(Parcel in) {
        this();
        // Replaces the empty text created by this(), using PBTextModel's class loader to rebuild
        // the nested parcelable.
        this.text = in.readParcelable(PBTextModel.class.getClassLoader());
        this.countdown = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PBDisplayInfoModel> CREATOR = new Parcelable.Creator<PBDisplayInfoModel>() {
        @Override
        public PBDisplayInfoModel createFromParcel(Parcel source) {
            return new PBDisplayInfoModel(source);
        }

        @Override
        public PBDisplayInfoModel[] newArray(int size) {
            return new PBDisplayInfoModel[size];
        }
    };
}

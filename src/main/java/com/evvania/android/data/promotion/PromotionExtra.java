/*
 * Carries a promotion's optional short description and moves it between components as a single
 * parceled string.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PromotionExtra implements Parcelable {
    public String short_description;

    public PromotionExtra() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The only field, read back by the Parcel constructor.
        parcel.writeString(this.short_description);
    }

    protected PromotionExtra(Parcel in) {
        short_description = in.readString();
    }

    public static final Creator<PromotionExtra> CREATOR = new Creator<PromotionExtra>() {
        @Override
        public PromotionExtra createFromParcel(Parcel source) {
            return new PromotionExtra(source);
        }

        @Override
        public PromotionExtra[] newArray(int size) {
            return new PromotionExtra[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "PromotionExtra{" +
                "short_description='" + short_description + '\'' +
                '}';
    }
}

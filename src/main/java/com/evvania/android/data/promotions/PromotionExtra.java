/*
 * Wraps a single optional short description, which Promotion exposes through getDescription, and
 * moves it through a Parcel as one string.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * extra information for a specific promotion
 */
public class PromotionExtra implements Parcelable {
    public String short_description;

    @Override
    public String toString() {
        // Promotion.toString embeds this text for its extra field.
        return "PromotionExtra{" +
                "short_description='" + short_description + '\'' +
                '}';
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one string is the whole state, so writeToParcel and the Parcel constructor only
        // need to agree on it; a null description survives the round trip as null.
        dest.writeString(this.short_description);
    }

    public PromotionExtra() {
    }

    protected PromotionExtra(Parcel in) {
        this.short_description = in.readString();
    }

    public static final Parcelable.Creator<PromotionExtra> CREATOR = new Parcelable.Creator<PromotionExtra>() {
        public PromotionExtra createFromParcel(Parcel source) {
            return new PromotionExtra(source);
        }

        public PromotionExtra[] newArray(int size) {
            return new PromotionExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

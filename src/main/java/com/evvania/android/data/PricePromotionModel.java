/*
 * Parcelable holder for a promotion's category and product strings, so it can be passed between
 * Android components in Bundles and Intents.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PricePromotionModel implements Parcelable {
    public String category;
    public String product;

    /**
     * Reads the fields in the exact order writeToParcel writes them, category then product;
     * changing one order without the other swaps the values.
     */
    public PricePromotionModel(Parcel in) {
        category = in.readString();
        product = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(product);
    }

    public static final Creator<PricePromotionModel> CREATOR = new Creator<PricePromotionModel>() {
        @Override
        public PricePromotionModel createFromParcel(Parcel in) {
            return new PricePromotionModel(in);
        }

        @Override
        public PricePromotionModel[] newArray(int size) {
            return new PricePromotionModel[size];
        }
    };
}

/*
 * Pairs the promotion shown on a category page with the one shown on a product page.
 * getPromoForPage chooses between them by page name, and the objects travel between components as
 * a Parcelable.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BasePromo implements Parcelable {
    public static final String PAGE_CATEGORY = "category";
    public static final String PAGE_PRODUCT = "product";

    public Promotion category;
    public Promotion product;

    public BasePromo() {}

    public BasePromo(Promotion category, Promotion product) {
        this.category = category;
        this.product = product;
    }

    /**
     * Copies both promotions, keeping type, label and extra but setting each value to rate;
     * basePromo's own promotions are left untouched.
     */
    public BasePromo(BasePromo basePromo, float rate) {
        this.category = new Promotion(basePromo.category, rate);
        this.product = new Promotion(basePromo.product, rate);
    }

    public Promotion getPromoForPage(String page) {
        // A switch on a null String throws NullPointerException, so page must not be null.
        switch (page) {
            case PAGE_CATEGORY:
                return this.category;
            case PAGE_PRODUCT:
            // Any page name other than "category" gets the product promotion.
            default:
                return this.product;
        }
    }

    public static BasePromo catalogPromo() {
        // Both promotions are VIP type with value 0; only the product one carries the "VIP" label,
        // the category label stays null.
        return new BasePromo(Promotion.vip(), Promotion.vip("VIP"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor: category first, then product.
        parcel.writeParcelable(this.category, i);
        parcel.writeParcelable(this.product, i);
    }

    protected BasePromo(Parcel in) {
        this.category = in.readParcelable(Promotion.class.getClassLoader());
        this.product = in.readParcelable(Promotion.class.getClassLoader());
    }

    public static final Creator<BasePromo> CREATOR = new Creator<BasePromo>() {
        @Override
        public BasePromo createFromParcel(Parcel source) {
            return new BasePromo(source);
        }

        @Override
        public BasePromo[] newArray(int size) {
            return new BasePromo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "BasePromo{" +
                "category=" + category +
                ", product=" + product +
                '}';
    }
}

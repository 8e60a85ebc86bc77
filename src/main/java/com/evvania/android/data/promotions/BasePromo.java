/*
 * Pairs a category-page promotion with a product-page promotion and picks one by page name, with
 * product as the fallback. Instances travel between Android components as Parcelables, and both
 * promotions are written and read in the same fixed order.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

public class BasePromo implements Parcelable {
    public static final String PAGE_CATEGORY = "category";
    public static final String PAGE_PRODUCT = "product";

    public Promotion category;
    public Promotion product;

    public BasePromo() {
    }

    public BasePromo(Promotion category, Promotion product) {
        this.category = category;
        this.product = product;
    }

    /**
     * Builds a repriced copy: each side keeps the source's type, label and extra but takes the
     * given price as its value, so both source promotions must be non-null.
     */
    public BasePromo(final BasePromo source, float price) {
        this.category = new Promotion(source.category, price);
        this.product = new Promotion(source.product, price);
    }

    /**
     * Any page string other than "category" yields the product promotion, so "cart" gives product;
     * a null page throws, because a String switch calls hashCode on it.
     */
    public Promotion getPromoForPage(String page) {
        switch (page) {
            case PAGE_CATEGORY:
                return category;

            case PAGE_PRODUCT:
                return product;

            default:
                return product;
        }
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.product, flags);
    }

    /**
     * Reads category and then product, matching writeToParcel; swapping either order would swap
     * the two promotions.
     */
    protected BasePromo(Parcel in) {
        this.category = in.readParcelable(Promotion.class.getClassLoader());
        this.product = in.readParcelable(Promotion.class.getClassLoader());
    }

    public static final Creator<BasePromo> CREATOR = new Creator<BasePromo>() {
        public BasePromo createFromParcel(Parcel source) {
            return new BasePromo(source);
        }

        public BasePromo[] newArray(int size) {
            return new BasePromo[size];
        }
    };

    @Override
    public String toString() {
        return "BasePromo{" +
                "category=" + category +
                ", product=" + product +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

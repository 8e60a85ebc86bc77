/*
 * Refers to a catalog promotion by id and keeps its price as a raw int. getPrice converts that int
 * through PriceFormatUtils, and adjustPrice shifts it by an offset in the same raw unit.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.util.PriceFormatUtils;

public class CatalogPromoRef implements Parcelable {
    public String id;
    private int price;

    public CatalogPromoRef() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(price);
    }

    protected CatalogPromoRef(Parcel in) {
        this.id = in.readString();
        this.price = in.readInt();
    }

    public static final Creator<CatalogPromoRef> CREATOR = new Creator<CatalogPromoRef>() {
        @Override
        public CatalogPromoRef createFromParcel(Parcel source) {
            return new CatalogPromoRef(source);
        }

        @Override
        public CatalogPromoRef[] newArray(int size) {
            return new CatalogPromoRef[size];
        }
    };

    /**
     * Conversion happens on every call; the stored int itself is not changed.
     */
    public float getPrice() {
        return PriceFormatUtils.getPriceInDollars(price);
    }

    /**
     * Adds to the raw int before conversion, so 1000 adjusted by -250 stores 750; int overflow
     * wraps silently.
     */
    public void adjustPrice(int value) {
        price += value;
    }
}

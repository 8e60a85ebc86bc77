/*
 * References a catalog promotion by id, with a price stored as an integer count of cents. The
 * price can be shifted by a signed amount and is read back through
 * PriceFormatUtils.getPriceInDollars.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.util.PriceFormatUtils;

public class CatalogPromoRef implements Parcelable {
    public String id;
    private int price; // in cents

    public CatalogPromoRef() {
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.price);
    }

    /**
     * Reads id and then price, as writeToParcel writes them.
     */
    protected CatalogPromoRef(Parcel in) {
        this.id = in.readString();
        this.price = in.readInt();
    }

    public static final Creator<CatalogPromoRef> CREATOR = new Creator<CatalogPromoRef>() {
        public CatalogPromoRef createFromParcel(Parcel source) {
            return new CatalogPromoRef(source);
        }

        public CatalogPromoRef[] newArray(int size) {
            return new CatalogPromoRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public float getPrice() {
        return PriceFormatUtils.getPriceInDollars(price);
    }

    /**
     * amount uses the same cent units as price: 1000 with adjustPrice(-250) leaves 750, and int
     * overflow wraps silently.
     */
    public void adjustPrice(int amount) {
        price += amount;
    }
}

/*
 * Holds one typed price amount in cents for a cart line; the type string marks it as a catalog,
 * original or offer total. The Vip and Regular factories make the first two kinds; an offer total
 * only appears through the Parcel constructor, readFromParcel or the public type field. equals and
 * hashCode compare type and amount, which CartOfferItem relies on when it moves an offer total
 * within its list.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.util.PriceFormatUtils;

import java.util.Objects;

@SuppressWarnings("ALL")
public class CartOfferTotal implements Parcelable {
    private static final String VIP_TYPE = "catalog";
    private static final String REGULAR_TYPE = "original";
    private static final String OFFER_TYPE = "offer";

    /**
     * Compared by the is* checks; a null or unknown type matches none of them.
     */
    public String type;
    /**
     * Kept in cents; getAmountInDollars converts it through PriceFormatUtils.
     */
    private int amount;

    /**
     * Leaves type null and amount 0.
     */
    private CartOfferTotal() {}

    private CartOfferTotal(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /**
     * Makes a "catalog" total; isVIP is true for it.
     */
    public static CartOfferTotal Vip(int amountInCents) {
        return new CartOfferTotal(VIP_TYPE, amountInCents);
    }

    public static CartOfferTotal Regular(int amountInCents) {
        return new CartOfferTotal(REGULAR_TYPE, amountInCents);
    }

    public boolean isVIP() {
        return VIP_TYPE.equals(this.type);
    }

    public boolean isRegular() {
        return REGULAR_TYPE.equals(this.type);
    }

    public boolean isOffer() {
        // CartOfferItem uses this to put offer totals first and to skip them when reading the
        // total amount.
        return OFFER_TYPE.equals(this.type);
    }

    public float getAmountInDollars() {
        return PriceFormatUtils.getPriceInDollars(this.amount);
    }

    @Override
    public String toString() {
        return "CartOfferTotal{" +
                "type='" + type + '\'' +
                ", amount=" + amount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel and the Parcel constructor read type, then amount, in this same order.
        dest.writeString(this.type);
        dest.writeInt(this.amount);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        this.amount = source.readInt();
    }

    protected CartOfferTotal(Parcel in) {
        this.type = in.readString();
        this.amount = in.readInt();
    }

    public static final Creator<CartOfferTotal> CREATOR = new Creator<CartOfferTotal>() {
        @Override
        public CartOfferTotal createFromParcel(Parcel source) {
            return new CartOfferTotal(source);
        }

        @Override
        public CartOfferTotal[] newArray(int size) {
            return new CartOfferTotal[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Two totals are equal only when both type and amount match, for example "offer"/500
        // against "offer"/500.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CartOfferTotal that = (CartOfferTotal) o;
        return amount == that.amount &&
                Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount);
    }
}

/*
 * Describes a cart promotion received from the backend: an eligibility filter, an optional coupon,
 * a discount and the promotions to display on category and product pages. Segment and membership
 * lookups pass straight through to the filter, and acquisition checks pass through to the
 * discount. It moves between components as a Parcelable whose write and read orders mirror each
 * other.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evvania.android.data.Segment;

import java.util.List;

public class CartPromo implements Parcelable {
    private int id;
    private String type;
    public CartPromoFilter filter_by;
    private String coupon;
    public CartPromoDiscount discount;
    public Promotion category;
    public Promotion product;

    public boolean isAcquisition() {
        // Null-safe: a promotion without a discount is never treated as acquisition.
        return discount != null && discount.isAcquisitionDiscount();
    }

    /**
     * Reads discount without a null check, so call it only after isAcquisition returns true.
     */
    public float getAcquisitionWelcomePrice() {
        return discount.getWelcomePrice();
    }

    /**
     * The three filter getters assume filter_by is present; a promo without a filter throws here.
     */
    public List<Segment> getSegments() {
        return filter_by.getSegments();
    }

    public List<Segment> getExcludedSegments() {
        return filter_by.getExcludedSegments();
    }

    public List<String> getMembershipOptions() {
        return filter_by.getMembershipOptions();
    }

    public boolean hasCoupon() {
        // Both a null coupon and an empty string count as no coupon.
        return coupon != null && !coupon.isEmpty();
    }

    public CartPromo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is id, type, filter, coupon, discount, category, product; the Parcel constructor
        // must read in exactly this order.
        parcel.writeInt(this.id);
        parcel.writeString(this.type);
        parcel.writeParcelable(this.filter_by, i);
        parcel.writeString(this.coupon);
        parcel.writeParcelable(this.discount, i);
        parcel.writeParcelable(this.category, i);
        parcel.writeParcelable(this.product, i);
    }

    protected CartPromo(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.filter_by = in.readParcelable(CartPromoFilter.class.getClassLoader());
        this.coupon = in.readString();
        this.discount = in.readParcelable(CartPromoDiscount.class.getClassLoader());
        this.category = in.readParcelable(Promotion.class.getClassLoader());
        this.product = in.readParcelable(Promotion.class.getClassLoader());
    }

    public static final Creator<CartPromo> CREATOR = new Creator<CartPromo>() {
        @Override
        public CartPromo createFromParcel(Parcel source) {
            return new CartPromo(source);
        }

        @Override
        public CartPromo[] newArray(int size) {
            return new CartPromo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "CartPromo{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", filter_by=" + filter_by +
                ", coupon='" + coupon + '\'' +
                ", discount=" + discount +
                ", category=" + category +
                ", product=" + product +
                '}';
    }
}

/*
 * Describes one cart-level promotion: an optional coupon, a filter that holds segments and
 * membership options, a discount that may mark an acquisition welcome price, and category and
 * product display promotions. Callers check isAcquisition before reading the welcome price, and
 * the segment helpers read through filter_by. The object is parcelled field by field, and the
 * Parcel constructor must read in the same order that writeToParcel writes.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.Segment;

import java.util.ArrayList;
import java.util.List;

public class CartPromo implements Parcelable {
    private int id;
    private String type;
    private String coupon;
    public Promotion category;
    public Promotion product;
    public CartPromoFilter filter_by;
    public CartPromoDiscount discount;

    public boolean isAcquisition() {
        return discount != null && discount.isAcquisitionDiscount();
    }

    /**
     * Reads discount without a null check, so call it only after isAcquisition returns true.
     */
    public float getAcquisitionWelcomePrice() {
        return discount.getWelcomePrice();
    }

    /**
     * Returns the values of the first segment whose type is "membership" and ignores later
     * matches; when there is no match it returns a fresh empty list.
     */
    public List<String> getMembershipSegments() {
        for (Segment segment : getSegments()) {
            if ("membership".equals(segment.type)) {
                return segment.values;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Delegates to filter_by, which must be non-null; the returned list is the filter's own list.
     */
    public List<Segment> getSegments() {
        return filter_by.getSegments();
    }

    public List<String> getMembershipOptions() {
        return filter_by.getMembershipOptions();
    }

    /**
     * Both null and an empty string mean there is no coupon.
     */
    public boolean hasCoupon() {
        return coupon != null && !coupon.isEmpty();
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeParcelable(this.filter_by, flags);
        dest.writeString(this.coupon);
        dest.writeParcelable(this.discount, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.product, flags);
    }

    public CartPromo() {
    }

    /**
     * The order is id, type, filter_by, coupon, discount, category, product, which mirrors
     * writeToParcel exactly.
     */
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
        public CartPromo createFromParcel(Parcel source) {
            return new CartPromo(source);
        }

        public CartPromo[] newArray(int size) {
            return new CartPromo[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }
}

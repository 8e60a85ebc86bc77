/*
 * Models a display promotion with a type, an optional label, a numeric value and optional extra
 * text. Display helpers prefer the label over the formatted value and return an empty description
 * when extra is missing. Equality and hashing consider only type, label and value. Copies and
 * repriced copies share the source's extra object, and the Parcel constructor reads fields in
 * writeToParcel's order.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.StringUtils;

/**
 * represents a promotion for either a product or category
 * <p>
 * label will be used INSTEAD of value (which will be formatted with $ & cents)
 */
public class Promotion implements Parcelable {

    public static final String TYPE_HIDDEN = "hidden";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_RED_RIBBON = "red_ribbon";
    public static final String TYPE_GIFTCARD = "giftcard";
    public static final String TYPE_REGULAR = "regular";
    public static final String TYPE_SOLD_OUT = "sold_out";
    public static final String TYPE_VIP = "vip";

    private String type;
    private String label;
    private float value;
    private PromotionExtra extra;

    /**
     * Copies fields one by one; extra is assigned by reference, so both promotions share one
     * PromotionExtra.
     */
    public Promotion(Promotion promotion) {
        this.type = promotion.type;
        this.label = promotion.label;
        this.value = promotion.value;
        this.extra = promotion.extra;
    }

    /**
     * Works like the copy constructor except that value comes from price; BasePromo uses it to
     * reprice a promotion.
     */
    public Promotion(Promotion promotion, float price) {
        this.type = promotion.type;
        this.label = promotion.label;
        this.extra = promotion.extra;
        this.value = price;
    }

    /**
     * Leaves extra null, so getDescription on such an instance returns an empty string.
     */
    public Promotion(String type, String label, float value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }

    public Promotion() {
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public String getFormattedValue() {
        return PriceFormatUtils.getPriceWithCurrency(value);
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns "" rather than null when extra is absent or its short_description is empty.
     */
    public String getDescription() {
        if (extra != null && !StringUtils.isEmpty(extra.short_description)) {
            return extra.short_description;
        }
        return "";
    }

    @Override
    public String toString() {
        return "Promotion{" +
                "type='" + type + '\'' +
                ", label='" + label + '\'' +
                ", value=" + value +
                ", extra=" + extra +
                '}';
    }

    /**
     * @return most appropriate formatted value (label || value$c)
     */
    public String getFormattedInfo() {
        // With label null or "" and value 9.5, it formats 9.5 through PriceFormatUtils; with label
        // "Free gift" it returns "Free gift" unchanged.
        return label == null || label.isEmpty() ? PriceFormatUtils.getPriceWithCurrency(value) : label;
    }

    /**
     * These checks compare against literals equal to TYPE_TEXT, TYPE_RED_RIBBON and TYPE_SOLD_OUT,
     * so changing a constant does not change them.
     */
    public boolean isText() {
        return "text".equals(type);
    }

    public boolean isRedRibbon() {
        return "red_ribbon".equals(type);
    }

    public boolean isSoldOut() {
        return "sold_out".equals(type);
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact Promotion class, so a subclass instance never equals a Promotion;
        // extra is not compared.
        if (obj == null || obj.getClass() != Promotion.class) {
            return false;
        }

        Promotion promotion = (Promotion) obj;
        return (type == promotion.type || (type != null && type.equals(promotion.type))) &&
                ((label == promotion.label || (label != null && label.equals(promotion.label))) &&
                        value == promotion.value);
    }

    // We are overriding Object's hashCode method
    // in order to make sure that two objects
    // that are considered equal have the same hash codes
    @Override
    public int hashCode() {
        // Uses only type and label, a subset of what equals compares, so equal promotions always
        // hash alike; with both null the hash is 21 * 7 = 147.
        int hash = 21 + (this.type != null ? this.type.hashCode() : 0);
        hash = hash * 7 + (this.label != null ? this.label.hashCode() : 0);
        return hash;
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.label);
        dest.writeFloat(this.value);
        dest.writeParcelable(this.extra, flags);
    }

    protected Promotion(Parcel in) {
        this.type = in.readString();
        this.label = in.readString();
        this.value = in.readFloat();
        this.extra = in.readParcelable(PromotionExtra.class.getClassLoader());
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

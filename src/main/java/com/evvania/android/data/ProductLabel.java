/*
 * Parcelable product label made of a type, a value and display text, with isLowInStock recognising
 * the scarcity label. All three fields are private with getters only, so in this code only the
 * Parcel constructor sets them. The no-argument constructor leaves all three fields null.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductLabel implements Parcelable {
    public static final String TYPE_SCARCITY = "scarcity";
    public static final String TYPE_SOCIAL = "social";
    public static final String VALUE_LOW_IN_STOCK = "low-stock";

    private String type;
    private String value;
    private String label;

    public ProductLabel() {

    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isLowInStock() {
        // Both parts must match: type "scarcity" with value "low-stock" gives true, while type
        // "social" with "low-stock" gives false. Null fields give false because equals is called
        // on the constants.
        return TYPE_SCARCITY.equals(type) && VALUE_LOW_IN_STOCK.equals(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.label);
    }

    /**
     * Reads type, value and label in the same order writeToParcel writes them, so any new field
     * must be added at the same place in both.
     */
    protected ProductLabel(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
        this.label = in.readString();
    }

    public static final Creator<ProductLabel> CREATOR = new Creator<ProductLabel>() {
        @Override
        public ProductLabel createFromParcel(Parcel source) {
            return new ProductLabel(source);
        }

        @Override
        public ProductLabel[] newArray(int size) {
            return new ProductLabel[size];
        }
    };
}

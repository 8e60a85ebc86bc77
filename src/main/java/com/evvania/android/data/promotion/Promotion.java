/*
 * Models a promotion badge with a type, a label, a numeric value and an optional extra holding a
 * short description. Constructors make blank, explicit or copied promotions, including a copy
 * whose value is replaced by a rate. The vip factories build VIP-type promotions with value 0.
 * Display helpers pick between label, formatted value and description. Equality uses type, label
 * and value, and objects move between components as a Parcelable.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.StringUtils;

public class Promotion implements Parcelable {
    public static final String TYPE_RED_RIBBON = "red_ribbon";
    public static final String TYPE_REGULAR = "regular";
    public static final String TYPE_VIP = "vip";
    public static final String TYPE_HIDDEN = "hidden";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_SOLD_OUT = "sold_out";
    public static final String TYPE_GIFTCARD = "giftcard";

    private String type;
    private String label;
    private float value;
    private PromotionExtra extra;

    public Promotion() {}

    public Promotion(String type, String label, float value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }

    /**
     * Keeps type, label and extra but ignores the source's value and uses rate instead.
     */
    public Promotion(Promotion promotion, float rate) {
        this.type = promotion.type;
        this.label = promotion.label;
        this.extra = promotion.extra;
        this.value = rate;
    }

    /**
     * Shares the same extra object with the source rather than copying it.
     */
    public Promotion(Promotion promotion) {
        this.type = promotion.type;
        this.label = promotion.label;
        this.value = promotion.value;
        this.extra = promotion.extra;
    }

    public static Promotion vip() {
        return new Promotion(TYPE_VIP, null, 0f);
    }

    public static Promotion vip(String label) {
        return new Promotion(TYPE_VIP, label, 0f);
    }

    public void setValue(float rate) {
        this.value = rate;
    }

    public float getValue() {
        return this.value;
    }

    public String getFormattedValue() {
        return PriceFormatUtils.getPriceWithCurrency(value);
    }

    public String getType() {
        return this.type;
    }

    public String getLabel() {
        return this.label;
    }

    public String getDescription() {
        // Returns an empty string, never null, when extra is missing or its description is empty.
        return extra != null && !StringUtils.isEmpty(extra.short_description) ? extra.short_description : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads type, label, value, extra in this same order.
        out.writeString(this.type);
        out.writeString(this.label);
        out.writeFloat(this.value);
        out.writeParcelable(this.extra, flags);
    }

    protected Promotion(Parcel in) {
        this.type = in.readString();
        this.label = in.readString();
        this.value = in.readFloat();
        this.extra = in.readParcelable(PromotionExtra.class.getClassLoader());
    }

    public String getFormattedInfo() {
        // A non-empty label wins; otherwise the value is formatted, so label "VIP" shows "VIP" and
        // a null label shows the formatted value.
        return this.label != null && !this.label.isEmpty() ? label : PriceFormatUtils.getPriceWithCurrency(value);
    }

    public boolean isText() {
        return TYPE_TEXT.equals(type);
    }

    public boolean isRedRibbon() {
        return TYPE_RED_RIBBON.equals(type);
    }

    public boolean isSoldOut() {
        return TYPE_SOLD_OUT.equals(type);
    }

    @Override
    public boolean equals(Object obj) {
        // extra is ignored in equality; floats are compared with ==, so 0.0f equals -0.0f but a
        // NaN value never equals anything.
        return obj != null
                && obj.getClass() == getClass()
                && (type == ((Promotion) obj).type || (type != null && type.equals(((Promotion) obj).type)))
                && (label == ((Promotion) obj).label || (label != null && label.equals(((Promotion) obj).label)))
                && value == ((Promotion) obj).value;
    }

    @Override
    public int hashCode() {
        // Uses type and label only, which keeps it consistent with equals; both null gives (21 +
        // 0) * 7 + 0 = 147.
        int hashCode = 21;
        hashCode += type == null ? 0 : type.hashCode();
        hashCode *= 7;
        hashCode += label == null ? 0 : label.hashCode();
        return hashCode;
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "Promotion{" +
                "type='" + type + '\'' +
                ", label='" + label + '\'' +
                ", value=" + value +
                ", extra=" + extra +
                '}';
    }
}

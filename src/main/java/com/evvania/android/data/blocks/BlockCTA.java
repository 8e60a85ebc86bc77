/*
 * Parcelable call-to-action of a block content, made of a type, a value and optional display
 * settings. isSupported needs one of the three known types and a non-empty value. getPermalink,
 * getUrl and getValue each read value in a different form, while getLabel and canDisplayButton
 * fall back to "" and false when display is missing. The parcel holds type, value and display in
 * that order, in both the parcel constructor and writeToParcel.
 */
package com.evvania.android.data.blocks;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.util.StringUtils;

public class BlockCTA implements Parcelable {

    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_CUSTOM_URL = "custom-url";

    private String type;
    private String value;
    private BlockCTADisplay display;

    public static final Creator<BlockCTA> CREATOR = new Creator<BlockCTA>() {
        @Override
        public BlockCTA createFromParcel(Parcel parcel) {
            return new BlockCTA(parcel);
        }

        @Override
        public BlockCTA[] newArray(int size) {
            return new BlockCTA[size];
        }
    };

    public BlockCTA(String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them, or fields would be
     * swapped.
     */
    protected BlockCTA(Parcel parcel) {
        type = parcel.readString();
        value = parcel.readString();
        display = parcel.readParcelable(BlockCTADisplay.class.getClassLoader());
    }

    private boolean typeIsSupported() {
        return TYPE_CATEGORY.equals(type) || TYPE_PRODUCT.equals(type) || TYPE_CUSTOM_URL.equals(type);
    }

    public boolean isSupported() {
        return typeIsSupported() && !StringUtils.isEmpty(value);
    }

    public BlockCTA() {
    }

    public String getType() {
        return type;
    }

    /**
     * {@link #value} is the product/category permalink path; the last segment is returned.
     */
    public String getPermalink() {
        // Keeps the last path segment, so "shop/tops/blue-tee" gives "blue-tee". When splitting
        // yields no parts, as for an empty value, value is returned unchanged.
        String[] values = TextUtils.split(value, "/");
        if (values == null || values.length == 0) {
            return value;
        }
        return values[values.length - 1];
    }

    /**
     * Builds the link through StringUtils.formattedUrl instead of returning the raw value.
     */
    public String getUrl() {
        return StringUtils.formattedUrl(value);
    }

    /**
     * {@link BlockCTADisplay#label} is the text associated to the CTA.
     */
    public String getLabel() {
        return display != null ? display.label : "";
    }

    public boolean canDisplayButton() {
        return display != null && display.canDisplayButton();
    }


    /**
     * Returns "" rather than the raw value whenever StringUtils.isEmpty holds for it.
     */
    public String getValue(){
        return StringUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public String toString() {
        return "BlockCTA{" +
                "type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", display=" + display +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is mirrored by the parcel constructor.
        parcel.writeString(type);
        parcel.writeString(value);
        parcel.writeParcelable(display, flags);
    }
}

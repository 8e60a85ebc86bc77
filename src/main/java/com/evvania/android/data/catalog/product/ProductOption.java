/*
 * Models one selectable product option, such as a list of sizes, with its values and the code of
 * the chosen value. The choice is stored only as selectedOptionCode and is looked up in items each
 * time it is read. setSelectedOption and clearSelectedOption change it. The class and code checks
 * classify the option, and the nested OptionValue holds each choice with its price, stock, shape
 * and size. Both types write and read their parcels in matching field order.
 */
package com.evvania.android.data.catalog.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ProductOption implements Parcelable {
    public String code;
    public String type;
    public String label;
    public boolean is_required;
    /**
     * Starts as an empty list; getOptionValues still returns a new empty list if this is set to
     * null.
     */
    public ArrayList<OptionValue> items = new ArrayList<>();

    /**
     * Holds only the code of the chosen value; getSelectedOptionValue turns it back into an
     * OptionValue.
     */
    public String selectedOptionCode;

    /**
     * Maps the JSON key "class", which cannot be a Java field name.
     */
    @SerializedName("class")
    public String optionClass;

    private static final String EXTRA_ITEM_CODE = "extra_items";
    private static final String OPTION_CODE_PRIMARY = "primary";
    private static final String OPTION_CODE_SECONDARY = "secondary";
    private static final String OPTION_CLASS_PANTY = "panty";
    private static final String OPTION_CLASS_SWIMWEAR = "swimwear";
    private static final String OPTION_CLASS_BRA = "bra";
    private static final String OPTION_CLASS_GIFTCARD = "e-giftcard";

    public String getFormattedSelectedOptionValue() {
        OptionValue selectedValue = getSelectedOptionValue();
        // Returns "" when nothing matches; otherwise getValue gives the value, or the label when
        // the value is empty.
        return selectedValue == null ? "" : selectedValue.getValue();
    }

    /**
     * Returns null when no code is selected, items is empty or no item has that code; the first
     * match wins. Items with a null code, such as hints, never match.
     */
    public OptionValue getSelectedOptionValue() {
        OptionValue selectedValue = null;
        if (!StringUtils.isEmpty(selectedOptionCode) && items.size() != 0) {
            for (OptionValue optionValue : items) {
                if (selectedOptionCode.equals(optionValue.code)) {
                    selectedValue = optionValue;
                    break;
                }
            }
        }

        return selectedValue;
    }

    /**
     * Returns the first in-stock value in list order, or null when none is in stock or items is
     * empty.
     */
    public OptionValue getFirstSizeInStock() {
        for (OptionValue optionValue: items) {
            if (optionValue.inStock()) return optionValue;
        }

        return null;
    }

    public void setSelectedOption(OptionValue selectedOptionValue) {
        // Stores only the code, so selecting a hint, whose code is empty, leaves nothing that
        // getSelectedOptionValue can find.
        this.selectedOptionCode = selectedOptionValue.code;
    }

    public void clearSelectedOption() {
        this.selectedOptionCode = null;
    }

    public ProductOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.label);
        // The boolean is written as 1 or 0; the Parcel constructor reads only 1 as true.
        dest.writeInt(this.is_required ? 1 : 0);
        dest.writeTypedList(this.items);
        dest.writeString(this.optionClass);
        // optionClass is written before selectedOptionCode, and the Parcel constructor reads them
        // in that order.
        dest.writeString(this.selectedOptionCode);
    }

    public ArrayList<OptionValue> getOptionValues() {
        // Unlike the items field, this never returns null.
        return items == null ? new ArrayList<OptionValue>() : items;
    }

    public boolean isExtraItem() {
        return EXTRA_ITEM_CODE.equals(this.code);
    }

    @Override
    public String toString() {
        return "ProductOption{" +
                "code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", label='" + label + '\'' +
                ", is_required=" + is_required +
                ", items=" + items +
                ", selectedOptionCode='" + selectedOptionCode + '\'' +
                '}';
    }

    public boolean isPanty() {
        return OPTION_CLASS_PANTY.equals(this.optionClass);
    }

    public boolean isSwimwearPanty() {
        // True only when both hold: class "swimwear" and code "secondary".
        return OPTION_CLASS_SWIMWEAR.equals(this.optionClass) && this.isSecondary();
    }

    public boolean isBra() {
        return OPTION_CLASS_BRA.equals(this.optionClass);
    }

    public boolean isGiftCard() {
        return OPTION_CLASS_GIFTCARD.equals(this.optionClass);
    }

    public boolean isPrimary() {
        return OPTION_CODE_PRIMARY.equals(this.code);
    }

    public boolean isSecondary() {
        return OPTION_CODE_SECONDARY.equals(this.code);
    }

    public static final Creator<ProductOption> CREATOR = new Creator<ProductOption>() {
        @Override
        public ProductOption createFromParcel(Parcel source) {
            return new ProductOption(source);
        }

        @Override
        public ProductOption[] newArray(int size) {
            return new ProductOption[size];
        }
    };

    /**
     * Reads fields in writeToParcel order; readTypedList appends into the items list that the
     * field initializer has already created.
     */
    private ProductOption(Parcel in) {
        this();
        this.code = in.readString();
        this.type = in.readString();
        this.label = in.readString();
        this.is_required = in.readInt() == 1;

        in.readTypedList(items, OptionValue.CREATOR);

        this.optionClass = in.readString();
        this.selectedOptionCode = in.readString();
    }

    /**
     * One choice within an option: label and code identify it, value is the text shown when
     * present, and price is in cents.
     */
    public static class OptionValue implements Parcelable {

        public String label;
        public String code;

        public String amid;
        public String value;

        private String shape;
        private String size;

        private int price;
        private boolean in_stock;

        /**
         * Leaves value, amid, shape and size null, price 0 and in_stock false.
         */
        public OptionValue(String label, String code) {
            this.label = label;
            this.code = code;
        }

        public int getPriceInCents() {
            return price;
        }

        public boolean isHint() {
            // A value with an empty or null code counts as a hint and can never be selected by
            // code.
            return TextUtils.isEmpty(code);
        }

        public boolean inStock() { return in_stock; }

        public boolean matchesSize(String aSize) {
            // getSize returns "" when size is unset, so matchesSize("") is true for a value
            // without a size.
            return aSize.equals(getSize());
        }

        public String getSize() {
            return StringUtils.isEmpty(size) ? "" : size;
        }

        public String getShape() {
            return StringUtils.isEmpty(shape) ? "" : shape;
        }

        public String getShapeAndSize() {
            // Removes each shortest run from a "+" up to the next "5"; for example, "ab+cd5ef"
            // becomes "abef". A label with no such run is returned unchanged.
            return TextUtils.isEmpty(label) ? "" : label.replaceAll("\\+.*?5", "");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor below reads these in the same order, starting with amid.
            dest.writeString(this.amid);
            dest.writeString(this.label);
            dest.writeString(this.code);
            dest.writeString(this.value);
            dest.writeString(this.shape);
            dest.writeString(this.size);
            dest.writeInt(this.price);
            dest.writeInt(this.in_stock ? 1 : 0);
        }

        public static final Creator<OptionValue> CREATOR = new Creator<OptionValue>() {
            @Override
            public OptionValue createFromParcel(Parcel source) {
                return new OptionValue(source);
            }

            @Override
            public OptionValue[] newArray(int size) {
                return new OptionValue[size];
            }
        };

        private OptionValue(Parcel in) {
            this.amid = in.readString();
            this.label = in.readString();
            this.code = in.readString();
            this.value = in.readString();
            this.shape = in.readString();
            this.size = in.readString();
            this.price = in.readInt();
            this.in_stock = in.readInt() == 1;
        }

        public String getValue() {
            // Falls back to label when value is empty, so getFormattedSelectedOptionValue still
            // has text to show.
            return StringUtils.isEmpty(value) ? label : value;
        }

        @Override
        public String toString() {
            return "OptionValue{" +
                    "label='" + label + '\'' +
                    ", code='" + code + '\'' +
                    ", value='" + value + '\'' +
                    ", shape='" + shape + '\'' +
                    ", size='" + size + '\'' +
                    ", price=" + price +
                    ", in_stock=" + in_stock +
                    '}';
        }
    }
}

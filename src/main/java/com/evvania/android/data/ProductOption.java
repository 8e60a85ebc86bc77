/*
 * One product option, such as a size group, holding its selectable OptionValues and the code of
 * the chosen value; the selection is found by comparing selectedOptionCode with each item's code.
 * OptionValue splits its label into shape and size: it removes each span that runs from a plus
 * sign to the next 5, then takes the last whitespace token as the size. Both classes are
 * Parcelables whose parcel constructors read fields in the order writeToParcel writes them.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.util.StringUtils;

import java.util.ArrayList;

public class ProductOption implements Parcelable {
    /**
     * isPantyType matches this exactly against type; the next constant does the same for
     * isBraType.
     */
    private static final String TYPE_PANTY = "Panty Size";
    private static final String TYPE_BRA = "Bra Size";

    private static final String OPTION_CODE_PRIMARY = "primary";
    private static final String EXTRA_ITEM_CODE = "extra_items";

    public static final Creator<ProductOption> CREATOR = new Creator<ProductOption>() {
        @Override public ProductOption createFromParcel(Parcel source) { return new ProductOption(source); }
        @Override public ProductOption[] newArray(int size) { return new ProductOption[size]; }
    };

    public String code;
    public String type; // The name of the option, e.g. "Bra Size" or "Panty Size"
    public String label;

    public String qty_code;

    public boolean is_required;
    /**
     * Starts as an empty list so the parcel constructor can fill it in place; getOptionValues
     * still guards against a later null.
     */
    public ArrayList<OptionValue> items = new ArrayList<>();

    public int quantity;
    public String selectedOptionCode; // The currently selected size (OptionValue.code)

    public ProductOption() {}

    /**
     * Price of the first value in list order, not of the selected one; 0 when there are no values.
     */
    public int getOptionPriceInCents() {
        return getOptionValues().size() > 0 ? getOptionValues().get(0).price : 0;
    }

    /**
     * Display text of the selected value, falling back to its label when value is empty, or an
     * empty string when nothing is selected.
     */
    public String getFormattedSelectedOptionValue() {
        OptionValue selected = getSelectedOptionValue();
        return selected != null ? selected.getValue() : "";
    }

    /**
     * Null when no code is selected, the list is empty, or no item carries the selected code.
     */
    public OptionValue getSelectedOptionValue() {
        if (!StringUtils.isEmpty(selectedOptionCode) && items.size() != 0) {
            for (OptionValue value : items) {
                // Items with a null code, such as hints, never match.
                if (selectedOptionCode.equals(value.code)) return value;
            }
        }

        return null;
    }

    /**
     * First in-stock value in list order, or null when none is in stock.
     */
    public OptionValue getFirstSizeInStock() {
        for (OptionValue value : items) {
            if (value.inStock()) return value;
        }
        return null;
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
        dest.writeString(this.qty_code);
        dest.writeInt(this.is_required ? 1 : 0);
        dest.writeTypedList(this.items);
        dest.writeInt(this.quantity);
        dest.writeString(this.selectedOptionCode);
    }

    /**
     * this() runs first so items is a live list for readTypedList to fill.
     */
    private ProductOption(Parcel in) {
        this();
        this.code = in.readString();
        this.type = in.readString();
        this.label = in.readString();
        this.qty_code = in.readString();
        this.is_required = in.readInt() == 1;
        in.readTypedList(this.items, OptionValue.CREATOR);
        this.quantity = in.readInt();
        this.selectedOptionCode = in.readString();
    }

    public ArrayList<OptionValue> getOptionValues() {
        return items == null ? new ArrayList<>() : items;
    }

    public boolean isExtraItem() {
        return EXTRA_ITEM_CODE.equals(code);
    }

    @Override
    public String toString() {
        return "ProductOption{" +
                "code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", label='" + label + '\'' +
                ", qty_code='" + qty_code + '\'' +
                ", is_required=" + is_required +
                ", items=" + items +
                ", quantity=" + quantity +
                ", selectedOptionCode='" + selectedOptionCode + '\'' +
                '}';
    }

    public boolean isPantyType() {
        return TYPE_PANTY.equals(type);
    }

    public boolean isBraType() {
        return TYPE_BRA.equals(type);
    }

    public boolean isPrimary() {
        return OPTION_CODE_PRIMARY.equals(code);
    }

    /**
     * One choice within an option; label holds the shape-and-size text that getShape and getSize
     * parse, and code is what selectedOptionCode is compared with.
     */
    public static class OptionValue implements Parcelable {

        public static final Creator<OptionValue> CREATOR = new Creator<OptionValue>() {
            @Override public OptionValue createFromParcel(Parcel source) { return new OptionValue(source); }
            @Override public OptionValue[] newArray(int size) { return new OptionValue[size]; }
        };

        public String label;
        public String code;
        public String value;

        private int price;
        private boolean in_stock;

        /**
         * Leaves value null, price 0 and in_stock false, so getValue falls back to this label and
         * the value counts as out of stock.
         */
        public OptionValue(String label, String code) {
            this.label = label;
            this.code = code;
        }

        public int getPriceInCents() {
            return price;
        }

        /**
         * A null or empty code marks a hint entry, which can never be selected because selection
         * compares codes.
         */
        public boolean isHint() {
            return TextUtils.isEmpty(code);
        }

        public boolean inStock() {
            return in_stock;
        }

        /**
         * The argument must be non-null because equals is called on it; it is compared with the
         * last token that getSize returns.
         */
        public boolean matchesSize(String size) {
            return size.equals(getSize());
        }

        /**
         * Takes the last whitespace-separated token, so "Demi 34B" gives "34B"; a label of only
         * whitespace splits into a zero-length array and gives "".
         */
        public String getSize() {
            String shapeAndSize = getShapeAndSize();
            String size = "";

            if (!TextUtils.isEmpty(shapeAndSize) && shapeAndSize.split("\\s").length != 0) {
                String[] parts = shapeAndSize.split("\\s");
                size = parts[parts.length - 1];
            }

            return size;
        }

        /**
         * Everything before the first occurrence of the size, with the trailing space kept, so
         * "Demi 34B" gives "Demi "; when the size text also appears earlier, as in "34 34", the
         * cut happens there and the shape is "".
         */
        public String getShape() {
            String shapeAndSize = getShapeAndSize();
            String size = getSize();
            String shape = "";

            if (!TextUtils.isEmpty(getShapeAndSize()) && !TextUtils.isEmpty(size)) {
                int sizeIndex = shapeAndSize.indexOf(size);
                shape = shapeAndSize.substring(0, sizeIndex);
            }

            return shape;
        }

        /**
         * Removes each span from a plus sign to the nearest following 5, matching lazily, so
         * "A+B5C" becomes "AC"; a plus sign with no later 5 is kept.
         */
        public String getShapeAndSize() {
            if (TextUtils.isEmpty(label)) return "";
            return label.replaceAll("\\+.*?5", "");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.code);
            dest.writeString(this.value);
            dest.writeInt(this.price);
            dest.writeInt(this.in_stock ? 1 : 0);
        }

        private OptionValue(Parcel in) {
            this.label = in.readString();
            this.code = in.readString();
            this.value = in.readString();
            this.price = in.readInt();
            this.in_stock = in.readInt() == 1;
        }

        /**
         * Falls back to label when value is null or empty.
         */
        public String getValue() {
            return StringUtils.isEmpty(this.value) ? this.label : this.value;
        }

        @Override
        public String toString() {
            return "OptionValue{" +
                    "label='" + label + '\'' +
                    ", code='" + code + '\'' +
                    ", value='" + value + '\'' +
                    ", price'" + price + '\'' +
                    '}';
        }
    }
}

/*
 * Represents one named line of a cart summary: code selects its role, title is its display text,
 * and amount is in cents. The is* checks compare code against fixed codes, except isDiscount,
 * which accepts any code containing "discount". type is only filled from a parcel in this code and
 * is read through getType and isVipExclusive. The parcel order is code, title, type, amount.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.StringUtils;

@SuppressWarnings("ALL")
public class CartTotal implements Parcelable {
    /**
     * Public and matched as a substring by isDiscount, not as a whole code.
     */
    public static final String DISCOUNT = "discount";
    public static final String GRAND_TOTAL_CODE = "grand_total";
    private static final String TOTAL_CODE = "total";
    private static final String SUBTOTAL_CODE = "subtotal";
    private static final String SHIPPING_FEE_CODE = "shipping_fee";
    private static final String STORE_CREDIT_CODE = "store_credits";
    private static final String SALES_TAX_CODE = "sales_tax";
    /**
     * Compared against type, not code.
     */
    private static final String VIP_EXCLUSIVE_TYPE = "vip_exclusive";

    /**
     * Picks the role of this line; a null code makes every check false.
     */
    public String code;
    public String title;

    /**
     * Has no setter and is not set by either public constructor, so it is filled only from a
     * parcel here.
     */
    private String type;
    private int amount;

    public boolean isGrandTotal() {
        return GRAND_TOTAL_CODE.equals(code);
    }

    public boolean isShippingFee() {
        return SHIPPING_FEE_CODE.equals(code);
    }

    public boolean isDiscount() {
        // Substring match: for example, "order_discount" and "discount" are both true, while
        // "grand_total" is false. An empty or null code is false.
        return !TextUtils.isEmpty(code) && code.contains(DISCOUNT);
    }

    public boolean isTotal() {
        return TOTAL_CODE.equals(code);
    }

    public boolean isSubtotal() {
        return SUBTOTAL_CODE.equals(code);
    }

    public boolean isStoreCredit() {
        return STORE_CREDIT_CODE.equals(code);
    }

    public boolean isSalesTax() {
        return SALES_TAX_CODE.equals(code);
    }

    public float getAmountInDollars() {
        // Same cents value that getAmountInCents returns, converted to dollars by
        // PriceFormatUtils.
        return PriceFormatUtils.getPriceInDollars(amount);
    }

    /**
     * Takes cents, matching getAmountInCents.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmountInCents() {
        return amount;
    }

    public boolean isVipExclusive() {
        return VIP_EXCLUSIVE_TYPE.equals(type);
    }

    public String getType() {
        // A null or empty type becomes "", so callers can compare it without a null check.
        return StringUtils.isEmpty(type) ? "" : type;
    }

    /**
     * Leaves code, title and type null and amount 0.
     */
    public CartTotal() {}

    /**
     * type stays null, so getType returns "" and isVipExclusive is false.
     */
    public CartTotal(String code, String title, int amount) {
        this.code = code;
        this.title = title;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "CartTotal{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", amount=" + amount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel and the Parcel constructor rely on this exact order.
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeInt(this.amount);
    }

    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        this.title = source.readString();
        this.type = source.readString();
        this.amount = source.readInt();
    }

    protected CartTotal(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.amount = in.readInt();
    }

    public static final Creator<CartTotal> CREATOR = new Creator<CartTotal>() {
        @Override
        public CartTotal createFromParcel(Parcel source) {
            return new CartTotal(source);
        }

        @Override
        public CartTotal[] newArray(int size) {
            return new CartTotal[size];
        }
    };
}

/*
 * Holds one cart payment method as a type code and an amount. It tells store credit and reward
 * points apart by comparing the type with fixed codes, and it moves between components as a
 * Parcelable whose write order and read order must match.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment Method
 */
public class Payment implements Parcelable {

    /**
     * These are the codes that isStoreCredit and isRewardPoints check against. Because equals is
     * called on the constant, a null type simply gives false.
     */
    private static final String TYPE_STORE_CREDIT = "store_credit";
    private static final String TYPE_REWARD_POINTS = "reward_points";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written before the amount, and the Parcel constructor reads them back in the
        // same order.
        dest.writeString(this.payment_method_type);
        dest.writeFloat(this.payment_method_amount);
    }

    public String getType() {
        return payment_method_type;
    }

    public float payment_method_amount;
    public String payment_method_type;

    public Payment() {
    }

    protected Payment(Parcel in) {
        this.payment_method_type = in.readString();
        this.payment_method_amount = in.readFloat();
    }

    public boolean isStoreCredit() {
        return TYPE_STORE_CREDIT.equals(payment_method_type);
    }

    public float getAmount() {
        return this.payment_method_amount;
    }

    public boolean isRewardPoints() {
        return TYPE_REWARD_POINTS.equals(payment_method_type);
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}

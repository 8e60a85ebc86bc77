/*
 * Carries a discount amount and a coupon code for a cart item, exposes only the amount through a
 * getter, and parcels both fields.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItemPromoRule implements Parcelable {

  private float discount_amount;
  private String coupon_code;

  @Override
  public int describeContents() {
    return 0;
  }

  public float getDiscountAmount() {
    return discount_amount;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads float then string, so changing this order would misread both
    // fields.
    dest.writeFloat(this.discount_amount);
    dest.writeString(this.coupon_code);
  }

  public CartItemPromoRule() {
  }

  protected CartItemPromoRule(Parcel in) {
    this.discount_amount = in.readFloat();
    this.coupon_code = in.readString();
  }

  public static final Creator<CartItemPromoRule> CREATOR = new Creator<CartItemPromoRule>() {
    @Override
    public CartItemPromoRule createFromParcel(Parcel source) {
      return new CartItemPromoRule(source);
    }

    @Override
    public CartItemPromoRule[] newArray(int size) {
      return new CartItemPromoRule[size];
    }
  };
}

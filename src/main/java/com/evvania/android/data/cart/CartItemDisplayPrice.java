/*
 * One price entry for a cart line: a type string, an amount and a strikethrough flag, with checks
 * for the catalog, original and offer types. It is parcelled as string, float and byte, and
 * CartItemLineTotals orders lists of these entries.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItemDisplayPrice implements Parcelable {

  private static final String VIP_TYPE        = "catalog";
  private static final String REGULAR_TYPE    = "original";
  private static final String OFFER_TYPE      = "offer";

  public String type;
  public float amount;
  public boolean strikethrough;

  public CartItemDisplayPrice() {
  }

  /**
   * Each check compares a constant against type, so a null or unknown type makes all three false.
   */
  public boolean isVIP() {
    return VIP_TYPE.equals(type);
  }

  public boolean isRegular() {
    return REGULAR_TYPE.equals(type);
  }

  public boolean isOffer() {
    return OFFER_TYPE.equals(type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type);
    dest.writeFloat(this.amount);
    // The boolean travels as a byte, 1 or 0; the Parcel constructor treats any non-zero byte as
    // true.
    dest.writeByte(this.strikethrough ? (byte) 1 : (byte) 0);
  }

  protected CartItemDisplayPrice(Parcel in) {
    this.type = in.readString();
    this.amount = in.readFloat();
    this.strikethrough = in.readByte() != 0;
  }

  public static final Parcelable.Creator<CartItemDisplayPrice> CREATOR = new Parcelable.Creator<CartItemDisplayPrice>() {
    @Override
    public CartItemDisplayPrice createFromParcel(Parcel source) {
      return new CartItemDisplayPrice(source);
    }

    @Override
    public CartItemDisplayPrice[] newArray(int size) {
      return new CartItemDisplayPrice[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "CartItemDisplayPrice{" +
        "type='" + type + '\'' +
        ", amount=" + amount +
        ", strikethrough=" + strikethrough +
        '}';
  }
}

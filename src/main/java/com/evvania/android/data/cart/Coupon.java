/*
 * Wraps a single coupon code string with a getter and parcels it as one string.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

  private String code;

  public String getCode() {
    return code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.code);
  }

  public Coupon() {
  }

  /**
   * Reads back the single string written by writeToParcel; a null code stays null.
   */
  protected Coupon(Parcel in) {
    this.code = in.readString();
  }

  public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
    @Override
    public Coupon createFromParcel(Parcel source) {
      return new Coupon(source);
    }

    @Override
    public Coupon[] newArray(int size) {
      return new Coupon[size];
    }
  };
}

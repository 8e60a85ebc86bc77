/*
 * A refund history entry with date, amount, status and a get_refund flag. It is written to and
 * read from an Android Parcel field by field, in a fixed order.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundHistoryModel implements Parcelable {

  public String date;
  public float amount;
  public String status;
  public boolean get_refund;

  public RefundHistoryModel() {
  }

  public RefundHistoryModel(String date, float amount, String status, boolean get_refund) {
    this.date = date;
    this.amount = amount;
    this.status = status;
    this.get_refund = get_refund;
  }

  /**
   * Fields are read in the exact order writeToParcel writes them. Changing one order without the
   * other would read the fields back into the wrong fields.
   */
  public RefundHistoryModel(Parcel parcel) {
    this.date = parcel.readString();
    this.amount = parcel.readFloat();
    this.status = parcel.readString();
    // The boolean is stored as the int 1 or 0. Any value other than 1 reads back as false.
    this.get_refund = parcel.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.date);
    parcel.writeFloat(this.amount);
    parcel.writeString(this.status);
    parcel.writeInt(this.get_refund ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android uses CREATOR to rebuild instances and arrays from a Parcel.
   */
  public static final Parcelable.Creator<RefundHistoryModel> CREATOR = new Parcelable.Creator<RefundHistoryModel>() {
    @Override
    public RefundHistoryModel createFromParcel(Parcel parcel) {
      return new RefundHistoryModel(parcel);
    }
    @Override
    public RefundHistoryModel[] newArray(int size) {
      return new RefundHistoryModel[size];
    }
  };
}

/*
 * A subcategory with an id, name and permalink, made Parcelable so it can be passed between
 * Android components.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SubcategoryModel implements Parcelable {

  public int id;
  public String name;
  public String permalink;

  /**
   * The read order id, name, permalink must match the write order in writeToParcel.
   */
  public SubcategoryModel(Parcel parcel) {
    this.id = parcel.readInt();
    this.name = parcel.readString();
    this.permalink = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(this.id);
    parcel.writeString(this.name);
    parcel.writeString(this.permalink);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android uses CREATOR to rebuild SubcategoryModel objects and arrays from a Parcel.
   */
  public static final Parcelable.Creator<SubcategoryModel> CREATOR = new Parcelable.Creator<SubcategoryModel>() {
    @Override
    public SubcategoryModel createFromParcel(Parcel parcel) { return new SubcategoryModel(parcel);  }
    @Override
    public SubcategoryModel[] newArray(int i) {
      return new SubcategoryModel[i];
    }
  };
}

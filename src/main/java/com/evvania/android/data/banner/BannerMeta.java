/*
 * Describes where a banner may appear, as a type string and an int block parcelled in that order,
 * with a check that the type equals "homepage". The only declared constructor is private and reads
 * from a Parcel.
 */
package com.evvania.android.data.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerMeta implements Parcelable {

  private static final String TYPE_HOMEPAGE = "homepage";

  public String type;
  public int block;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type);
    dest.writeInt(this.block);
  }

  private BannerMeta(Parcel in) {
    this.type = in.readString();
    this.block = in.readInt();
  }

  public static final Creator<BannerMeta> CREATOR = new Creator<BannerMeta>() {
    @Override
    public BannerMeta createFromParcel(Parcel source) {
      return new BannerMeta(source);
    }

    @Override
    public BannerMeta[] newArray(int size) {
      return new BannerMeta[size];
    }
  };

  public boolean canBeDisplayedOnHomepage() {
    return TYPE_HOMEPAGE.equals(type);
  }
}

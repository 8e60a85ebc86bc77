/*
 * Carries one image string, wide, for a banner and moves it through a Parcel as a single string;
 * BannerModel returns it from getImage.
 */
package com.evvania.android.data.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerImages implements Parcelable {

  public String wide;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.wide);
  }

  public BannerImages() {
  }

  /**
   * Reads back the one string written by writeToParcel; a null value stays null.
   */
  private BannerImages(Parcel in) {
    this.wide = in.readString();
  }

  public static final Creator<BannerImages> CREATOR = new Creator<BannerImages>() {
    @Override
    public BannerImages createFromParcel(Parcel source) {
      return new BannerImages(source);
    }

    @Override
    public BannerImages[] newArray(int size) {
      return new BannerImages[size];
    }
  };
}

/*
 * Holds a banner's title and subtitle text, parcels them as two strings in order, and gives a
 * debug string of both; BannerModel exposes them through its title and subtitle getters.
 */
package com.evvania.android.data.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInfoBox implements Parcelable {

  public String title, subtitle;

  public BannerInfoBox() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Title is written before subtitle, matching the read order in the Parcel constructor.
    dest.writeString(this.title);
    dest.writeString(this.subtitle);
  }

  private BannerInfoBox(Parcel in) {
    this.title = in.readString();
    this.subtitle = in.readString();
  }

  public static final Creator<BannerInfoBox> CREATOR = new Creator<BannerInfoBox>() {
    @Override
    public BannerInfoBox createFromParcel(Parcel source) {
      return new BannerInfoBox(source);
    }

    @Override
    public BannerInfoBox[] newArray(int size) {
      return new BannerInfoBox[size];
    }
  };

  @Override
  public String toString() {
    return "BannerInfoBox{" +
        "title='" + title + '\'' +
        ", subtitle='" + subtitle + '\'' +
        '}';
  }
}

/*
 * Groups a banner's image, info box and call to action, each parcelled as a nested Parcelable, and
 * offers getters that give an empty string when a whole part is missing.
 */
package com.evvania.android.data.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerModel implements Parcelable {

  private BannerImages images;
  public BannerInfoBox info_box;

  private BannerCallToAction cta;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records each part's class and accepts null parts; the Parcel constructor
    // reads the three back in this same order.
    dest.writeParcelable(this.images, flags);
    dest.writeParcelable(this.info_box, flags);
    dest.writeParcelable(this.cta, flags);
  }

  public BannerModel() {
  }

  private BannerModel(Parcel in) {
    this.images = in.readParcelable(BannerImages.class.getClassLoader());
    this.info_box = in.readParcelable(BannerInfoBox.class.getClassLoader());
    this.cta = in.readParcelable(BannerCallToAction.class.getClassLoader());
  }

  public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
    @Override
    public BannerModel createFromParcel(Parcel source) {
      return new BannerModel(source);
    }

    @Override
    public BannerModel[] newArray(int size) {
      return new BannerModel[size];
    }
  };

  public String getImage() {
    // Returns "" only when images itself is null; an images object whose wide value is null still
    // gives null. The title and subtitle getters behave the same way.
    return images == null ? "" : images.wide;
  }

  public String getTitle() {
    return info_box == null ? "" : info_box.title;
  }

  public String getSubtitle() {
    return info_box == null ? "" : info_box.subtitle;
  }

  /**
   * An action is offered only when one is present and it passes BannerCallToAction.isValid.
   */
  public boolean hasCallToAction() {
    return cta != null && cta.isValid() ;
  }

  public BannerCallToAction getCallToAction() {
    return cta;
  }
}

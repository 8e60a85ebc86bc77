/*
 * Holds a banner action as a type and value string pair, checks whether it can be acted on, and
 * reads the value as a category id; instances travel through a Parcel as two strings in fixed
 * order.
 */
package com.evvania.android.data.banner;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.util.NumberUtils;

public class BannerCallToAction implements Parcelable {

  public static final String ACTION_CATEGORY  = "category";

  public static final String ACTION_LINK      = "link";

  public static final String ACTION_INFO      = "info_html";

  public String type;
  public String value;

  public BannerCallToAction(String type, String value) {
    this.type = type;
    this.value = value;
  }

  /**
   * Valid when both strings are non-empty, or when the type is the category action and the value
   * is numeric.
   */
  public boolean isValid() {
    return hasPayload() || categoryActionTypeIsValid();
  }

  private boolean hasPayload() {
    return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(value);
  }

  private boolean categoryActionTypeIsValid() {
    return ACTION_CATEGORY.equals(type) && NumberUtils.isNumber(value);
  }

  /**
   * Parses the value as an int; any failure, including a null or non-numeric value such as "abc",
   * yields 0.
   */
  public int getCategoryId() {
    try {
      return Integer.parseInt(value);
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads type then value, so this order must stay in step with it.
    dest.writeString(this.type);
    dest.writeString(this.value);
  }

  private BannerCallToAction(Parcel in) {
    this.type = in.readString();
    this.value = in.readString();
  }

  public static final Creator<BannerCallToAction> CREATOR = new Creator<BannerCallToAction>() {
    @Override
    public BannerCallToAction createFromParcel(Parcel source) {
      return new BannerCallToAction(source);
    }

    @Override
    public BannerCallToAction[] newArray(int size) {
      return new BannerCallToAction[size];
    }
  };
}

/*
 * Holds a list of info boxes attached to a cart item, each with type, position, icon and message
 * strings, and answers whether any box exists and whether any asks for a warning icon. Boxes are
 * parcelled with writeTypedList and rebuilt with createTypedArrayList using the nested CREATOR.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CartItemExtraInfo implements Parcelable {

  private static final String ICON_WARNING =      "warning";
  private static final String TYPE_WARNING_TEXT = "warning_text";

  public ArrayList<CartItemInfoBox> info_boxes;

  public CartItemExtraInfo() {
    info_boxes = new ArrayList<>();
  }

  /**
   * False for a null or empty list.
   */
  public boolean canBeDisplayed() {
    return info_boxes != null && info_boxes.size() > 0;
  }

  /**
   * Stops at the first box whose icon equals "warning"; an empty list gives false.
   */
  public boolean containsIcons() {
    for (CartItemInfoBox infoBox : info_boxes) {
      if (infoBox.shouldDisplayWarningIcon()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.info_boxes);
  }

  /**
   * this() first sets an empty list, but createTypedArrayList then replaces it, and returns null
   * when a null list was written.
   */
  protected CartItemExtraInfo(Parcel in) {
    this();
    this.info_boxes = in.createTypedArrayList(CartItemInfoBox.CREATOR);
  }

  public static final Creator<CartItemExtraInfo> CREATOR = new Creator<CartItemExtraInfo>() {
    @Override
    public CartItemExtraInfo createFromParcel(Parcel source) {
      return new CartItemExtraInfo(source);
    }

    @Override
    public CartItemExtraInfo[] newArray(int size) {
      return new CartItemExtraInfo[size];
    }
  };

  public static class CartItemInfoBox implements Parcelable {

    public CartItemInfoBox() {
    }

    public String type, position, icon, message;

    /**
     * True only when the type is exactly "warning_text".
     */
    public boolean shouldDisplayLabelAsWarning() {
      return TYPE_WARNING_TEXT.equals(type);
    }

    public boolean shouldDisplayWarningIcon() {
      return ICON_WARNING.equals(icon);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Four strings in fixed order: type, position, icon, message; the Parcel constructor reads
      // them back the same way.
      dest.writeString(this.type);
      dest.writeString(this.position);
      dest.writeString(this.icon);
      dest.writeString(this.message);
    }

    protected CartItemInfoBox(Parcel in) {
      this.type = in.readString();
      this.position = in.readString();
      this.icon = in.readString();
      this.message = in.readString();
    }

    public static final Creator<CartItemInfoBox> CREATOR = new Creator<CartItemInfoBox>() {
      @Override
      public CartItemInfoBox createFromParcel(Parcel source) {
        return new CartItemInfoBox(source);
      }

      @Override
      public CartItemInfoBox[] newArray(int size) {
        return new CartItemInfoBox[size];
      }
    };
  }
}

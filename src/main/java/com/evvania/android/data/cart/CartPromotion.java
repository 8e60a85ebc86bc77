/*
 * Describes one promotion in the cart: a name, an offer flag, its items and its totals.
 * CartAdapterWrapperBuilder walks the items and, for offers, shows the name and totals along with
 * getItemsNumber. The default constructor starts both lists empty; the Parcel constructor sets
 * them to null if null lists were written.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CartPromotion implements Parcelable {

  private String name;
  private boolean is_offer;
  private ArrayList<CartPromotionItem> items;
  private ArrayList<CartTotal> totals;

  public CartPromotion() {
    items = new ArrayList<>();
    totals = new ArrayList<>();
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isOffer() {
    return is_offer;
  }

  public void setOffer(boolean offer) {
    is_offer = offer;
  }

  public ArrayList<CartPromotionItem> getItems() {
    return items;
  }

  public void setItems(ArrayList<CartPromotionItem> items) {
    this.items = items;
  }

  public ArrayList<CartTotal> getTotals() {
    return totals;
  }

  public void setTotals(ArrayList<CartTotal> totals) {
    this.totals = totals;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    // The flag goes out as byte 1 or 0 and is read back as true for any non-zero byte.
    dest.writeByte(this.is_offer ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.items);
    dest.writeTypedList(this.totals);
  }

  protected CartPromotion(Parcel in) {
    this.name = in.readString();
    this.is_offer = in.readByte() != 0;
    this.items = in.createTypedArrayList(CartPromotionItem.CREATOR);
    this.totals = in.createTypedArrayList(CartTotal.CREATOR);
  }

  public static final Creator<CartPromotion> CREATOR = new Creator<CartPromotion>() {
    @Override
    public CartPromotion createFromParcel(Parcel source) {
      return new CartPromotion(source);
    }

    @Override
    public CartPromotion[] newArray(int size) {
      return new CartPromotion[size];
    }
  };

  /**
   * Sums quantities rather than counting entries; items with qty 2 and 3 give 5, and an empty list
   * gives 0.
   */
  public int getItemsNumber() {
    int num = 0;
    for (CartPromotionItem item : items) {
      num += item.getQty();
    }
    return num;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Links a promotion to a cart item by id, with a quantity and line totals;
 * CartAdapterWrapperBuilder matches the id against cart item ids and CartPromotion sums the
 * quantities.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class CartPromotionItem implements Parcelable {

  private String id;
  private int qty;
  private CartItemLineTotals line_totals;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getQty() {
    return qty;
  }

  public void setQty(int qty) {
    this.qty = qty;
  }

  /**
   * Returns the whole line totals object, not a single price; CartItemLineTotals chooses the
   * primary and secondary prices.
   */
  public CartItemLineTotals getDisplayPrice() {
    return line_totals;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeInt(this.qty);
    // Written as a nested Parcelable, which may be null, and read back with CartItemLineTotals'
    // class loader.
    dest.writeParcelable(line_totals, flags);
  }

  public CartPromotionItem() {
  }

  protected CartPromotionItem(Parcel in) {
    this.id = in.readString();
    this.qty = in.readInt();
    this.line_totals = in.readParcelable(CartItemLineTotals.class.getClassLoader());
  }

  public static final Creator<CartPromotionItem> CREATOR = new Creator<CartPromotionItem>() {
    @Override
    public CartPromotionItem createFromParcel(Parcel source) {
      return new CartPromotionItem(source);
    }

    @Override
    public CartPromotionItem[] newArray(int size) {
      return new CartPromotionItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}

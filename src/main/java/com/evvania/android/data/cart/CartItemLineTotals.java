/*
 * Holds a label and a list of display prices for a cart line and picks a primary and secondary
 * price from them. Picking moves the first offer price to the front of the stored list in place,
 * so the list order changes after the first call; getAmount reads index 0 without reordering.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class CartItemLineTotals implements Parcelable {

  private String label;
  private ArrayList<CartItemDisplayPrice> prices;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.label);
    dest.writeTypedList(this.prices);
  }

  public CartItemLineTotals() {
  }

  public String getLabel() {
    return label;
  }

  /**
   * Removes the first entry whose type is "offer" and reinserts it at index 0; e.g. [original 20,
   * offer 15, catalog 18] becomes [offer 15, original 20, catalog 18]. Without an offer the list
   * keeps its order, and null stays null.
   */
  private ArrayList<CartItemDisplayPrice> getPricesWithOffer() {

    if (prices == null) {
      return null;
    }

    CartItemDisplayPrice offerPrice = null;

    Iterator<CartItemDisplayPrice> itr = prices.iterator();
    while (itr.hasNext()) {
      CartItemDisplayPrice line = itr.next();
      if (line.isOffer()) {
        itr.remove();
        offerPrice = line;
        break;
      }
    }

    if (offerPrice != null) {
      prices.add(0, offerPrice);
    }

    return prices;
  }

  protected CartItemLineTotals(Parcel in) {
    this.label = in.readString();
    prices = new ArrayList<>();
    this.prices = in.createTypedArrayList(CartItemDisplayPrice.CREATOR);
  }

  public static final Creator<CartItemLineTotals> CREATOR = new Creator<CartItemLineTotals>() {
    @Override
    public CartItemLineTotals createFromParcel(Parcel source) {
      return new CartItemLineTotals(source);
    }

    @Override
    public CartItemLineTotals[] newArray(int size) {
      return new CartItemLineTotals[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  public CartItemDisplayPrice getPrimaryPrice() {
    ArrayList<CartItemDisplayPrice> prices = getPricesWithOffer();
    return CollectionUtils.isEmpty(prices) ? null : prices.get(0);
  }

  public CartItemDisplayPrice getSecondaryPrice() {
    ArrayList<CartItemDisplayPrice> prices = getPricesWithOffer();
    // Needs at least two prices; a list with a single price yields null.
    if (CollectionUtils.isEmpty(prices) || prices.size() < 2) {
      return null;
    }
    return prices.get(1);
  }

  public float getAmount() {
    // A null or empty list gives 0.
    return CollectionUtils.isEmpty(prices) ? 0 : prices.get(0).amount;
  }

  public boolean containsPrices() {
    return prices != null && prices.size() > 0;
  }

  @Override
  public String toString() {
    return "CartItemLineTotals{" +
        "label='" + label + '\'' +
        ", prices=" + prices +
        '}';
  }
}

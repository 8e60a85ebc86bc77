/*
 * Supplies a recommendation item from an id, shape, size, int price and quantity, and names it
 * after the parent item plus shape and size.
 */
package com.evvania.android.data.cart;

import com.evvania.android.ui.checkout.postpurchase.DisplayableRecommendationItem;
import com.evvania.android.util.PriceFormatUtils;

public class ExtraPantyRecommendation implements DisplayableRecommendationItem {

  private String id;
  private String shape;
  private String size;
  private int price;
  /**
   * Starts at 1, and nothing in this class changes it.
   */
  private int quantity = 1;

  private String amid;
  private String parent_id;
  private String parent_amid;
  private String parent_name;

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getShape() {
    return shape;
  }

  @Override
  public String getSize() {
    return size;
  }

  @Override
  public float getPrice() {
    return PriceFormatUtils.getPriceInDollars(price);
  }

  @Override
  public int getQuantity() {
    return quantity;
  }

  @Override
  public String getName() {
    // Joins three values with spaces; parent_name "A", shape "B" and size "M" give "A B M", and a
    // null part prints as "null".
    return String.format("%s %s %s", parent_name, shape, size);
  }

  @Override
  public int getType() {
    return 1;
  }
}

/*
 * Answers every recommendation query with an empty value: null for each string, 0 for price,
 * quantity and type.
 */
package com.evvania.android.data.cart;

import com.evvania.android.ui.checkout.postpurchase.DisplayableRecommendationItem;

/**
 * Placeholder item for the recommendations list; carries no data.
 */
public class DummyRecommendation implements DisplayableRecommendationItem {

  @Override
  public String getId() {
    return null;
  }

  @Override
  public String getShape() {
    return null;
  }

  @Override
  public String getSize() {
    return null;
  }

  @Override
  public float getPrice() {
    return 0;
  }

  @Override
  public int getQuantity() {
    return 0;
  }

  @Override
  public String getName() {
    return null;
  }

  @Override
  public int getType() {
    // Type 0 sets it apart from ExtraPantyRecommendation, which reports 1.
    return 0;
  }

}

package com.evvania.android.data;

import com.evvania.android.data.cart.CartOrder;

/**
 * API response holding the CartOrder model under "order" key.
 */
public class OrderResponse {

  public CartOrder order;

}

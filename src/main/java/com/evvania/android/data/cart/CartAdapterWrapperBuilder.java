/*
 * Turns cart items and optional promotions into a flat list of CartItemWrapper rows. With
 * promotions, items are matched to each promotion by id, and offer promotions get name, totals and
 * divider rows around them; without promotions, each item becomes one wrapper built with 2.
 */
package com.evvania.android.data.cart;

import java.util.ArrayList;
import java.util.HashMap;

public class CartAdapterWrapperBuilder {

  /**
   * When promotions exist, the output follows the promotions, so cart items not named by any
   * promotion are left out.
   */
  public static ArrayList<CartItemWrapper> buildItemWrappers(ArrayList<CartItem> items,
                                                             ArrayList<CartPromotion> promos) {


    ArrayList<CartItemWrapper> itemWrappers = new ArrayList<>();
    // Since the promotions list is optional
    if (promos != null && promos.size() > 0) {

      HashMap<String, CartItem> itemsMap = buildItemsMap(items);

      for (int i = 0; i < promos.size(); i++) {
        // True for every promotion but the last; with three promotions, indexes 0 and 1 qualify.
        boolean displayDivider = i < promos.size() - 1;
        itemWrappers.addAll(buildItemsForPromotion(itemsMap, promos.get(i), displayDivider));
      }

    } else {
      for (CartItem item : items) {
        CartItemWrapper wrapper = new CartItemWrapper(2);
        wrapper.setCartItem(item);
        itemWrappers.add(wrapper);
      }
    }

    return itemWrappers;
  }

  /**
   * Keys items by id; if two items share an id, the later one replaces the earlier.
   */
  private static HashMap<String, CartItem> buildItemsMap(ArrayList<CartItem> cartItems) {
    HashMap<String, CartItem> cartItemsMap = new HashMap<>();
    for (CartItem item : cartItems) {
      cartItemsMap.put(item.getId(), item);
    }
    return cartItemsMap;
  }

  private static ArrayList<CartItemWrapper> buildItemsForPromotion(HashMap<String, CartItem> itemsMap,
                                                                   CartPromotion promotion,
                                                                   boolean displayDivider) {

    ArrayList<CartItemWrapper> wrappers = new ArrayList<>();

    // For an offer, rows come out as: name row (5), one row per matched item (8), totals row (6)
    // carrying the summed quantity, then a divider (7) when requested. Non-offer promotions yield
    // only item rows built with 2; ids with no cart item are skipped.
    if (promotion.isOffer()) {
      CartItemWrapper wrapper = new CartItemWrapper(5);
      wrapper.setOfferName(promotion.getName());
      wrappers.add(wrapper);
    }

    for (CartPromotionItem promoItem : promotion.getItems()) {

      CartItemWrapper wrapper = new CartItemWrapper(promotion.isOffer() ? 8 : 2);

      // Find the reference Cart Item to extract the info we need
      CartItem cartItem = itemsMap.get(promoItem.getId());

      if (cartItem != null) {
        wrapper.setCartItem(cartItem);
        wrapper.setPromotionItem(promoItem);
        wrappers.add(wrapper);
      }
    }

    if (promotion.isOffer()) {
      CartItemWrapper wrapper = new CartItemWrapper(6);
      wrapper.setTotals(promotion.getTotals());
      wrapper.setPromoItemsNumber(promotion.getItemsNumber());
      wrappers.add(wrapper);
    }

    if (displayDivider && promotion.isOffer()) {
      wrappers.add(new CartItemWrapper(7));
    }

    return wrappers;
  }

}

/*
 * Checks PriceCalculator's companion methods against one product parsed by Gson: regular 4995, one
 * catalog promo of 2995, and a rule of 3995 with a VIP price of 1995 that applies to the
 * vip_active membership segment. Prices come back as floats in currency units, so 4995 is asserted
 * as 49.95 within 0.001.
 */
package com.evvania.android.managers.offer;

import static org.junit.Assert.assertEquals;

import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.offer.Offer;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Price rules: a matching rule overrides the product's prices, returning non-VIPs pay the regular
 * price, and an offer starts from the VIP or the regular price.
 */
public class PriceCalculatorTest {

    private static final Gson GSON = new Gson();

    private static final Product PRODUCT = GSON.fromJson("{\"id\":\"1\",\"amid\":\"A1\",\"pricing\":{"
            + "\"regular\":4995,\"catalog_promos\":[{\"price\":2995}],"
            + "\"rules\":[{\"price\":3995,\"vip_price\":1995,\"conditions\":[{\"type\":\"segments\","
            + "\"values\":[{\"type\":\"membership\",\"values\":[\"vip_active\"]}]}]}]}}", Product.class);

    private static final PriceCalculator.Companion PRICES = PriceCalculator.Companion;

    private static List<String> segments(String... values) {
        return Arrays.asList(values);
    }

    @Test
    public void aMatchingRuleOverridesTheProductPrices() {
        // With vip_active the rule matches, giving 1995 as 19.95 for the VIP price and 3995 as
        // 39.95 for the regular one.
        assertEquals(19.95f, PRICES.calculateVipPrice(segments("vip_active"), PRODUCT), 0.001f);
        assertEquals(39.95f, PRICES.calculateRegularPrice(segments("vip_active"), PRODUCT), 0.001f);
        // Without a matching rule, the VIP price falls to the catalog promo of 2995 and the
        // regular price to 4995.
        assertEquals(29.95f, PRICES.calculateVipPrice(segments("nonvip_recent"), PRODUCT), 0.001f);
        assertEquals(49.95f, PRICES.calculateRegularPrice(Collections.emptyList(), PRODUCT), 0.001f);
    }

    @Test
    public void offersStartFromTheVipPriceExceptForReturningNonVips() {
        Offer vipBased = GSON.fromJson("{\"id\":1}", Offer.class);
        // An offer without base_price_type is VIP based, while "original" makes it start from the
        // regular price.
        Offer regularBased = GSON.fromJson("{\"id\":2,\"base_price_type\":\"original\"}", Offer.class);

        assertEquals(29.95f, PRICES.calculateMinimumPrice(vipBased, segments("nonvip_recent"), PRODUCT), 0.001f);
        assertEquals(49.95f, PRICES.calculateMinimumPrice(regularBased, segments("nonvip_recent"), PRODUCT), 0.001f);
        // A payg_new shopper gets 49.95 even from a VIP-based offer, whereas nonvip_recent got the
        // promo 29.95 from the same offer.
        assertEquals(49.95f, PRICES.calculateMinimumPrice(vipBased, segments("payg_new"), PRODUCT), 0.001f);
    }
}

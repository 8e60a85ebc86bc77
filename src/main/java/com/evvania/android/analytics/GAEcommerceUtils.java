/*
 * Builds Google Analytics ecommerce Product and Promotion objects from catalog products, cart
 * items and content blocks, and sends checkout, product-action and purchase events. Each send
 * method creates an EventBuilder and lets AnalyticsManager attach its custom dimensions first. It
 * then sets category, action, label and a ProductAction, adds products and hands the builder to
 * AnalyticsManager.sendEventWithEventBuilder. Some category and action strings are read from
 * resources through AppManager's context.
 */
package com.evvania.android.analytics;

import android.text.TextUtils;

import com.evvania.android.R;
import com.evvania.android.data.blocks.Block;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.cart.CartItem;
import com.evvania.android.managers.AppManager;
import com.evvania.android.util.TextFormatUtils;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class used to send different ecommerce details to Google Analytics.
 */
public class GAEcommerceUtils {

    /**
     * Maps a catalog product using its regular price and a fixed quantity of 1. Custom dimension
     * slots 23, 11, 25 and 29 carry the amid, the color, the formatted labels and the in-stock
     * value as text.
     */
    public static Product buildEcommerceProduct(com.evvania.android.data.catalog.product.Product product) {
        Product ecommerceProduct = new Product()
                .setName(product.getName())
                .setPrice(product.getRegularPrice())
                .setId(product.getId())
                .setCategory(product.getCategory())
                .setVariant(product.getBodyType())
                .setBrand(product.getBrand())
                .setCustomDimension(23, product.getAmid())
                .setCustomDimension(11, product.getColor())
                .setCustomDimension(25, TextFormatUtils.getFormattedProductLabels(product.getLabels()))
                .setCustomDimension(29, String.valueOf(product.getInStock()))
                .setQuantity(1);

        // The position is set only when positive, so a product with position 0 or less is sent
        // without one.
        if (product.getPosition() > 0) {
            ecommerceProduct.setPosition(product.getPosition());
        }

        return ecommerceProduct;
    }

    /**
     * Unlike the catalog overload, this uses the VIP price and the real quantity, turns the
     * numeric product id into text and sets only dimension 11 (color).
     */
    public static Product buildEcommerceProduct(CartItem cartItem) {
        Product ecommerceProduct = new Product();
        ecommerceProduct.setName(cartItem.getName());
        ecommerceProduct.setPrice(cartItem.getVIPPrice());
        ecommerceProduct.setId(String.valueOf(cartItem.getProductId()));
        ecommerceProduct.setQuantity(cartItem.getQuantity());
        ecommerceProduct.setVariant(cartItem.getBodyType());
        ecommerceProduct.setBrand(cartItem.getBrand());
        ecommerceProduct.setCategory(cartItem.getCategory());
        ecommerceProduct.setCustomDimension(11, cartItem.getColor());

        return ecommerceProduct;
    }

    /**
     * A null list sends nothing, while an empty list still sends the event with no products. The
     * step is used both as the action text and as the checkout step, so step 2 gives action "2".
     */
    public static void sendEcommerceCheckoutStep(int step, List<CartItem> products) {
        if (products == null) {
            return;
        }

        EventBuilder eventBuilder = new EventBuilder();
        AnalyticsManager.attachCustomDimensions(eventBuilder);

        eventBuilder.setCategory(AppManager.getContext().getString(R.string.analytics_category_checkout));
        eventBuilder.setAction(String.valueOf(step));

        for (CartItem cartItem : products) {
            eventBuilder.addProduct(buildEcommerceProduct(cartItem));
        }

        ProductAction action = new ProductAction("checkout");
        action.setCheckoutStep(step);
        eventBuilder.setProductAction(action);

        AnalyticsManager.sendEventWithEventBuilder(eventBuilder);
    }

    /**
     * The options string goes onto the product action only when non-empty, but it is always used
     * as the event label, even when null or empty.
     */
    public static void sendEcommerceCheckoutStepWithOptions(int step, String options) {
        ProductAction action = new ProductAction("checkout_option");
        action.setCheckoutStep(step);

        EventBuilder eventBuilder = new EventBuilder();
        AnalyticsManager.attachCustomDimensions(eventBuilder);

        if (!TextUtils.isEmpty(options)) {
            action.setCheckoutOptions(options);
        }

        eventBuilder.setProductAction(action)
                .setCategory("checkout")
                .setAction("checkoutOption")
                .setLabel(options);

        AnalyticsManager.sendEventWithEventBuilder(eventBuilder);
    }

    public static void sendEcommerceActionEvent(String category, String action, String label, String actionType, final Product ecommerceProduct) {
        // Wraps the single product in a one-element list and delegates to the private list
        // overload.
        ArrayList<Product> productsList = new ArrayList<Product>() {{
            add(ecommerceProduct);
        }};
        sendEcommerceActionEvent(category, action, label, actionType, productsList);
    }

    /**
     * Send a product Ecommerce event to Google Analytics.
     *
     * @param category     Event category.
     * @param action       Event action.
     * @param label        Event label.
     * @param actionType   Product action type.
     * @param productsList List of products.
     */
    private static void sendEcommerceActionEvent(String category, String action, String label, String actionType, ArrayList<Product> productsList) {
        // The product action carries only its type, with no transaction or checkout fields.
        ProductAction productAction = new ProductAction(actionType);

        EventBuilder eventBuilder = new EventBuilder();
        AnalyticsManager.attachCustomDimensions(eventBuilder);

        eventBuilder.setCategory(category);
        eventBuilder.setAction(action);
        eventBuilder.setLabel(label);
        eventBuilder.setProductAction(productAction);

        for (Product product : productsList) {
            eventBuilder.addProduct(product);
        }

        AnalyticsManager.sendEventWithEventBuilder(eventBuilder);
    }

    /**
     * Send transaction details to Google Analytics.
     *
     * @param transactionId The transaction's id.
     * @param cart          The cart wrapper.
     */
    public static void sendEcommerceTransaction(String transactionId, Cart cart) {
        // Nothing is sent without a transaction id or for an empty cart. The cart itself must not
        // be null.
        if (TextUtils.isEmpty(transactionId) || cart.isEmpty()) {
            return;
        }

        EventBuilder eventBuilder = new EventBuilder();
        AnalyticsManager.attachCustomDimensions(eventBuilder);

        for (CartItem cartItem : cart.getItems()) {
            eventBuilder.addProduct(buildEcommerceProduct(cartItem));
        }

        // The coupon code is the cart's discounts joined by TextFormatUtils.getDiscounts, and
        // revenue is the order total.
        ProductAction productAction = new ProductAction("purchase")
                .setTransactionId(transactionId)
                .setTransactionCouponCode(TextFormatUtils.getDiscounts(cart.getDiscounts()))
                .setTransactionShipping(cart.getShippingFee())
                .setTransactionRevenue(cart.getOrderTotal());

        // Custom metric slots 6 and 7 carry the store credit and the discounts applied.
        eventBuilder.setCustomMetric(6, cart.getStoreCreditApplied());
        eventBuilder.setCustomMetric(7, cart.getDiscountsApplied());
        eventBuilder.setProductAction(productAction);
        eventBuilder.setCategory(AppManager.getContext().getString(R.string.analytics_category_ecommerce));
        eventBuilder.setAction(AppManager.getContext().getString(R.string.analytics_action_transaction));
        // The event value is the order total cast to long, so any fraction is dropped; for
        // example, 49.99 becomes 49.
        eventBuilder.setValue((long) cart.getOrderTotal());

        // The label is "vip" only when the selected option is exactly "to_vip", and "payg"
        // otherwise. A post-purchase update appends a suffix, giving for example "vip -
        // postPurchase".
        String label = "to_vip".equals(cart.getSelectedOption()) ? "vip" : "payg";
        if (cart.isUpdatedPostPurchase()) label = String.format("%s - postPurchase", label);

        eventBuilder.setLabel(label);

        AnalyticsManager.sendEventWithEventBuilder(eventBuilder);
    }

    /**
     * Home-page-eligible blocks use their numeric id and placeholder value as the position. Other
     * blocks use "index-name", so a block at index 3 named Summer gets id "3-Summer" and position
     * "3". A block with no position condition gets index -1.
     */
    public static Promotion buildEcommercePromotion(Block block) {
        Promotion promotion = new Promotion();
        promotion.setId(block.isEligibleForHomePage() ? String.valueOf(block.getId()) : String.format("%s-%s", block.getIndexPosition(), block.getName()));
        promotion.setName(block.getName());
        promotion.setCreative(block.getName());
        promotion.setPosition(block.isEligibleForHomePage() ? block.getPlaceholderValue() : String.valueOf(block.getIndexPosition()));
        return promotion;
    }

    /**
     * Only the name is set; id, creative and position stay empty.
     */
    public static Promotion buildEcommercePromotion(String name) {
        Promotion promotion = new Promotion();
        promotion.setName(name);
        return promotion;
    }
}

/*
 * Holds a shopping cart parsed from JSON by Gson, with line items, price totals, offer groups,
 * coupons, address, shipping method and related extras, and answers checkout questions from that
 * data. Item queries mostly go through getItems, which joins each top-level item with its extra
 * items into one list and, while doing so, stamps each top-level item with the identifier of the
 * offer group that contains it. Money queries scan the totals list for the first entry of the
 * wanted kind and fall back to 0 or null when there is none. updateCartWithExtraItems is the one
 * method that changes the cart after parsing: it appends items and overwrites the grand total.
 * Static factories at the end build an empty cart or build carts from JSON paths for debugging.
 */
package com.evvania.android.data.cart;

import com.evvania.android.data.loyalty.LoyaltyOrder;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Cart
{
    /**
     * Holds top-level items only; extra items live inside each CartItem and are reached through
     * getItems.
     */
    private List<CartItem> items = new ArrayList<>();
    private List<CartTotal> totals = new ArrayList<>();
    private List<String> coupons = new ArrayList<>();

    @SerializedName("cart_coupons")
    private List<String> cartCoupons = new ArrayList<>();

    private ArrayList<CartOfferGroup> offer_groups = new ArrayList<>();
    private String cart_option;
    private CartAddress address;

    private CartShippingMethod shipping_method;

    /**
     * Among the shown methods, only updateCartWithExtraItems sets this; otherwise it keeps the
     * value from the JSON.
     */
    private boolean updated_post_purchase;
    private String identifier;
    private ArrayList<String> segments = new ArrayList<>();
    private LoyaltyOrder loyalty;

    @SerializedName("services")
    private List<CartService> services = new ArrayList<>();

    @SerializedName("payment_methods")
    private List<CartPaymentMethod> paymentMethods = new ArrayList<>();

    @SerializedName("rejected_offer_ids")
    private List<String> rejectedOfferIds = new ArrayList<>();

    @SerializedName("savings")
    private CartSavings savings;

    @SerializedName("disclaimers")
    private List<CartDisclaimer> disclaimers = new ArrayList<>();


    /**
     * Sums over the joined list, so extra items count too: one item of quantity 2 with one extra
     * item of quantity 1 gives 3.
     */
    public int getQuantity()
    {
        int quantity = 0;
        for (CartItem item : getItems())
        {
            quantity += item.getQuantity();
        }

        return quantity;
    }

    /**
     * Builds a new list on each call, with each item followed by its extras: items A (extras A1,
     * A2) and B give [A, A1, A2, B]. The list is new but the items are shared, so edits to them
     * reach the cart. Only top-level items get their offer id reset here; extra items keep
     * whatever offer id they already had.
     */
    public ArrayList<CartItem> getItems()
    {
        ArrayList<CartItem> cartItems = new ArrayList<>();
        for (CartItem cartItem : items)
        {
            cartItem.setOfferId(offerIdForItem(cartItem));
            cartItems.add(cartItem);
            cartItems.addAll(cartItem.getExtraItems());
        }
        return cartItems;
    }

    /**
     * Walks offer groups in order, skips those not flagged as offers, and returns the identifier
     * of the first group holding an offer item whose cart item id equals this item's id. Returns
     * "" when nothing matches, which clears any offer id set by an earlier call.
     */
    private String offerIdForItem(CartItem cartItem)
    {
        for (CartOfferGroup offerGroup : getOfferGroups())
        {
            if (offerGroup.isOffer())
            {
                for (CartOfferItem offerItem : offerGroup.getItems())
                {
                    if (offerItem.getCartItemId().equals(cartItem.getId()))
                    {
                        return offerGroup.getIdentifier();
                    }
                }
            }
        }
        return "";
    }

    public List<CartTotal> getTotals()
    {
        return totals;
    }

    public List<String> getCoupons()
    {
        return coupons;
    }

    /**
     * Gives "" instead of null, so callers can compare the result without a null check.
     */
    public String getSelectedOption()
    {
        return StringUtils.isEmpty(cart_option) ? "" : cart_option;
    }

    // Getters -----------------------------------------------------------------------------------

    public List<String> getCartCoupons()
    {
        // A non-empty list is returned as the cart's own, so adding to it changes the cart; for a
        // null or empty field a fresh list is returned and changes to it are lost. The getters
        // below follow the same rule.
        return CollectionUtils.isEmpty(cartCoupons) ? new ArrayList<>() : cartCoupons;
    }

    public List<String> getSegments()
    {
        return CollectionUtils.isEmpty(segments) ? new ArrayList<>() : segments;
    }

    public List<CartPaymentMethod> getPaymentMethods()
    {
        return CollectionUtils.isEmpty(paymentMethods) ? new ArrayList<>() : paymentMethods;
    }

    public List<CartDisclaimer> getDisclaimers()
    {
        return CollectionUtils.isEmpty(disclaimers) ? new ArrayList<>() : disclaimers;
    }

    public Cart()
    {

    }

    /**
     * Stores the given lists as they are, without copying, so updateCartWithExtraItems later
     * appends to the caller's own items list.
     */
    public Cart(String cartOption, List<CartItem> items, List<CartTotal> totals)
    {
        this();
        this.cart_option = cartOption;
        this.items = items;
        this.totals = totals;
    }

    /**
     * Looks only at top-level items.
     */
    public boolean isEmpty()
    {
        return items.isEmpty();
    }

    public boolean hasOutOfStockItems()
    {
        return getOutOfStockItem() != null;
    }

    /**
     * Checks top-level items only and returns the first one not in stock; an item without flags
     * counts as in stock.
     */
    public CartItem getOutOfStockItem()
    {
        if (isEmpty())
        {
            return null;
        }

        for (CartItem item : items)
        {
            if (!item.isInStock())
            {
                return item;
            }
        }

        return null;
    }

    /**
     * Unlike getOutOfStockItem, this counts over the joined list, so sold-out extra items are
     * included.
     */
    public int getNumberOfSoldOutItems()
    {
        int count = 0;
        for (CartItem item : getItems())
        {
            if (!item.isInStock())
            {
                count++;
            }
        }
        return count;
    }

    public boolean hasStoreCreditApplied()
    {
        for (CartTotal total : totals)
        {
            if (total.isStoreCredit())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads only the first store-credit total; any later one is ignored.
     */
    public float getStoreCreditApplied()
    {
        for (CartTotal total : totals)
        {
            if (total.isStoreCredit())
            {
                return total.getAmountInDollars();
            }
        }

        return 0f;
    }

    /**
     * Gives 0 when there is no grand total, which also makes isEligibleForKlarnaPayment fail its
     * minimum check.
     */
    public float getOrderTotal()
    {
        for (CartTotal total : totals)
        {
            if (total.isGrandTotal())
            {
                return total.getAmountInDollars();
            }
        }

        return 0f;
    }

    public float getShippingFee()
    {
        for (CartTotal total : totals)
        {
            if (total.isShippingFee())
            {
                return total.getAmountInDollars();
            }
        }

        return 0f;
    }

    public float getSalesTax()
    {
        for (CartTotal total : totals)
        {
            if (total.isSalesTax())
            {
                return total.getAmountInDollars();
            }
        }

        return 0f;
    }

    public ArrayList<CartTotal> getDiscounts()
    {
        ArrayList<CartTotal> discounts = new ArrayList<>();
        for (CartTotal total : totals)
        {
            if (total.isDiscount())
            {
                discounts.add(total);
            }
        }

        return discounts;
    }

    /**
     * Adds the signed amounts as they are, so discounts sent as negative values give a negative
     * sum.
     */
    public float getDiscountsApplied()
    {
        float discountsApplied = 0f;
        for (CartTotal total : getDiscounts())
        {
            discountsApplied += total.getAmountInDollars();
        }

        return discountsApplied;
    }

    public CartTotal getSubTotal()
    {
        for (CartTotal total : totals)
        {
            if (total.isSubtotal())
            {
                return total;
            }
        }

        return null;
    }

    /**
     * With a subtotal of 50 and discounts of -12 and -3, the sum -15 becomes 15 and the result is
     * 35; discounts totalling 60 give -10, which is clamped to 0. The absolute value is taken of
     * the sum, so a -5 and a +3 net to 2, not 8.
     */
    public float getSubtotalWithoutDiscounts()
    {
        // A missing subtotal counts as 0, which the clamp below turns into a result of 0.
        CartTotal totalSubTotal = getSubTotal();
        float subTotal = totalSubTotal != null ? totalSubTotal.getAmountInDollars() : 0f;

        // the abs() value of the discounts is taken so that discounts never increase the subtotal
        float totalDiscounts = Math.abs(getDiscountsApplied());

        // to avoid ending up with a negative subtotal
        return Math.max(subTotal - totalDiscounts, 0f);
    }

    public ArrayList<CartOfferGroup> getOfferGroups()
    {
        return CollectionUtils.isEmpty(offer_groups) ? new ArrayList<>() : offer_groups;
    }

    /**
     * Returns the CartTotal object itself, so setting its amount changes the cart;
     * updateCartWithExtraItems depends on this.
     */
    public CartTotal getGrandTotal()
    {
        for (CartTotal cartTotal : totals)
        {
            if (cartTotal.isGrandTotal())
            {
                return cartTotal;
            }
        }

        return null;
    }

    /**
     * When the cart has no items, it returns at once and does not set the post-purchase flag.
     * Otherwise each recommendation becomes a quantity-1 item at the end of the list, and the
     * grand total is set to updatedPrice as given, not worked out from the items; the other totals
     * stay as they were.
     */
    public void updateCartWithExtraItems(int updatedPrice, List<PantyRecommendation> extraItems)
    {
        if (CollectionUtils.isEmpty(items))
        {
            return;
        }

        updated_post_purchase = true;

        for (PantyRecommendation item : extraItems)
        {
            items.add(CartItem.buildCartItemFrom(item));
        }

        CartTotal total = getGrandTotal();
        if (total != null)
        {
            total.setAmount(updatedPrice);
        }
    }

    public boolean hasAddress()
    {
        return address != null;
    }

    public CartAddress getAddress()
    {
        return address;
    }

    public boolean isUpdatedPostPurchase()
    {
        return updated_post_purchase;
    }

    public String getIdentifier()
    {
        return StringUtils.isEmpty(identifier) ? "" : identifier;
    }

    public boolean isGuestCart()
    {
        // An identifier starting with "anon" marks a guest cart; a missing identifier becomes ""
        // and is not a guest cart.
        return !StringUtils.isEmpty(getIdentifier()) && getIdentifier().startsWith("anon");
    }

    public List<String> getRejectedOfferIds()
    {
        return CollectionUtils.isEmpty(rejectedOfferIds) ? new ArrayList<>() : rejectedOfferIds;
    }

    @Override
    public String toString()
    {
        return "Cart{" +
                ", items=" + items + "\n" +
                ", totals=" + totals + "\n" +
                ", coupons=" + coupons + "\n" +
                ", cart_option='" + cart_option + "\n" +
                ", offer_groups=" + offer_groups + "\n" +
                ", address=" + address + "\n" +
                ", shipping_method=" + shipping_method + "\n" +
                ", updated_post_purchase=" + updated_post_purchase + "\n" +
                ", segments=" + segments + "\n" +
                ", cart_coupons='" + cartCoupons + "\n" +
                ", loyalty='" + loyalty + "\n" +
                ", services='" + services + "\n" +
                ", payment_methods='" + paymentMethods + "\n" +
                ", rejected_offer_ids='" + rejectedOfferIds + "\n" +
                ", disclaimers='" + disclaimers + "\n" +
                '}';
    }

    public CartShippingMethod getShippingMethod()
    {
        return shipping_method;
    }

    public String getShippingMethodCode()
    {
        // Gives null, not "", when there is no shipping method.
        return shipping_method != null ? shipping_method.getCode() : null;
    }

    public boolean hasGiftCardItem()
    {
        for (CartItem item : getItems())
        {
            if (item.isGiftCard())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when the joined list has exactly one entry and that entry is a gift card, so a
     * gift card that carries an extra item gives false.
     */
    public boolean hasOnlyGiftCardItem()
    {
        return hasGiftCardItem() && getItems().size() == 1;
    }

    public boolean hasPreOrderItems()
    {
        for (CartItem item : getItems())
        {
            if (item.isPreOrder())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Any item that isn't a pre-order, extra items included, ends the scan with false; an empty
     * cart gives false through the last line.
     */
    public boolean hasOnlyPreOrderItems()
    {
        for (CartItem item : getItems())
        {
            if (!item.isPreOrder())
            {
                return false;
            }
        }
        return !getItems().isEmpty();
    }

    /**
     * Returns the date of the first pre-order item in the joined list, or "" when there is none.
     */
    public String preorderItemAvailabilityDate()
    {
        for (CartItem item : getItems())
        {
            if (item.isPreOrder())
            {
                return item.getAvailabilityDate();
            }
        }
        return "";
    }

    /**
     * A cart with no address counts as US. The match is exact and case-sensitive against "US" and
     * "USA", so "us" or a null country code counts as non-US.
     */
    public boolean hasNonUsAddress()
    {
        if (address == null)
        {
            return false;
        }

        List<String> countries = Arrays.asList("US", "USA");
        return !countries.contains(address.country_code);
    }

    /**
     * The checks run in order, and any one of them fails the cart: a gift card anywhere, a grand
     * total under 10 (a missing total counts as 0), or a non-US address. A 9.99 total fails; a
     * 10.00 total with no address passes.
     */
    public boolean isEligibleForKlarnaPayment()
    {
        if (hasGiftCardItem()) return false;
        if (getOrderTotal() < 10f) return false;
        if (hasNonUsAddress()) return false;

        return true;
    }

    public LoyaltyOrder getLoyalty()
    {
        return loyalty;
    }

    public PriorityCare getPriorityCare()
    {
        // Returns the first service whose type is "priority_care", or null if there is none;
        // putting the literal first means a null type simply doesn't match.
        for (CartService service : services)
        {
            if ("priority_care".equals(service.getType()))
            {
                return CartService.Companion.asPriorityCare(service);
            }
        }

        return null;
    }

    public CartSavings getSavings()
    {
        // Never returns a null field value; absent savings become CartSavings.Companion.empty().
        return this.savings == null ? CartSavings.Companion.empty() : this.savings;
    }

    // Debug -------------------------------------------------------------------------------------

    public static final String OPTION_TYPE_ELITE = "to_elite";
    public static final String OPTION_TYPE_VIP = "to_vip";
    public static final String OPTION_TYPE_PAYG = "to_payg";

    public static final String DEBUG_CART_EMPTY = "cart_empty";
    public static final String DEBUG_CART_FOR_PROSPECT_USERS = "cart_for_prospect_users";
    public static final String DEBUG_CART_FOR_LOYALTY_USERS = "cart_for_loyalty_users";
    public static final String DEBUG_CART_FOR_EXISTING_USERS = "cart_for_existing_users";
    public static final String DEBUG_CART_WITH_SOLD_OUT_ITEMS = "cart_with_sold_out_items";
    public static final String DEBUG_CART_WITH_COUPONS = "cart_with_coupons";
    public static final String DEBUG_CART_WITH_PRIORITY_CARE = "cart_with_priority_care";

    /**
     * The result has empty lists, and a null address, shipping method and loyalty.
     */
    public static Cart empty()
    {
        return new Cart();
    }

    public static Cart withVipOptionForProspects()
    {
        // Each factory below parses a Cart from the JSON path it names through
        // StringUtils.fromJson.
        return StringUtils.fromJson("cart/cart_with_vip_option_prospects.json", Cart.class);
    }

    public static Cart withVipOption()
    {
        return StringUtils.fromJson("cart/cart_with_vip_option.json", Cart.class);
    }

    public static Cart withPaygOption()
    {
        return StringUtils.fromJson("cart/cart_with_payg_option.json", Cart.class);
    }

    public static Cart withSoldOutItems()
    {
        return StringUtils.fromJson("cart/cart_with_sold_out_item.json", Cart.class);
    }

    public static Cart withCoupons()
    {
        return StringUtils.fromJson("cart/cart_with_coupons.json", Cart.class);
    }

    public static Cart withPriorityCare()
    {
        return StringUtils.fromJson("cart/cart_with_priority_care.json", Cart.class);
    }

    public static Cart withLoyaltyCoupons()
    {
        return StringUtils.fromJson("cart/cart_with_loyalty_coupons.json", Cart.class);
    }
}

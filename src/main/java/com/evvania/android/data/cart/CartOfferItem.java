/*
 * Holds one cart line as parcelable data: its ids, quantity, price totals, selected option strings
 * and flags. getTotals reorders line_totals in place so an offer total comes first, and
 * getTotalAmount then reads the first non-offer total from that list. The getters for the extra
 * item id and the options turn missing values into "" or an empty list. writeToParcel,
 * readFromParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.offer.Offer;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class CartOfferItem implements Parcelable {
    private String id;
    /**
     * Used by getCartItemId as the id when id is empty.
     */
    private String parent_id;
    private String product_id;
    private String extra_item_id;
    private int qty;
    /**
     * Price totals for this line, each tagged with a type; getTotals reorders this list in place.
     */
    private List<CartOfferTotal> line_totals;
    private List<String> selected_options;
    private CartItemFlags flags;

    public String getId() {
        return id;
    }

    /**
     * Falls back to the parent_id when no ID is set
     */
    public String getCartItemId() {
        return StringUtils.isEmpty(this.id) ? parent_id : id;
    }

    public String getExtraItemId() {
        // An empty or null extra item id becomes "", so callers always get a non-null string.
        return StringUtils.isEmpty(this.extra_item_id) ? "" : extra_item_id;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public List<CartOfferTotal> getTotals() {
        return getSortedTotals();
    }

    /**
     * Walks the offer-first list from getTotals and converts the first non-offer amount from
     * dollars back to cents. For example, [offer, original 1999] gives 1999. If the list holds
     * only offers or is empty, the result is 0.
     */
    public int getTotalAmount() {
        for (CartOfferTotal orderItemTotal : getTotals()) {
            if (!orderItemTotal.isOffer()) return PriceFormatUtils.getPriceInCents(orderItemTotal.getAmountInDollars());
        }
        return 0;
    }

    public String getProductId() {
        return product_id;
    }

    public List<String> getSelectedOptions() {
        // The empty list is new on each call and is not stored, so adding to it does not change
        // this item.
        return CollectionUtils.isEmpty(selected_options) ? new ArrayList<String>() : selected_options;
    }

    /**
     * Makes sure the Offer is always the first item in the list
     */
    private List<CartOfferTotal> getSortedTotals() {
        // The list is changed in place, not copied. Only the first offer moves; for example,
        // [original, catalog, offer] becomes [offer, original, catalog]. remove matches by
        // CartOfferTotal.equals (type and amount), so it removes the very element found.
        CartOfferTotal offerFromList = getOfferFromTotals();
        if (offerFromList != null) {
            line_totals.remove(offerFromList);
            line_totals.add(0, offerFromList);
        }

        return line_totals;
    }

    private CartOfferTotal getOfferFromTotals() {
        for (CartOfferTotal orderItemTotal : line_totals) {
            // The first offer in list order wins; returns null when there is no offer.
            if (orderItemTotal.isOffer()) return orderItemTotal;
        }
        return null;
    }

    public boolean isGiftWithPurchase() {
        // Missing flags count as false, so items without flags are never gift-with-purchase.
        return (flags != null && flags.isGiftWithPurchase());
    }

    public boolean isSurpriseGiftWithPurchase() {
        return (flags != null && flags.isSurpriseGiftWithPurchase());
    }

    /**
     * Every field except line_totals keeps its default, so totals start as an empty list.
     */
    private CartOfferItem() {
        this.line_totals = new ArrayList<>();
    }

    /**
     * parent_id, product_id, extra_item_id and selected_options stay null; the getters turn the
     * empty ones into fallbacks.
     */
    private CartOfferItem(String itemId, int qty, List<CartOfferTotal> lineTotals, CartItemFlags flags) {
        this.id = itemId;
        this.qty = qty;
        this.line_totals = lineTotals;
        this.flags = flags;
    }

    /**
     * Builds a fixed line with id "1" and quantity 1, whose flags are built from the given offer.
     */
    public static CartOfferItem giftWithPurchaseCartOfferItem(Offer offer, List<CartOfferTotal> lineTotals) {
        return new CartOfferItem("1", 1, lineTotals, CartItemFlags.Companion.gwpOffer(offer));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract for readFromParcel and the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.parent_id);
        dest.writeString(this.product_id);
        dest.writeString(this.extra_item_id);
        dest.writeInt(this.qty);
        dest.writeTypedList(this.line_totals);
        dest.writeStringList(this.selected_options);
        // Here flags is the int parameter, not the field; it passes the parcel's write flags on to
        // the nested CartItemFlags.
        dest.writeParcelable(this.flags, flags);
    }

    /**
     * Overwrites this instance field by field, in the order writeToParcel wrote them.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.parent_id = source.readString();
        this.product_id = source.readString();
        this.extra_item_id = source.readString();
        this.qty = source.readInt();
        // Builds a new list through CartOfferTotal.CREATOR, replacing the previous list rather
        // than filling it.
        this.line_totals = source.createTypedArrayList(CartOfferTotal.CREATOR);
        this.selected_options = source.createStringArrayList();
        this.flags = source.readParcelable(CartItemFlags.class.getClassLoader());
    }

    /**
     * Reads the same order as readFromParcel; CREATOR uses it to build new instances.
     */
    protected CartOfferItem(Parcel in) {
        this.id = in.readString();
        this.parent_id = in.readString();
        this.product_id = in.readString();
        this.extra_item_id = in.readString();
        this.qty = in.readInt();
        this.line_totals = in.createTypedArrayList(CartOfferTotal.CREATOR);
        this.selected_options = in.createStringArrayList();
        this.flags = in.readParcelable(CartItemFlags.class.getClassLoader());
    }

    public static final Creator<CartOfferItem> CREATOR = new Creator<CartOfferItem>() {
        @Override
        public CartOfferItem createFromParcel(Parcel source) {
            return new CartOfferItem(source);
        }

        @Override
        public CartOfferItem[] newArray(int size) {
            return new CartOfferItem[size];
        }
    };
}

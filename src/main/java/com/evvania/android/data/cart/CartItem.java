/*
 * Represents one cart line parsed by Gson, holding prices as integers that are converted through
 * PriceFormatUtils when read, an optional flags object that drives the stock, pre-order, editable
 * and gift checks, and nested extra items. Many getters turn null or empty strings and lists into
 * "" or a fresh empty list. Two factories build items from a panty recommendation or from a
 * gift-with-purchase offer. The Parcelable part writes and reads the fields in one fixed order,
 * and both sides must stay in step.
 */
package com.evvania.android.data.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.offer.Offer;
import com.evvania.android.util.NumberUtils;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartItem implements Parcelable
{
    /**
     * Cart matches this against offer item cart item ids; extra items are looked up by position,
     * not by this id.
     */
    private String id;
    private String product_id;
    private String name;

    private int quantity;
    /**
     * Stored as integers as sent; getRegularPrice and getVIPPrice convert them with
     * PriceFormatUtils.getPriceInDollars.
     */
    private int original_price;
    private int catalog_price;

    private ArrayList<CartItemOption> selected_options;

    private CartItemFlags flags;

    private String type;
    private String color;
    private String size_chart_type;
    private String permalink;
    private String amid;
    private String brand;
    private String body_type;

    /**
     * Mapped from the JSON key "class", which can't be used as a Java field name.
     */
    @SerializedName("class") private String category;
    private ArrayList<CartItem> extra_items;
    private List<Integer> category_ids;
    /**
     * Set by Cart.getItems from the offer groups and not written to the Parcel, so it reads as ""
     * after unparcelling until getItems runs again.
     */
    private String offerId;
    private String lifestyle;

    @SerializedName("estimated_dispatch_date")
    private String estimatedDispatchDate;

    // Setters --------------------------------------------------------------------------------

    public void setId(String id)
    {
        this.id = id;
    }

    // Getters --------------------------------------------------------------------------------

    public String getId()
    {
        return id;
    }

    public String getProductId()
    {
        return StringUtils.isEmpty(product_id) ? "" : product_id;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public ArrayList<CartItemOption> getOptions()
    {
        // Returned as stored, so it can be null for an item parsed without options.
        return selected_options;
    }

    public String getName()
    {
        return name;
    }

    public CartItemFlags getFlags()
    {
        return flags;
    }

    public boolean isEditable()
    {
        return flags != null && flags.isEditable();
    }

    public boolean isPreorder()
    {
        return flags != null && flags.isPreorder();
    }

    public boolean isInStock()
    {
        // Missing flags mean in stock here, the opposite of the other flag checks, which return
        // false when there are no flags.
        if (flags == null)
        {
            return true; // no flags so it should be always in stock
        }
        return flags.getInStock();
    }

    /**
     * Like the other flag checks, an item with no flags is not active.
     */
    public boolean isActive()
    {
        return flags != null && flags.isActive();
    }

    public float getRegularPrice()
    {
        return PriceFormatUtils.getPriceInDollars(original_price);
    }

    public float getVIPPrice()
    {
        return PriceFormatUtils.getPriceInDollars(catalog_price);
    }

    public String getColor()
    {
        return color;
    }

    public String getPermalink()
    {
        return permalink;
    }

    // Setters --------------------------------------------------------------------------------

    public void setProductId(String productId) { this.product_id = productId; }
    public void setAmid(String amid) { this.amid = amid; }
    public void setName(String name) { this.name = name; }
    public void setCatalogPrice(int catalogPrice) {  this.catalog_price = catalogPrice; }
    public void setOriginalPrice(int originalPrice) {  this.original_price = originalPrice; }
    public void setOfferId(String offerId) {this.offerId = offerId;}
    public String getOfferId()
    {
        return StringUtils.isEmpty(offerId) ? "" : offerId;
    }
    public String getLifestyle() { return StringUtils.isEmpty(lifestyle) ? "" : lifestyle; }

    public ArrayList<CartItem> getExtraItems()
    {
        // A fresh empty list when extras are absent, so items added to it are not kept.
        return CollectionUtils.isEmpty(extra_items) ? new ArrayList<>() : extra_items;
    }

    // ---------------------------------------------------------------------------------------

    public static CartItem buildCartItemFrom(PantyRecommendation pantyRecommendation)
    {
        // Regular and VIP price get the same value, both converted with getPriceInCents. Id, flags
        // and category stay null, so the item reads as in stock, not a gift card and not a
        // pre-order.
        CartItem item = new CartItem();
        item.setProductId(pantyRecommendation.getId());
        item.setName(pantyRecommendation.getNameAndSize());
        item.setAmid(pantyRecommendation.getAmid());
        item.setQuantity(1);
        item.setOriginalPrice(PriceFormatUtils.getPriceInCents(pantyRecommendation.getPrice()));
        item.setCatalogPrice(PriceFormatUtils.getPriceInCents(pantyRecommendation.getPrice()));

        return item;
    }

    public static CartItem giftWithPurchaseItem(Offer offer)
    {
        // Only name, amid and quantity are set; prices stay 0 and there are no flags, so the item
        // reads as in stock.
        CartItem item = new CartItem();
        item.setName(offer.name());
        item.setAmid(offer.giftWithPurchaseAmid());
        item.setQuantity(1);

        return item;
    }

    public String getType()
    {
        return type;
    }

    public String getAmid()
    {
        return StringUtils.isEmpty(amid) ? "" : amid;
    }

    public String getBrand()
    {
        return StringUtils.isEmpty(brand) ? "" : brand;
    }

    public String getBodyType()
    {
        return StringUtils.isEmpty(body_type) ? "" : body_type;
    }

    public String getCategory()
    {
        return StringUtils.isEmpty(category) ? "" : category;
    }

    public boolean isGiftCard()
    {
        // Matches only the exact category "e-giftcard"; a missing category becomes "" and is not a
        // gift card.
        return "e-giftcard".equals(getCategory());
    }

    public boolean isPreOrder()
    {
         return flags != null && flags.isPreorder();
    }

    /**
     * @param id the extra item position in the list
     * @return the specified extra item or null
     */
    public CartItem getExtraItem(String id)
    {
        // The id is a position in the extras list: with three extras, "1" returns the second and
        // "3" returns null. An empty id, or one NumberUtils.isNumber rejects, returns null.
        CartItem item = null;
        if (!StringUtils.isEmpty(id) && NumberUtils.isNumber(id))
        {
            int itemId = Integer.parseInt(id);
            if (getExtraItems().size() > itemId)
            {
                item = getExtraItems().get(itemId);
            }
        }

        return item;
    }

    public List<Integer> getCategoryIds()
    {
        return CollectionUtils.isEmpty(category_ids) ? new ArrayList<>() : category_ids;
    }

    public boolean isSurpriseGiftWithPurchase()
    {
        return flags != null && flags.isSurpriseGiftWithPurchase();
    }

    public String getAvailabilityDate() {
        // Returns the dispatch date string as sent, or ""; Cart.preorderItemAvailabilityDate
        // returns it for the first pre-order item.
        return !StringUtils.isEmpty(estimatedDispatchDate) ? estimatedDispatchDate : "";
    }

    @Override
    public String toString()
    {
        return "CartItem{" +
                "id='" + id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", name='" + name + '\'' +
                ", quantity=" + quantity +
                ", original_price=" + original_price +
                ", catalog_price=" + catalog_price +
                ", selected_options=" + selected_options +
                ", flags=" + flags +
                ", type='" + type + '\'' +
                ", color='" + color + '\'' +
                ", size_chart_type='" + size_chart_type + '\'' +
                ", permalink='" + permalink + '\'' +
                ", amid='" + amid + '\'' +
                ", brand='" + brand + '\'' +
                ", body_type='" + body_type + '\'' +
                ", category='" + category + '\'' +
                ", extra_items=" + extra_items + '\'' +
                ", lifestyle=" + lifestyle + '\'' +
                ", estimated_dispatch_date=" + estimatedDispatchDate + '\'' +
                '}';
    }

    // ---------------------------------------------------------------------------------------

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match, field for field, the read order in the Parcel constructor,
        // so a new field has to go in at the same place on both sides.
        dest.writeString(this.id);
        dest.writeString(this.product_id);
        dest.writeString(this.name);
        dest.writeInt(this.quantity);
        dest.writeInt(this.original_price);
        dest.writeInt(this.catalog_price);
        dest.writeList(this.selected_options);
        // The int parameter named flags hides the field, so this.flags is the item's flags object
        // while flags is the Parcelable write-flags value.
        dest.writeParcelable(this.flags, flags);
        dest.writeString(this.type);
        dest.writeString(this.color);
        dest.writeString(this.size_chart_type);
        dest.writeString(this.permalink);
        dest.writeString(this.amid);
        dest.writeString(this.brand);
        dest.writeString(this.body_type);
        dest.writeString(this.category);
        dest.writeList(this.extra_items);
        dest.writeList(this.category_ids);
        dest.writeString(this.lifestyle);
        dest.writeString(this.estimatedDispatchDate);
    }

    public CartItem()
    {
    }

    protected CartItem(Parcel in)
    {
        this.id = in.readString();
        this.product_id = in.readString();
        this.name = in.readString();
        this.quantity = in.readInt();
        this.original_price = in.readInt();
        this.catalog_price = in.readInt();
        // readList fills an existing list, so each list is created just before it is read.
        this.selected_options = new ArrayList<>();
        in.readList(this.selected_options, CartItemOption.class.getClassLoader());
        this.flags = in.readParcelable(CartItemFlags.class.getClassLoader());
        this.type = in.readString();
        this.color = in.readString();
        this.size_chart_type = in.readString();
        this.permalink = in.readString();
        this.amid = in.readString();
        this.brand = in.readString();
        this.body_type = in.readString();
        this.category = in.readString();
        this.extra_items = new ArrayList<>();
        in.readList(this.extra_items, CartItem.class.getClassLoader());
        this.category_ids = new ArrayList<>();
        in.readList(this.category_ids, CartItem.class.getClassLoader());
        this.lifestyle = in.readString();
        this.estimatedDispatchDate = in.readString();
    }

    /**
     * Android calls this to rebuild single items and arrays of items from a Parcel.
     */
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>()
    {
        @Override
        public CartItem createFromParcel(Parcel source)
        {
            return new CartItem(source);
        }

        @Override
        public CartItem[] newArray(int size)
        {
            return new CartItem[size];
        }
    };
}

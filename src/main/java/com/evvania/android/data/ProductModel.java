/*
 * Product record for the catalog, filled by Gson from JSON or built from identifiers alone through
 * the static builders, and passed between Android components as a Parcelable. Accessors cover
 * absent data with empty lists, arrays or reviews or a zero price, so callers rarely need null
 * checks. Labels supply the social and scarcity texts and the low-stock flag. Equality and hashing
 * use only id and amid, so a stub built from a cart item equals the fully loaded product with the
 * same identifiers; hasAllInfo tells the two apart by whether options was filled.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.data.cart.CartItem;
import com.evvania.android.data.promotion.CatalogPromoRef;
import com.evvania.android.data.promotions.Promotion;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ProductModel implements Parcelable {
    /**
     * Value of type that marks a gift card; the comparison is exact and case-sensitive.
     */
    private static final String TYPE_GIFTCARD = "giftcard";

    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override public ProductModel createFromParcel(Parcel source) { return new ProductModel(source); }
        @Override public ProductModel[] newArray(int size) { return new ProductModel[size]; }
    };

    private String id;
    public int reviews_count;
    public int gallery_count;
    public String filtered_size;
    public String name;
    public String[] details;
    public String description;
    public String image;
    public String chart_size;
    public String link;
    public String category_name;
    public String list_name;
    public String size_chart_type;
    public boolean hide_sister_colors;
    public boolean is_new;

    private boolean liked;

    /**
     * Gson reads either JSON key "related_products" or "related" into this field and writes
     * "related_products" when serializing.
     */
    @SerializedName(value = "related_products", alternate = "related")
    public ArrayList<RelatedProductModel> related_products;

    public ArrayList<ProductOption> options;
    public ProductReviews reviews;
    public Pricing pricing;
    public String color;
    public String type;
    public String permalink;
    public int position_in_list;

    private int[] category_ids;

    private ArrayList<Promotion> prices;
    private MetaInfo meta_info;

    private String amid;
    private boolean in_stock;
    private boolean is_active;
    private String category;
    private String tab_level_text;
    private String internal_name;
    private String legacy_name;

    private ArrayList<ProductLabel> labels;

    /**
     * Non-null defaults let builder stubs, and Gson-made instances whose JSON omits these keys, be
     * read without null checks; options is left null, which hasAllInfo reports as incomplete.
     */
    protected ProductModel() {
        this.gallery_count = 1;
        this.related_products = new ArrayList<>();
        this.pricing = new Pricing();
        this.reviews = new ProductReviews();
        this.prices = new ArrayList<>();
        this.meta_info = new MetaInfo();
        this.labels = new ArrayList<>();
    }

    /**
     * Stub that carries only amid; id and name stay null, so isValid and hasAllInfo both return
     * false until full data replaces it.
     */
    public static ProductModel buildFromAmid(String amid) {
        ProductModel product = new ProductModel();
        product.amid = amid;
        return product;
    }

    /**
     * Stub keyed only by permalink; because id and amid are both null, equals treats any two such
     * stubs as equal.
     */
    public static ProductModel fromPermalink(String permalink) {
        ProductModel product = new ProductModel();
        product.permalink = permalink;
        return product;
    }

    /**
     * Copies the three identifiers a cart line knows, so the result equals the catalog product
     * with the same id and amid.
     */
    public static ProductModel buildFromCartItem(CartItem cartItem) {
        ProductModel product = new ProductModel();
        product.id = cartItem.getProductId();
        product.amid = cartItem.getAmid();
        product.permalink = cartItem.getPermalink();
        return product;
    }

    /**
     * list_name gets the literal "search results"; no other builder sets a list name.
     */
    public static ProductModel buildFromSearchProduct(SearchProductModel searchProduct) {
        ProductModel product = new ProductModel();
        product.id = searchProduct.getId();
        product.amid = searchProduct.getAmid();
        product.list_name = "search results";
        return product;
    }

    /**
     * Keeps the related product's title as name and the caller's size in filtered_size; with id
     * and name both set, isValid can pass.
     */
    public static ProductModel buildFromRelatedProduct(RelatedProductModel related, String size) {
        ProductModel product = new ProductModel();
        product.id = related.getId();
        product.amid = related.getAmid();
        product.name = related.getTitle();
        product.filtered_size = size;
        return product;
    }

    public boolean hasRelatedProducts() {
        return !CollectionUtils.isEmpty(related_products);
    }

    /**
     * Related items show only when the list is non-empty and hide_sister_colors is false.
     */
    public boolean canDisplayRelatedProducts() {
        return hasRelatedProducts() && !hide_sister_colors;
    }

    /**
     * Linear scan that uses no instance state; a null array gives false, and duplicates make no
     * difference because the first hit returns.
     */
    public boolean contains(int[] values, int key) {
        if (values == null) return false;
        for (int value : values) {
            if (value == key) return true;
        }
        return false;
    }

    public boolean isGiftCard() {
        return TYPE_GIFTCARD.equals(type);
    }

    /**
     * Every type except gift card shows reviews, including a null type.
     */
    public boolean canDisplayReviews() {
        return !isGiftCard();
    }

    /**
     * Returns the pricing object's own list, so changes to it reach the product; otherwise returns
     * a new empty list, and changes to that are lost.
     */
    public ArrayList<CatalogPromoRef> getCatalogPromos() {
        if (pricing != null && pricing.catalog_promos != null) {
            return pricing.catalog_promos;
        }

        return new ArrayList<>();
    }

    public void setPrices(ArrayList<Promotion> promotions) {
        prices = promotions;
    }

    public ArrayList<Promotion> getPrices() { return prices; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the parcel layout that ProductModel(Parcel) reads back field by field; a
     * field added here must be read at the same position there, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.reviews_count);
        dest.writeInt(this.gallery_count);
        dest.writeString(this.filtered_size);
        dest.writeString(this.name);
        dest.writeStringArray(this.details);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.chart_size);
        dest.writeString(this.link);
        dest.writeString(this.category_name);
        dest.writeString(this.list_name);
        dest.writeString(this.size_chart_type);
        dest.writeByte(this.hide_sister_colors ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        dest.writeInt(this.liked ? 1 : 0);
        dest.writeTypedList(this.related_products);
        dest.writeTypedList(this.options);
        dest.writeParcelable(this.reviews, flags);
        dest.writeParcelable(this.pricing, flags);
        dest.writeString(this.color);
        dest.writeString(this.type);
        dest.writeString(this.permalink);
        dest.writeInt(this.position_in_list);
        dest.writeIntArray(this.category_ids);
        dest.writeTypedList(this.prices);
        dest.writeParcelable(this.meta_info, flags);
        dest.writeString(this.amid);
        dest.writeInt(this.in_stock ? 1 : 0);
        dest.writeInt(this.is_active ? 1 : 0);
        dest.writeString(this.category);
        dest.writeString(this.tab_level_text);
        dest.writeTypedList(this.labels);
        dest.writeString(this.internal_name);
        dest.writeString(this.legacy_name);
    }

    /**
     * Reads fields in the order writeToParcel writes them; a list or parcelable written as null
     * comes back null, so the no-arg constructor's defaults do not apply here.
     */
    protected ProductModel(Parcel in) {
        this.gallery_count = 1;
        this.id = in.readString();
        this.reviews_count = in.readInt();
        this.gallery_count = in.readInt();
        this.filtered_size = in.readString();
        this.name = in.readString();
        this.details = in.createStringArray();
        this.description = in.readString();
        this.image = in.readString();
        this.chart_size = in.readString();
        this.link = in.readString();
        this.category_name = in.readString();
        this.list_name = in.readString();
        this.size_chart_type = in.readString();
        this.hide_sister_colors = in.readByte() != 0;
        this.is_new = in.readByte() != 0;
        this.liked = in.readByte() != 0;
        this.related_products = in.createTypedArrayList(RelatedProductModel.CREATOR);
        this.options = in.createTypedArrayList(ProductOption.CREATOR);
        this.reviews = in.readParcelable(ProductReviews.class.getClassLoader());
        this.pricing = in.readParcelable(Pricing.class.getClassLoader());
        this.color = in.readString();
        this.type = in.readString();
        this.permalink = in.readString();
        this.position_in_list = in.readInt();
        this.category_ids = in.createIntArray();
        this.prices = in.createTypedArrayList(Promotion.CREATOR);
        this.meta_info = in.readParcelable(MetaInfo.class.getClassLoader());
        this.amid = in.readString();
        this.in_stock = in.readByte() != 0;
        this.is_active = in.readByte() != 0;
        this.category = in.readString();
        this.tab_level_text = in.readString();
        this.labels = in.createTypedArrayList(ProductLabel.CREATOR);
        this.internal_name = in.readString();
        this.legacy_name = in.readString();
    }

    /**
     * A missing array becomes a fresh zero-length one rather than null.
     */
    public int[] getCategoryIds() {
        return category_ids != null ? category_ids : new int[0];
    }

    /**
     * Creates and stores a MetaInfo when none is present, for example after unparceling a null
     * one, so later calls return the same instance.
     */
    public MetaInfo getMetaInfo() {
        if (meta_info == null) meta_info = new MetaInfo();
        return meta_info;
    }

    public String getId() {
        return id;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getAmid() {
        return amid;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Tests only options: builder stubs leave it null and report false, while any non-null list,
     * even an empty one, reports true.
     */
    public boolean hasAllInfo() {
        return options != null;
    }

    /**
     * Returns the field itself when it has entries, so edits reach the product; when it is null or
     * empty, a new list is returned instead.
     */
    public ArrayList<ProductOption> getOptions() {
        return CollectionUtils.isEmpty(options) ? new ArrayList<>() : options;
    }

    /**
     * Lists only some fields; is_active, tab_level_text, labels, internal_name and legacy_name are
     * left out, and pricing is printed as "price".
     */
    @Override
    public String toString() {
        return "ProductModel{" +
                "id='" + id + '\'' +
                ", reviews_count=" + reviews_count +
                ", gallery_count=" + gallery_count +
                ", filtered_size='" + filtered_size + '\'' +
                ", name='" + name + '\'' +
                ", details='" + Arrays.toString(details) + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", chart_size='" + chart_size + '\'' +
                ", link='" + link + '\'' +
                ", category_name='" + category_name + '\'' +
                ", list_name='" + list_name + '\'' +
                ", size_chart_type='" + size_chart_type + '\'' +
                ", hide_sister_colors=" + hide_sister_colors +
                ", is_new=" + is_new +
                ", liked=" + liked +
                ", related_products=" + related_products +
                ", options=" + options +
                ", reviews=" + reviews +
                ", price=" + pricing +
                ", color='" + color + '\'' +
                ", type='" + type + '\'' +
                ", permalink='" + permalink + '\'' +
                ", position_in_list=" + position_in_list +
                ", category_ids=" + Arrays.toString(category_ids) +
                ", prices=" + prices +
                ", meta_info=" + meta_info +
                ", amid='" + amid + '\'' +
                ", inStock=" + in_stock +
                ", category=" + category +
                '}';
    }

    /**
     * Requires the exact class, so instances of a subclass never equal a ProductModel; two stubs
     * whose id and amid are both null compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ProductModel.class != o.getClass()) return false;
        ProductModel product = (ProductModel) o;
        return Objects.equals(id, product.id) && Objects.equals(amid, product.amid);
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the two consistent in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, amid);
    }

    /**
     * The fallback is a new empty ProductReviews on every call and is not stored, so writes to it
     * are lost; rating and review count then read as 0.
     */
    public ProductReviews getReviews() {
        return reviews != null ? reviews : new ProductReviews();
    }

    public int getNumberOfReviews() {
        return getReviews().total_reviews;
    }

    /**
     * Zero when pricing is null; otherwise Pricing supplies the value.
     */
    public float getRegularPrice() {
        return pricing != null ? pricing.getRegularPrice() : 0;
    }

    public float getRating() {
        return getReviews().average_score;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Both id and name must be non-empty, so stubs from every builder except
     * buildFromRelatedProduct fail until a name is set.
     */
    public boolean isValid() {
        return !StringUtils.isEmpty(id) && !StringUtils.isEmpty(name);
    }

    public String getSpecificity() {
        return tab_level_text;
    }

    /**
     * Returns the text of the first label whose type is "social", or an empty string when no label
     * matches.
     */
    public String getSocialLabel() {
        for (ProductLabel label: labels) {
            if ("social".equals(label.getType())) return label.getLabel();
        }
        return "";
    }

    /**
     * Same search as getSocialLabel, using the type "scarcity".
     */
    public String getScarcityLabel() {
        for (ProductLabel label: labels) {
            if ("scarcity".equals(label.getType())) return label.getLabel();
        }
        return "";
    }

    public String getDescription() {
        return description;
    }

    /**
     * Joins the detail lines with newlines, so {"a", "b"} becomes "a\nb"; null gives an empty
     * string.
     */
    public String getDetails() {
        return details != null ? TextUtils.join("\n", details) : "";
    }

    public ArrayList<ProductLabel> getLabels() {
        return labels;
    }

    public boolean hasPermalink() {
        return !StringUtils.isEmpty(permalink);
    }

    public boolean hasAmid() {
        return !StringUtils.isEmpty(amid);
    }

    /**
     * True as soon as any label reports low stock; an empty label list gives false.
     */
    public boolean isLowInStock() {
        for (ProductLabel label : labels) {
            if (label.isLowInStock()) return true;
        }
        return false;
    }

    public String getInternalName() {
        return internal_name;
    }

    public String getLegacyName() {
        return legacy_name;
    }
}

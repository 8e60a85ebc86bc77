/*
 * Holds one catalog product, filled from JSON through Gson or rebuilt from a Parcel, and exposes
 * it through getters that mostly turn null or empty values into empty strings, empty lists or
 * defaults. The Parcel constructor and writeToParcel must visit the same fields in the same
 * sequence, since a Parcel carries no field names. Label queries scan the labels list for the
 * first match by type. Equality rests only on id and amid, so instances differing elsewhere still
 * compare equal.
 */
package com.evvania.android.data.catalog.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.data.Pricing;
import com.evvania.android.data.RelatedProductModel;
import com.evvania.android.data.promotion.CatalogPromoRef;
import com.evvania.android.data.promotion.Promotion;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Represents a product of the catalog, gift cards included.
 */
@SuppressWarnings({ "WeakerAccess", "unused" })
public class ProductModel implements Parcelable {

	// isGiftCard compares type against this exactly, so a differently cased value does not match.
	private static final String TYPE_GIFTCARD = "giftcard";

	public String type;
	private String brand;
	// Gson accepts either JSON key "related_products" or "related" for this list.
	@SerializedName(value="related_products", alternate = "related")
	private ArrayList<RelatedProductModel> related_products = new ArrayList<>();
	private String id;
	public int reviews_count;
	public String description;
	private String body_type;
	private boolean in_stock;
	private String permalink;
	private String name;
	private String color;
	public int position_in_list;
	// Starts at 1 rather than 0; the Parcel constructor overwrites it with the written value.
	public int gallery_count = 1;
	public String[] details;

	public boolean hide_sister_colors;

	public boolean is_new;

	private boolean liked;
	public String filtered_size;

	private ArrayList<ProductOption> options;
	public ProductReviews reviews = new ProductReviews();
	public Pricing pricing = new Pricing();

	public String category_name;
	public String list_name;

	private int[] category_ids;
	private ArrayList<Promotion> prices = new ArrayList<>();
	private String amid;
	private String category;
	private String tab_level_text;
	private ArrayList<ProductLabel> labels = new ArrayList<>();
	private String internal_name;
	private String legacy_name;
	private ArrayList<ProductImageUrl> gallery;
	private String[] sizes;
	private String[] sustainability;

	protected ProductModel() {
	}

	// Reads fields in exactly the sequence writeToParcel writes them; a new field must go at the
	// same position in both methods, or every later read picks up the wrong data.
	protected ProductModel(Parcel in) {
		id = in.readString();
		reviews_count = in.readInt();
		gallery_count = in.readInt();
		filtered_size = in.readString();
		name = in.readString();
		details = in.createStringArray();
		description = in.readString();
		category_name = in.readString();
		list_name = in.readString();
		hide_sister_colors = in.readByte() != 0;
		is_new = in.readByte() != 0;
		liked = in.readByte() != 0;
		// createTypedArrayList returns null when a null list was written, so fields with
		// initializers can still end up null after unparcelling.
		related_products = in.createTypedArrayList(RelatedProductModel.CREATOR);
		options = in.createTypedArrayList(ProductOption.CREATOR);
		reviews = in.readParcelable(ProductReviews.class.getClassLoader());
		pricing = in.readParcelable(Pricing.class.getClassLoader());
		color = in.readString();
		type = in.readString();
		permalink = in.readString();
		position_in_list = in.readInt();
		category_ids = in.createIntArray();
		prices = in.createTypedArrayList(Promotion.CREATOR);
		amid = in.readString();
		in_stock = in.readByte() != 0;
		category = in.readString();
		tab_level_text = in.readString();
		labels = in.createTypedArrayList(ProductLabel.CREATOR);
		internal_name = in.readString();
		legacy_name = in.readString();
		gallery = in.createTypedArrayList(ProductImageUrl.CREATOR);
		brand = in.readString();
		body_type = in.readString();
		sizes = in.createStringArray();
		sustainability = in.createStringArray();
	}

	public boolean hasRelatedProducts() {
		return !CollectionUtils.isEmpty(related_products);
	}

	// Related products are shown only when some exist and hide_sister_colors is false;
	// setHideSisterColors can switch them off later.
	public boolean displayRelatedProducts() {
		return hasRelatedProducts() && !hide_sister_colors;
	}

	// Searches only the array passed in, which shadows the field of the same name; a null array
	// gives false. Example: contains({4, 9}, 9) is true, contains({4, 9}, 5) is false.
	public boolean contains(int[] category_ids, int category_id) {
		if (category_ids == null) {
			return false;
		}
		for (int id : category_ids) {
			if (id == category_id) {
				return true;
			}
		}
		return false;
	}

	public boolean isGiftCard() {
		return TYPE_GIFTCARD.equals(type);
	}

	// Hands back pricing's own list, so changes to it reach pricing; when pricing or its list is
	// null a fresh empty list comes back and additions to it are not kept.
	public ArrayList<CatalogPromoRef> getCatalogPromos() {
		if (pricing != null && pricing.catalog_promos != null) {
			return pricing.catalog_promos;
		}
		return new ArrayList<>();
	}

	public void setPrices( ArrayList<Promotion> prices ) {
		this.prices = prices;
	}

	public ArrayList<Promotion> getPrices() {
		return prices;
	}

	// This sequence is the only layout the Parcel constructor knows; reordering a line makes the
	// constructor read later fields from the wrong positions.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(reviews_count);
		dest.writeInt(gallery_count);
		dest.writeString(filtered_size);
		dest.writeString(name);
		dest.writeStringArray(details);
		dest.writeString(description);
		dest.writeString(category_name);
		dest.writeString(list_name);
		dest.writeByte((byte) (hide_sister_colors ? 1 : 0));
		dest.writeByte((byte) (is_new ? 1 : 0));
		dest.writeInt(liked ? 1 : 0);
		dest.writeTypedList(related_products);
		dest.writeTypedList(options);
		dest.writeParcelable(reviews, flags);
		dest.writeParcelable(pricing, flags);
		dest.writeString(color);
		dest.writeString(type);
		dest.writeString(permalink);
		dest.writeInt(position_in_list);
		dest.writeIntArray(category_ids);
		dest.writeTypedList(prices);
		dest.writeString(amid);
		dest.writeInt(in_stock ? 1 : 0);
		dest.writeString(category);
		dest.writeString(tab_level_text);
		dest.writeTypedList(labels);
		dest.writeString(internal_name);
		dest.writeString(legacy_name);
		dest.writeTypedList(gallery);
		dest.writeString(brand);
		dest.writeString(body_type);
		dest.writeStringArray(sizes);
		dest.writeStringArray(sustainability);
	}

	// A null field yields a new zero-length array so callers can loop without a null check;
	// otherwise the stored array itself is returned, not a copy.
	public int[] getCategoryIds() {
		return category_ids == null ? new int[] {} : category_ids;
	}

	public String getId() {
		return id;
	}

	// Gives "" instead of a value StringUtils.isEmpty reports as empty; hasPermalink applies the
	// same test.
	public String getPermalink() {
		return StringUtils.isEmpty(permalink) ? "" : permalink;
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

	// When options is null or empty a new list is returned, so items added to it are not stored;
	// otherwise the stored list itself comes back.
	public ArrayList<ProductOption> getOptions() {
		return CollectionUtils.isEmpty(options) ? new ArrayList<>() : options;
	}

	public void setHideSisterColors(boolean hide_sister_colors) {
		this.hide_sister_colors = hide_sister_colors;
	}

	public boolean inStock() {
		return in_stock;
	}

	@Override
	public String toString() {
		return "ProductModel{" +
				"id='" + id + '\'' +
				", reviews_count=" + reviews_count +
				", gallery_count=" + gallery_count +
				", filtered_size='" + filtered_size + '\'' +
				", name='" + name + '\'' +
				", details=" + Arrays.toString(details) +
				", description='" + description + '\'' +
				", category_name='" + category_name + '\'' +
				", list_name='" + list_name + '\'' +
				", hide_sister_colors=" + hide_sister_colors +
				", is_new=" + is_new +
				", liked=" + liked +
				", related_products=" + related_products +
				", options=" + options +
				", reviews=" + reviews +
				", pricing=" + pricing +
				", color='" + color + '\'' +
				", type='" + type + '\'' +
				", permalink='" + permalink + '\'' +
				", position_in_list=" + position_in_list +
				", category_ids=" + Arrays.toString(category_ids) +
				", prices=" + prices +
				", amid='" + amid + '\'' +
				", in_stock=" + in_stock +
				", category='" + category + '\'' +
				", tab_level_text='" + tab_level_text + '\'' +
				", labels=" + labels +
				", internal_name='" + internal_name + '\'' +
				", legacy_name='" + legacy_name + '\'' +
				", gallery=" + gallery +
				'}';
	}

	// Only id and amid decide equality, and hashCode hashes the same two fields so the two methods
	// agree; two null ids with equal amid still count as equal through Objects.equals.
	@Override
	public boolean equals( Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ProductModel that = (ProductModel) o;
		return Objects.equals(id, that.id) &&
				Objects.equals(amid, that.amid);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, amid);
	}

	// A null reviews yields a fresh ProductReviews, so getNumberOfReviews and getRating read its
	// defaults instead of failing.
	public ProductReviews getReviews() {
		return reviews == null ? new ProductReviews() : reviews;
	}

	public int getNumberOfReviews() {
		return getReviews().total_reviews;
	}

	public float getRegularPrice() {
		return pricing == null ? 0 : pricing.getRegularPrice();
	}

	public float getRating() {
		return getReviews().average_score;
	}

	public String getCategory() {
		return StringUtils.isEmpty(category) ? "" : category;
	}

	// Valid only when both id and name are non-empty by StringUtils.isEmpty; no other field is
	// checked.
	public boolean isValid() {
		return !StringUtils.isEmpty(id) && !StringUtils.isEmpty(name);
	}

	public String getSpecificity() {
		return tab_level_text;
	}

	// Returns the label text of the first entry whose type is exactly "social", or "" when none
	// matches; later matches are ignored.
	public String getSocialLabel() {
		for (ProductLabel label : labels) {
			if ("social".equals(label.getType())) {
				return label.getLabel();
			}
		}

		return "";
	}

	// Same first-match scan as getSocialLabel, keyed on type "scarcity".
	public String getScarcityLabel() {
		for (ProductLabel label : labels) {
			if ("scarcity".equals(label.getType())) {
				return label.getLabel();
			}
		}

		return "";
	}

	public String getDescription() {
		return StringUtils.isEmpty(description) ? "" : description;
	}

	// Joins the detail lines with newlines, e.g. {"Cotton", "Machine wash"} becomes
	// "Cotton\nMachine wash"; a null array gives "".
	public String getDetails() {
		return details == null ? "" : TextUtils.join("\n", details);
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

	// True as soon as any label reports isLowInStock; an empty list gives false.
	public boolean isLowInStock() {
		for (ProductLabel label : labels) {
			if (label.isLowInStock()) {
				return true;
			}
		}
		return false;
	}

	public String getInternalName() {
		return internal_name;
	}

	public String getLegacyName() {
		return legacy_name;
	}

	public ArrayList<ProductImageUrl> getGallery() {
		return CollectionUtils.isEmpty(gallery) ? new ArrayList<>() : gallery;
	}

	// Takes the url of the first gallery entry, or "" when the gallery is null or empty; a null
	// url in that entry comes through as null.
	public String getThumbnail() {
		return CollectionUtils.isEmpty(gallery) ? "" : gallery.get(0).getUrl();
	}

	public void setAmid(String amid) {
		this.amid = amid;
	}

	public void setPermalink(String permalink) {
		this.permalink = permalink;
	}

	// Discards any existing gallery and replaces it with a one-item list, so getThumbnail then
	// returns this url.
	public void addImageInGallery(String newImageUrl) {
		this.gallery = new ArrayList<>();
		this.gallery.add(new ProductImageUrl(newImageUrl));
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBrand() {
		return StringUtils.isEmpty(brand) ? "" : brand;
	}

	public String getBodyType() {
		return StringUtils.isEmpty(body_type) ? "" : body_type;
	}

	public String getColor() {
		return StringUtils.isEmpty(color) ? "" : color;
	}

	// Copies the array before wrapping it, so the stored sizes cannot change through the result;
	// Arrays.asList gives a fixed-size list whose add and remove throw, while a null field gives
	// an ordinary empty ArrayList.
	public List<String> getSizes() {
		return sizes == null ? new ArrayList<>() : Arrays.asList(sizes.clone());
	}

	// Same copy-and-wrap as getSizes, with the same fixed-size result.
	public List<String> getSustainabilityInfoList() {
		return sustainability == null ? new ArrayList<>() : Arrays.asList(sustainability.clone());
	}

	public List<RelatedProductModel> getRelatedProducts() {
		return related_products;
	}

	public String getName() {
		return StringUtils.isEmpty(name) ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// Android looks up this static field by name to rebuild products from a Parcel.
	public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
		@Override
		public ProductModel createFromParcel(Parcel in) {
			return new ProductModel(in);
		}

		@Override
		public ProductModel[] newArray(int size) {
			return new ProductModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}

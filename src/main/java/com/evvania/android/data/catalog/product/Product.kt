/*
 * Holds one catalog product as Gson reads it, and carries it between Android components as a
 * Parcelable. Every constructor field is nullable. A public getter turns each null into an empty
 * string, an empty list, false or a default object, so callers never handle null themselves.
 * Display values such as thumbnails, labels and prices are computed on each read from the gallery,
 * labels and pricing, never cached. writeToParcel and Creator.createFromParcel must handle the
 * same fields in exactly the same order, because a Parcel has no field names and is read back in
 * sequence.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.util.ImageUtils
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the annotated fields from JSON. Where an alternate key is listed, either key fills
 * the same field, and the reviews field is parsed by ReviewSummaryDeserializer. The unannotated
 * fields from _position onward are set in code through the mutable properties below. Defaults
 * apply only when a value is left out in a Kotlin call, so any field can still be null at run
 * time.
 */
data class Product(
        @SerializedName("id") private val _id: String? = "",
        @SerializedName("name") private val _name: String? = "",
        @SerializedName("details") private val _details: List<String>? = emptyList(),
        @SerializedName("description") private val _description: String? = "",
        @SerializedName("hide_sister_colors") private val _hide_sister_colors: Boolean? = false,
        @SerializedName("is_preorder") private val _isPreorder: Boolean? = false,
        @SerializedName("is_shortsell") private val _isShortSell: Boolean? = false,
        @SerializedName(value = "related", alternate = ["related_products"]) private val _related_products: List<Product>? = emptyList(),
        @SerializedName("options") private val _options: List<ProductOption>? = emptyList(),
        @SerializedName(value = "reviews", alternate = ["review_summary"])
        @JsonAdapter(ReviewSummaryDeserializer::class) private val _reviews: ProductReviews? = ProductReviews(),
        @SerializedName("pricing") private val _pricing: Pricing? = Pricing.build(),
        @SerializedName("color") private val _color: String? = "",
        @SerializedName("permalink") private val _permalink: String? = "",
        @SerializedName("category_ids") private val _category_ids: List<Int>? = emptyList(),
        @SerializedName("amid") private val _amid: String? = "",
        @SerializedName("in_stock") private val _in_stock: Boolean? = true,
        @SerializedName("category") private val _category: String? = "",
        @SerializedName(value = "key_features", alternate = ["tab_level_text"]) private val _key_features: String? = "",
        @SerializedName("labels") private val _labels: List<ProductLabel>? = emptyList(),
        @SerializedName("internal_name") private val _internal_name: String? = "",
        @SerializedName("legacy_name") private val _legacy_name: String? = "",
        @SerializedName("gallery") private val _gallery: List<ProductGalleryItem>? = emptyList(),
        @SerializedName("swatch") private val _swatch: ProductGalleryItem? = null,
        @SerializedName("brand") private val _brand: String? = "",
        @SerializedName("body_type") private val _body_type: String? = "",
        @SerializedName("sustainability") private val _sustainability: List<String>? = emptyList(),
        @SerializedName("lifestyle") private val _lifestyle: String? = "",
        @SerializedName("estimated_dispatch_date") private val _estimatedDispatchDate: String? = "",
        private var _position: Int? = 0,
        private var _prices: List<Price>? = emptyList(),
        private var _preselected_primary_size: String? = "",
        private var _preselected_secondary_size: String? = "",
        private var _is_liked: Boolean? = false,
        private var _category_permalink: String? = "",
        private var _listing_info: AnalyticsListingInfo? = AnalyticsListingInfo.invalid(),
        private var _attribution_token: String? = "",
        private val _is_created_from_related_product: Boolean? = false) : Parcelable {

    val id
        get() = _id ?: ""

    val name
        get() = _name ?: ""

    // Prefixes each entry with a bullet and joins them with newlines, so ["Cotton", "Machine
    // wash"] becomes "• Cotton\n• Machine wash". Both a null list and an empty list give "".
    val details
        get() = _details?.joinToString("\n") { "• $it" } ?: ""

    val description
        get() = _description ?: ""

    val hideSisterColors
        get() = _hide_sister_colors ?: false

    // Each related product is copied with this product's pricing replacing its own. Sister items
    // therefore show the parent's price, whatever pricing their own JSON carried.
    val relatedProducts
        get() = (_related_products ?: emptyList()).map {
            it.copy(_pricing = _pricing)
        }

    val options
        get() = _options ?: emptyList()

    val reviews
        get() = _reviews ?: ProductReviews()

    val color
        get() = _color ?: ""

    val permalink
        get() = _permalink ?: ""

    val categoryIds
        get() = _category_ids ?: emptyList()

    val amid
        get() = _amid ?: ""

    // Unlike the other flags, a missing stock value counts as in stock.
    val inStock
        get() = _in_stock ?: true

    val category
        get() = _category ?: ""

    val keyFeatures
        get() = _key_features ?: ""

    val labels
        get() = _labels ?: emptyList()

    val internalName
        get() = _internal_name ?: ""

    val legacyName
        get() = _legacy_name ?: ""

    val brand
        get() = _brand ?: ""

    val bodyType
        get() = _body_type ?: ""

    val sustainability
        get() = _sustainability ?: emptyList()

    // A null pricing becomes Pricing.build(), so regularPrice and vipPrice always read from some
    // Pricing object.
    private val pricing
        get() = _pricing ?: Pricing.build()

    val isGiftCard
        get() = "e-giftcard" == category

    // A product missing either its id or its name counts as invalid.
    fun isValid() = id.isNotEmpty() && name.isNotEmpty()

    val regularPrice
        get() = pricing.regular

    val vipPrice
        get() = pricing.vip

    // Falls back to the id-based thumbnail when the gallery has no image
    val thumbnail: String
        get() {
            // Only the first IMAGE item is used. If that item has an empty value, the id-based URL
            // is used and later IMAGE items are not tried.
            val value = gallery.firstOrNull {
                it.type == ProductGalleryItem.Type.IMAGE
            }?.value ?: ""
            return if (value.isEmpty()) {
                ImageUtils.getThumbnailImageUrl(id)
            } else {
                ImageUtils.getThumbnailSmallURL(value)
            }
        }

    // Unlike thumbnail, every IMAGE item is mapped, including any with an empty value. The
    // id-based URL appears only when there are no IMAGE items at all, so the list is never empty.
    val imageGallery
        get() = gallery.filter {
            it.type == ProductGalleryItem.Type.IMAGE
        }.map {
            ImageUtils.getThumbnailSmallURL(it.value)
        }.ifEmpty {
            listOf(ImageUtils.getThumbnailImageUrl(id))
        }

    val swatchThumbnailUrl
        get() = _swatch?.value ?: ""

    val numberOfReviews
        get() = reviews.total_reviews

    val rating
        get() = reviews.average_score

    // Related products are shown only when some exist and the hide flag is not set.
    val displayRelatedProducts
        get() = relatedProducts.isNotEmpty() && !hideSisterColors

    fun isLowInStock() = labels.any { it.isLowInStock() }

    val socialLabel: String
        get() = labels.find { "social" == it.type }?.label ?: ""

    val lowInStockLabel: String
        get() = labels.find { "scarcity" == it.type && "low-stock" == it.value }
                ?.label ?: ""

    val limitedEditionLabel: String
        get() = labels.find { "scarcity" == it.type && "limited-edition" == it.value }
                ?.label ?: ""

    // Either of the two novelty values counts as a new arrival, and isNew is true exactly when
    // this finds a label.
    val newArrivalLabel: String
        get() = labels.find {
            "novelty" == it.type && it.value in listOf(
                    "new-style",
                    "new-sister")
        }?.label ?: ""

    val isNew: Boolean
        get() = newArrivalLabel.isNotEmpty()

    // The first scarcity label of any value, or "" when there is none.
    val scarcityLabel: String
        get() = labels.find { "scarcity" == it.type }?.label ?: ""

    val displaySustainableBadge: Boolean
        get() = sustainability.isNotEmpty()

    val preorderLabel: String
        get() = labels.find { "novelty" == it.type && "pre-order" == it.value }
                ?.label ?: ""

    val lifestyle
        get() = _lifestyle ?: ""

    var position
        get() = _position ?: 0
        set(value) { _position = value }

    // Reads _pricing directly, so a null pricing gives an empty list rather than the rules of a
    // default Pricing.
    val priceRules
        get() = _pricing?.rules ?: emptyList()

    // Prices are shown only when the regular price is above zero and the product is not a gift
    // card.
    private val displayPrices
        get() = pricing.regular > 0f && !this.isGiftCard

    // The setter always stores the list, but the getter hides it when displayPrices is false. For
    // a product with a regular price of 0f, prices returns [] even after a non-empty list is
    // assigned.
    var prices
        get() = if (displayPrices) {
            _prices.orEmpty()
        } else {
            emptyList()
        }
        set(value) { _prices = value }

    val preselectedPrimarySize
        get() = _preselected_primary_size ?: ""

    val preselectedSecondarySize
        get() = _preselected_secondary_size ?: ""

    var isLiked
        get() = _is_liked ?: false
        set(value) { _is_liked = value }

    var categoryPermalink
        get() = _category_permalink ?: ""
        set(value) { _category_permalink = value }

    var listingInfo
        get() = _listing_info ?: AnalyticsListingInfo.invalid()
        set(value) { _listing_info = value }

    var attributionToken
        get() = _attribution_token ?: ""
        set(value) { _attribution_token = value }

    val isCreatedFromRelatedProduct
        get() = _is_created_from_related_product ?: false

    val gallery
        get() = _gallery ?: emptyList()

    // Because this reads prices, it is false for gift cards and for zero-priced products, even if
    // an Offer was stored.
    val hasActiveOffer
        get() = prices.any { it is Price.Offer }

    val isPreorder get() = _isPreorder ?: false

    val isShortSell get() = _isShortSell ?: false

    val availabilityDate
        get() = _estimatedDispatchDate ?: ""

    override fun describeContents(): Int = 0

    // For nullable booleans, ints and lists, writes a presence flag first: 0 for null, or 1
    // followed by the value. A list writes its size and then its items. The Creator must read
    // these back in the same order.
    override fun writeToParcel(out: Parcel, flags: Int): Unit = out.run {
        writeString(_id)
        writeString(_name)
        writeStringList(_details)
        writeString(_description)
        if (_hide_sister_colors == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_hide_sister_colors) 1 else 0)
        }
        if (_isPreorder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_isPreorder) 1 else 0)
        }
        if (_isShortSell == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_isShortSell) 1 else 0)
        }
        if (_related_products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Nested products are written with writeToParcel directly, without the class-name
            // header that writeParcelable adds. Reading them back therefore needs Product.CREATOR
            // rather than a class loader.
            writeInt(_related_products.size)
            _related_products.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (_options == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_options.size)
            _options.forEach {
                // Options are written with writeParcelable, which includes the class name. Reading
                // them back needs a class loader, unlike related products, labels and pricing.
                writeParcelable(it, flags)
            }
        }
        // writeParcelable also accepts null, so no separate presence flag is written for reviews,
        // swatch or listing info.
        writeParcelable(_reviews, flags)
        if (_pricing == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Written without a class-name header, so it is read back through Pricing.CREATOR.
            _pricing.writeToParcel(this, flags)
        }
        writeString(_color)
        writeString(_permalink)
        if (_category_ids == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_category_ids.size)
            _category_ids.forEach {
                writeInt(it)
            }
        }
        writeString(_amid)
        if (_in_stock == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_in_stock) 1 else 0)
        }
        writeString(_category)
        writeString(_key_features)
        if (_labels == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_labels.size)
            _labels.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(_internal_name)
        writeString(_legacy_name)
        if (_gallery == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_gallery.size)
            _gallery.forEach {
                writeParcelable(it, flags)
            }
        }
        writeParcelable(_swatch, flags)
        writeString(_brand)
        writeString(_body_type)
        // writeStringList(null) writes -1, which createStringArrayList reads back as null. This
        // keeps a null list separate from an empty one.
        writeStringList(_sustainability)
        writeString(_lifestyle)
        writeString(_estimatedDispatchDate)
        // Copied into a local val because Kotlin cannot smart-cast a mutable property to non-null.
        // The same applies to _prices and _is_liked.
        val currentPosition = _position
        if (currentPosition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentPosition)
        }
        val currentPrices = _prices
        if (currentPrices == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentPrices.size)
            currentPrices.forEach {
                writeParcelable(it, flags)
            }
        }
        writeString(_preselected_primary_size)
        writeString(_preselected_secondary_size)
        val currentIsLiked = _is_liked
        if (currentIsLiked == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (currentIsLiked) 1 else 0)
        }
        writeString(_category_permalink)
        writeParcelable(_listing_info, flags)
        writeString(_attribution_token)
        if (_is_created_from_related_product == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_is_created_from_related_product) 1 else 0)
        }
    }

    // Each named argument consumes the Parcel in write order, not argument order. A field added to
    // the class must be read here at the same position where writeToParcel writes it, or every
    // later field is read wrongly.
    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel) = source.run {
            Product(
                    _id = readString(),
                    _name = readString(),
                    _details = createStringArrayList(),
                    _description = readString(),
                    _hide_sister_colors = readNullableBoolean(),
                    _isPreorder = readNullableBoolean(),
                    _isShortSell = readNullableBoolean(),
                    _related_products = readNullableList(Product.CREATOR),
                    _options = readNullableList(Product::class.java.classLoader),
                    _reviews = readParcelable(Product::class.java.classLoader),
                    _pricing = readNullable(Pricing.CREATOR),
                    _color = readString(),
                    _permalink = readString(),
                    _category_ids = readNullableList(Parcel::readInt),
                    _amid = readString(),
                    _in_stock = readNullableBoolean(),
                    _category = readString(),
                    _key_features = readString(),
                    _labels = readNullableList(ProductLabel.CREATOR),
                    _internal_name = readString(),
                    _legacy_name = readString(),
                    _gallery = readNullableList(Product::class.java.classLoader),
                    _swatch = readParcelable(Product::class.java.classLoader),
                    _brand = readString(),
                    _body_type = readString(),
                    _sustainability = createStringArrayList(),
                    _lifestyle = readString(),
                    _estimatedDispatchDate = readString(),
                    _position = readNullableInt(),
                    _prices = readNullableList(Product::class.java.classLoader),
                    _preselected_primary_size = readString(),
                    _preselected_secondary_size = readString(),
                    _is_liked = readNullableBoolean(),
                    _category_permalink = readString(),
                    _listing_info = readParcelable(Product::class.java.classLoader),
                    _attribution_token = readString(),
                    _is_created_from_related_product = readNullableBoolean()
            )
        }

        /**
         * Gives an array of nulls for the Parcel framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Product?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}

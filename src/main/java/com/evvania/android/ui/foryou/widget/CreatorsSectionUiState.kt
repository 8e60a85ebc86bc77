/*
 * Holds the state of the creators section and round-trips it through a Parcel. Media entries are
 * joined to products by amid to form items. Two getters decide whether media content still needs
 * loading and whether the view-more button shows. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package com.evvania.android.ui.foryou.widget

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.repository.MediaContent
import com.evvania.android.repository.ProductMediaContent

data class CreatorsSectionUiState(
    val title: String = "Get inspired",
    val subtitle: String = "Inspiration for stunning looks, just for you",
    val amids: List<String> = emptyList(),
    val products: List<Product> = emptyList(),
    val listingInfo: AnalyticsListingInfo = AnalyticsListingInfo.forYouCreators(),
    val mediaContentAmids: List<String> = emptyList(),
    private val mediaContent: List<MediaContent> = emptyList(),
    private val contentScale: Float = 0.8f,
    private val displayAsPlaceholder: Boolean = false
) : Parcelable {
    /**
     * Each media entry is paired with the first product whose amid matches, or with null if none
     * does; items keep the order of mediaContent.
     */
    val items = mediaContent.map { content ->
        ProductMediaContent(content, products.firstOrNull { it.amid == content.amid })
    }

    val display = displayAsPlaceholder

    /**
     * True only when some section amid also appears in mediaContentAmids and nothing is loaded
     * yet. For example, amids [a, b] and mediaContentAmids [b, c] with empty mediaContent give
     * true, and once content arrives it becomes false.
     */
    val canLoadMediaContent get() = amids.intersect(mediaContentAmids.toSet()).isNotEmpty() && mediaContent.isEmpty()

    val displayViewMoreButton get() = items.isNotEmpty()

    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        subtitle = parcel.readString()!!,
        amids = parcel.createStringArrayList()!!,
        products = parcel.run {
            // Reads the count written ahead of the products, then that many products; the IntArray
            // only fixes how many reads happen.
            IntArray(readInt()).map { readParcelable<Product>(CreatorsSectionUiState::class.java.classLoader)!! }
        },
        listingInfo = AnalyticsListingInfo.CREATOR.createFromParcel(parcel),
        mediaContentAmids = parcel.createStringArrayList()!!,
        mediaContent = parcel.run {
            IntArray(readInt()).map { MediaContent.CREATOR.createFromParcel(parcel) }
        },
        contentScale = parcel.readFloat(),
        displayAsPlaceholder = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeStringList(amids)
        parcel.writeInt(products.size)
        products.forEach { product -> parcel.writeParcelable(product, flags) }
        listingInfo.writeToParcel(parcel, flags)
        parcel.writeStringList(mediaContentAmids)
        parcel.writeInt(mediaContent.size)
        mediaContent.forEach { content -> content.writeToParcel(parcel, flags) }
        parcel.writeFloat(contentScale)
        parcel.writeInt(if (displayAsPlaceholder) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatorsSectionUiState> {
            override fun createFromParcel(parcel: Parcel) = CreatorsSectionUiState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CreatorsSectionUiState>(size)
        }
    }
}

/*
 * Holds the display and filter settings of one catalog category tab and passes them between
 * Android components as a Parcelable. fromNavigationItem builds an instance from a navigation
 * entry and its category data, falling back to the main category where the variant or classes
 * source is absent. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, with each map written as its size followed by key and list pairs. equals,
 * hashCode and toString are written by hand over all thirteen constructor fields, including the
 * private ones.
 */
package com.evvania.android.ui.catalog.category

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.navigation.NavigationItem
import java.util.LinkedHashMap

class CategoryInfo(
    val id: String,
    val categoryId: Int,
    val variantId: Int,
    val metaTitle: String,
    private val name: String,
    val tabName: String,
    val permalink: String,
    val thumbnail: String,
    val hideColors: Boolean,
    val allowedFilters: List<String>,
    private val classes: List<String>,
    val internalFilters: Map<String, List<String>>,
    val visibleFilters: Map<String, List<String>>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfo> = object : Parcelable.Creator<CategoryInfo> {
            // The maps are built with nullable key and value types to accept what readString and
            // createStringArrayList return, then cast to non-null types at the end without any
            // check of their contents.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(src: Parcel): CategoryInfo {
                // Reads mirror writeToParcel step for step, so a change in order or count on one
                // side must be made on the other, or every later field is read from the wrong
                // place.
                val id = src.readString()!!
                val categoryId = src.readInt()
                val variantId = src.readInt()
                val metaTitle = src.readString()!!
                val name = src.readString()!!
                val tabName = src.readString()!!
                val permalink = src.readString()!!
                val thumbnail = src.readString()!!
                // The boolean travels as an int, and any non-zero value reads back as true.
                val hideColors = src.readInt() != 0
                val allowedFilters = src.createStringArrayList()!!
                val classes = src.createStringArrayList()!!
                // The size prefix says how many key and list pairs follow, and LinkedHashMap keeps
                // them in the order they were written.
                val internalFiltersSize = src.readInt()
                val internalFilters = LinkedHashMap<String?, List<String>?>(internalFiltersSize)

                for (i in 0 until internalFiltersSize) {
                    internalFilters[src.readString()] = src.createStringArrayList()
                }

                val visibleFiltersSize = src.readInt()
                val visibleFilters = LinkedHashMap<String?, List<String>?>(visibleFiltersSize)

                for (i in 0 until visibleFiltersSize) {
                    visibleFilters[src.readString()] = src.createStringArrayList()
                }

                return CategoryInfo(
                    id, categoryId, variantId, metaTitle, name, tabName, permalink, thumbnail,
                    hideColors, allowedFilters, classes,
                    internalFilters as Map<String, List<String>>,
                    visibleFilters as Map<String, List<String>>
                )
            }

            override fun newArray(size: Int): Array<CategoryInfo?> = arrayOfNulls(size)
        }

        /**
         * variantId falls back to the main category's id, metaTitle to its name, and classes to
         * its classes when the matching optional category is null, while id, tab name and both
         * filter maps come from the navigation parent.
         */
        fun fromNavigationItem(
            parent: NavigationItem,
            permalink: String,
            category: Category,
            categoryVariant: Category?,
            categoryClasses: Category?
        ): CategoryInfo {
            return CategoryInfo(
                id = parent.id,
                categoryId = category.id,
                variantId = categoryVariant?.id ?: category.id,
                metaTitle = category.metaTitle.ifEmpty { category.name },
                name = category.name,
                tabName = parent.label,
                permalink = permalink,
                thumbnail = category.thumbnail,
                hideColors = category.hideColors,
                allowedFilters = category.allowedFilters,
                classes = categoryClasses?.classes ?: category.classes,
                internalFilters = parent.internalFilters,
                visibleFilters = parent.visibleFilters
            )
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(categoryId)
        dest.writeInt(variantId)
        dest.writeString(metaTitle)
        dest.writeString(name)
        dest.writeString(tabName)
        dest.writeString(permalink)
        dest.writeString(thumbnail)
        dest.writeInt(if (hideColors) 1 else 0)
        dest.writeStringList(allowedFilters)
        dest.writeStringList(classes)

        // The count goes first so createFromParcel knows how many pairs to read back.
        dest.writeInt(internalFilters.size)
        internalFilters.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeStringList(value)
        }

        dest.writeInt(visibleFilters.size)
        visibleFilters.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeStringList(value)
        }
    }

    /**
     * Lists and maps compare by content, so two instances built from equal data are equal even
     * when they are separate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryInfo) return false

        if (id != other.id) return false
        if (categoryId != other.categoryId) return false
        if (variantId != other.variantId) return false
        if (metaTitle != other.metaTitle) return false
        if (name != other.name) return false
        if (tabName != other.tabName) return false
        if (permalink != other.permalink) return false
        if (thumbnail != other.thumbnail) return false
        if (hideColors != other.hideColors) return false
        if (allowedFilters != other.allowedFilters) return false
        if (classes != other.classes) return false
        if (internalFilters != other.internalFilters) return false
        if (visibleFilters != other.visibleFilters) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, each step multiplying by 31, so equal
     * instances give equal hashes; the two methods must change together.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + variantId.hashCode()
        result = 31 * result + metaTitle.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tabName.hashCode()
        result = 31 * result + permalink.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + (if (hideColors) 1 else 0)
        result = 31 * result + allowedFilters.hashCode()
        result = 31 * result + classes.hashCode()
        result = 31 * result + internalFilters.hashCode()
        result = 31 * result + visibleFilters.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryInfo(id=$id, categoryId=$categoryId, variantId=$variantId, metaTitle=$metaTitle, " +
            "name=$name, tabName=$tabName, permalink=$permalink, thumbnail=$thumbnail, " +
            "hideColors=$hideColors, allowedFilters=$allowedFilters, classes=$classes, " +
            "internalFilters=$internalFilters, visibleFilters=$visibleFilters)"
    }
}

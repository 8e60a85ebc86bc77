/*
 * Models a catalog category parsed by Gson, with nested conditions, variants and image metadata.
 * Every raw field is nullable and private, and the public getters supply defaults (0, empty
 * string, empty list, false) so callers never handle null. A few getters derive values, such as
 * the hide flags, the image choice and pluralized class names.
 */
package com.evvania.android.data.catalog.category

import com.evvania.android.util.ImageUtils
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    private val _id: Int?,

    @SerializedName("name")
    private val _name: String?,

    @SerializedName("parent_id")
    private val _parentId: Int?,

    @SerializedName("permalink")
    private val _permalink: String?,

    @SerializedName("hide")
    private val _hide: List<String>?,

    @SerializedName("position")
    private val _position: Int?,

    @SerializedName("conditions")
    private val _conditions: List<Condition>?,

    @SerializedName("allowed_filters")
    private val _allowedFilters: List<String>?,

    @SerializedName("variants")
    private val _variants: List<Category>?,

    @SerializedName("meta")
    private val _meta: Meta?,

    @SerializedName("metadata")
    private val _metaData: MetaData?,

    @SerializedName("classes")
    private val _classes: List<String>?
) {

    companion object {
        const val PANTY_PACKS_PERMALINK = "panty-packs"
        const val VS_BEAUTY_PERMALINK = "vs-beauty"
    }

    val id: Int get() = _id ?: 0

    val name: String get() = _name ?: ""

    val metaTitle: String get() = _meta?.title ?: ""

    val parentId: Int get() = _parentId ?: 0

    val permalink: String get() =_permalink ?: ""

    /**
     * True only when the hide list holds this exact entry; a missing list counts as not hidden.
     */
    val hideBanner: Boolean get() = _hide?.contains("banner") ?: false

    val hideColors: Boolean get() = _hide?.contains("colors") ?: false

    val position: Int get() = _position ?: 0

    val conditions: List<Condition> get() = _conditions ?: listOf()

    val allowedFilters: List<String> get() = _allowedFilters ?: listOf()

    /**
     * Variants are nested categories of the same shape, so they get the same defaults.
     */
    val variants: List<Category> get() = _variants ?: listOf()

    private val modelImage: String get() = _metaData?.modelImage ?: ""

    private val stillImage: String get() = _metaData?.stillImage ?: ""

    /**
     * Prefers the still image and falls back to the model image when the still one is empty.
     */
    private val imageUrl: String get() = if (stillImage.isEmpty()) modelImage else stillImage

    /**
     * Empty when neither image is set, so the thumbnail helper is only called with a non-empty
     * URL.
     */
    val thumbnail: String get() = if (imageUrl.isEmpty()) "" else ImageUtils.getThumbnailSmallURL(imageUrl)

    val modelThumbnail: String get() = if (modelImage.isEmpty()) "" else ImageUtils.getThumbnailSmallURL(modelImage)

    /**
     * Pluralizes known singular class names and keeps other names as given, e.g. ["bra", "lace"]
     * becomes ["bras", "lace"].
     */
    val classes: List<String> get() = _classes?.map {
        when (it) {
            "bra" -> "bras"
            "panty" -> "panties"
            "accessory" -> "accessories"
            else -> it
        }
    } ?: listOf()

    data class Condition(
        @SerializedName("type")
        private val _type: String?,

        @SerializedName("value")
        private val _value: List<ConditionValue>?
    ) {
        val type: String get() = _type ?: ""

        // Flattens the raw JSON values of every ConditionValue into one string list via asString,
        // e.g. values [1, 2] and ["red"] give ["1", "2", "red"]; each ConditionValue's own type is
        // dropped.
        val values: List<String> get() = _value?.map {
            it.values.map { value ->
                value.asString
            }
        }?.flatten() ?: listOf()
    }

    data class ConditionValue(
        @SerializedName("type")
        private val _type: String?,

        @SerializedName("values")
        private val _values: List<JsonElement>?
    ) {
        val type: String get() = _type ?: ""

        val values: List<JsonElement> get() = _values ?: listOf()
    }

    data class Meta(
        @SerializedName("title")
        private val _title: String?
    ) {
        val title: String get() = _title ?: ""
    }

    data class MetaData(
        @SerializedName("model_image")
        private val _modelImage: String?,

        @SerializedName("still_image")
        private val _stillImage: String?
    ) {
        val modelImage: String get() = _modelImage ?: ""

        val stillImage: String get() = _stillImage ?: ""
    }
}

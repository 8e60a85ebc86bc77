/*
 * Models one gallery entry, parsed with Gson under the JSON names value, url and source, and
 * passed between Android components as a Parcelable. Its value falls back from value to url to an
 * empty string. Its type maps source to an enum, treating a missing source as IMAGE and any
 * unrecognised one as UNKNOWN.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductGalleryItem(
    @SerializedName("value")
    private val _value: String?,
    @SerializedName("url")
    private val _url: String?,
    @SerializedName("source")
    private val _source: String?
) : Parcelable {
    enum class Type(val value: String) {
        IMAGE("image"),
        VIMEO("vimeo"),
        UNKNOWN("unknown")
    }

    val value: String
        get() = when {
            !_value.isNullOrEmpty() -> _value.toString()
            !_url.isNullOrEmpty() -> _url.toString()
            else -> ""
        }

    val type: Type
        get() = when (_source) {
            Type.IMAGE.value -> Type.IMAGE
            Type.VIMEO.value -> Type.VIMEO
            null -> Type.IMAGE
            else -> Type.UNKNOWN
        }
}

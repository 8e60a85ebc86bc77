package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Contains the information about a product video.
 */
data class ProductVideo(@SerializedName("amid")
                        private val _amid: String?,
                        @SerializedName("vimeo_id")
                        private val _vimeoId: String?): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductVideo> = object : Parcelable.Creator<ProductVideo> {
            // Reads amid and then vimeo_id, the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = ProductVideo(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductVideo>(size)
        }
    }

    /*
       Any of the parsed fields may be null: in that case an empty String
       is returned instead.
     */

    /**
     * Returns the AMID linked to the video.
     *
     * @return The AMID
     */
    val amid: String
        get() = _amid ?: ""

    /**
     * Returns the identifier of the Vimeo video.
     *
     * @return The Vimeo ID
     */
    val vimeoId: String
        get() = _vimeoId ?: ""

    override fun describeContents() = 0

    /**
     * Writes the raw nullable fields rather than the getters, so a missing id stays null after
     * unparceling instead of becoming an empty String. The order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(_amid)
        writeString(_vimeoId)
    }
}

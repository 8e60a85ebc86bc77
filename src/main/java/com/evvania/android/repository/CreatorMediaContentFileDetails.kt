/*
 * Holds a media file's URLs and its MIME type, decoded by Gson and parcelled as four strings in a
 * fixed order. mediaType uses the MIME type alone to decide whether the file is a video or an
 * image.
 */
package com.evvania.android.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreatorMediaContentFileDetails(

    val url: String,

    @SerializedName("thumb_url")
    val thumbUrl: String,

    @SerializedName("large_url")
    val largeUrl: String,

    @SerializedName("mime_type")
    private val mimeType: String

) : Parcelable {

    fun mediaType(): MediaType {
        // Only an exact, lowercase match of the HLS playlist type counts as video, so any other
        // value, including the same type in different case, gives IMAGE.
        return if ("application/x-mpegurl" == mimeType) MediaType.VIDEO else MediaType.IMAGE
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(thumbUrl)
        out.writeString(largeUrl)
        out.writeString(mimeType)
    }

    enum class MediaType {
        VIDEO,
        IMAGE
    }

    companion object CREATOR : Parcelable.Creator<CreatorMediaContentFileDetails> {

        override fun createFromParcel(parcel: Parcel): CreatorMediaContentFileDetails {
            // The strings are read in the order writeToParcel wrote them, and each !! throws if a
            // null was stored.
            return CreatorMediaContentFileDetails(
                url = parcel.readString()!!,
                thumbUrl = parcel.readString()!!,
                largeUrl = parcel.readString()!!,
                mimeType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreatorMediaContentFileDetails?> {
            return arrayOfNulls(size)
        }

    }

}

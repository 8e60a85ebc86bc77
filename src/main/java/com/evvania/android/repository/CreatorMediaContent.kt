/*
 * Pairs a media item's id with its Creator and file details, decoded by Gson and passed as a
 * Parcelable. Parcelling nests the children: the id is written first, then the Creator's values,
 * then the file details. createFromParcel reads them back in exactly that order, so changing
 * either child's parcel format breaks this class as well.
 */
package com.evvania.android.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreatorMediaContent(

    private val id: Int,

    val creator: Creator,

    @SerializedName("file_details") val fileDetails: CreatorMediaContentFileDetails

) : Parcelable {

    fun mediaType(): CreatorMediaContentFileDetails.MediaType {
        // The file details decide between video and image from the MIME type.
        return fileDetails.mediaType()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        creator.writeToParcel(out, flags)
        fileDetails.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreatorMediaContent> {

        override fun createFromParcel(parcel: Parcel): CreatorMediaContent {

            return CreatorMediaContent(
                id = parcel.readInt(),
                creator = Creator.CREATOR.createFromParcel(parcel),
                fileDetails = CreatorMediaContentFileDetails.CREATOR.createFromParcel(parcel)
            )

        }

        override fun newArray(size: Int): Array<CreatorMediaContent?> {
            return arrayOfNulls(size)
        }

    }

}

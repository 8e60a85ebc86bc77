/*
 * Parcelable wrapper pairing one product amid with its creator media items, written and read by
 * hand.
 */
package com.evvania.android.repository

import android.os.Parcel
import android.os.Parcelable

/** A container class that wraps the original amid with the media content for this specific amid */
data class MediaContent(val amid: String, val content: List<CreatorMediaContent>) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the amid, then the item count, then each item; createFromParcel must read in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amid)
        dest.writeInt(content.size)
        for (mediaContent in content) {
            mediaContent.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaContent> = object : Parcelable.Creator<MediaContent> {
            override fun createFromParcel(source: Parcel): MediaContent {
                val amid = source.readString()!!
                // The count tells how many items follow, e.g. 3 means three CreatorMediaContent
                // reads; amid is asserted non-null because writeToParcel writes a non-null string.
                val size = source.readInt()
                val content = ArrayList<CreatorMediaContent>(size)
                for (i in 0 until size) {
                    content.add(CreatorMediaContent.CREATOR.createFromParcel(source))
                }
                return MediaContent(amid, content)
            }

            override fun newArray(size: Int): Array<MediaContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}

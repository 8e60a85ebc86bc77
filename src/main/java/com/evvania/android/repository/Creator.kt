/*
 * Models a creator that Gson decodes from JSON and that can be passed between Android components
 * as a Parcelable. writeToParcel and createFromParcel must agree on the order of values: the id,
 * the name, the platform count, then each SocialPlatform.
 */
package com.evvania.android.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Creator(

    val id: Int,

    private val name: String,

    @SerializedName("social_platforms")
    private val socialPlatforms: List<SocialPlatform>

) : Parcelable {

    val handle: String
        get() {
            // Only the first platform's handle is used, and a creator with no platforms gets an
            // empty string.
            return socialPlatforms.firstOrNull()?.handle.orEmpty()
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        // The count goes first so the reader knows how many platform records to read; changing the
        // order here breaks createFromParcel.
        out.writeInt(socialPlatforms.size)
        for (platform in socialPlatforms) {
            platform.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Creator> {
        override fun createFromParcel(parcel: Parcel): Creator {

            val id = parcel.readInt()
            // The !! throws if the parcel holds a null at this position.
            val name = parcel.readString()!!
            val size = parcel.readInt()
            val socialPlatforms = ArrayList<SocialPlatform>(size)
            for (index in 0 until size) {
                socialPlatforms.add(SocialPlatform.CREATOR.createFromParcel(parcel))
            }

            return Creator(
                id = id,
                name= name,
                socialPlatforms = socialPlatforms
            )
        }

        override fun newArray(size: Int): Array<Creator?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one personalized recommendation card, which can be loaded as a list from a bundled JSON
 * file or passed between Android components as a Parcelable. writeToParcel writes the six strings
 * in field order and CREATOR reads them back positionally in that same order, so adding or
 * reordering a field means changing both together.
 */
package com.evvania.android.data.personalization

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * In JSON, backgroundColor is read from the key "background_color"; the other fields use their own
 * names.
 */
data class PersonalizedRecommendation(
    val id: String,
    val title: String,
    val caption: String,
    val thumbnail: String,
    @SerializedName("background_color") val backgroundColor: String,
    val document: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalizedRecommendation> =
            object : Parcelable.Creator<PersonalizedRecommendation> {
                // A null string in the parcel throws NullPointerException here through the !!
                // checks.
                override fun createFromParcel(`in`: Parcel) = PersonalizedRecommendation(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!
                )

                override fun newArray(size: Int): Array<PersonalizedRecommendation?> =
                    arrayOfNulls(size)
            }

        /**
         * Obtains the profile cards for the personalized feed.
         */
        fun feed(): List<PersonalizedRecommendation> {
            // The anonymous TypeToken subclass keeps the List element type at runtime for Gson.
            return StringUtils.fromJson<List<PersonalizedRecommendation>>(
                "personalization/personalized_recommendations.json",
                object : TypeToken<List<PersonalizedRecommendation>>() {
                }.getType()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(caption)
        out.writeString(thumbnail)
        out.writeString(backgroundColor)
        out.writeString(document)
    }
}

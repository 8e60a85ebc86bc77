/*
 * Holds an offer filter whose fields are named for Gson JSON mapping, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and hands
 * the category IDs and each Segment to their own parcel code. CREATOR reads them back in that same
 * order. A parcel carries no field names, so both sides must change together, or every later read
 * shifts.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.Segment
import com.google.gson.annotations.SerializedName

data class OfferFilter(

    @SerializedName("category_ids")
    val categoryIds: OfferFilterCategoryIds,

    @SerializedName("membership_options")
    val membershipOptions: List<String>,

    val segments: List<Segment>,

    @SerializedName("excluded_segments")
    val excludedSegments: List<Segment>,

    @SerializedName("until_datetime")
    val untilDateTime: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        categoryIds.writeToParcel(out, flags)

        out.writeStringList(membershipOptions)

        // Each Segment list is written as a count and then its elements, so the reader knows how
        // many Segment records come before the next field.
        out.writeInt(segments.size)

        for (segment in segments) {
            segment.writeToParcel(out, flags)
        }

        out.writeInt(excludedSegments.size)

        for (segment in excludedSegments) {
            segment.writeToParcel(out, flags)
        }

        // This field is written last and may be null, and readString gives that null back.
        out.writeString(untilDateTime)
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<OfferFilter> = object : Parcelable.Creator<OfferFilter> {

            override fun createFromParcel(parcel: Parcel): OfferFilter {

                // Category IDs
                val categoryIds = OfferFilterCategoryIds.CREATOR.createFromParcel(parcel)

                // Membership options
                val membershipOptions: ArrayList<String> = parcel.createStringArrayList()!!

                // Segments
                val segmentsSize = parcel.readInt()
                // The list is presized from the count that was read. A count of 0 leaves it empty
                // and the loop reads nothing.
                val segments = ArrayList<Segment>(segmentsSize)

                for (i in 0 until segmentsSize) {
                    val segment = Segment.CREATOR.createFromParcel(parcel)
                    segments.add(segment)
                }

                // Excluded segments
                val excludedSegmentsSize = parcel.readInt()
                val excludedSegments = ArrayList<Segment>(excludedSegmentsSize)

                for (i in 0 until excludedSegmentsSize) {
                    val segment = Segment.CREATOR.createFromParcel(parcel)
                    excludedSegments.add(segment)
                }

                // Until datetime
                val untilDateTime = parcel.readString()

                // Every field has been read in exactly the order writeToParcel wrote it.
                return OfferFilter(categoryIds,
                    membershipOptions,
                    segments,
                    excludedSegments,
                    untilDateTime
                )
            }

            override fun newArray(size: Int): Array<OfferFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}

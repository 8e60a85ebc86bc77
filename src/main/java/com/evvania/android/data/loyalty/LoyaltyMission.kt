/*
 * Holds one loyalty mission as parsed by Gson from the JSON fields named in the annotations, and
 * lets it travel between Android components as a Parcelable. Every raw field is private and
 * nullable, and the public getters substitute defaults so callers never see null. writeToParcel
 * and Creator.createFromParcel must keep the same field order, because the parcel is read back by
 * position, with a presence flag in front of each nullable number.
 */
package com.evvania.android.data.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoyaltyMission(
    @SerializedName("id") private val _id: Int?,
    @SerializedName("title") private val _title: String?,
    @SerializedName("description") private val _description: String?,
    @SerializedName("eligible") private val _eligible: Boolean?,
    @SerializedName("reward_points") private val _rewardPoints: Int?,
    @SerializedName("steps") private val _steps: Int?,
    @SerializedName("steps_completed") private val _stepsCompleted: Int?,
    @SerializedName("mission_slug") private val _missionSlug: String?,
    @SerializedName("status_for_user") private val _status: String?
) : Parcelable {

    val id: Int get() = _id ?: 0
    val title: String get() = _title ?: ""
    val description: String get() = _description ?: ""
    val eligible: Boolean get() = _eligible ?: false
    val rewardPoints: Int get() = _rewardPoints ?: 0
    val steps: Int get() = _steps ?: 0
    val stepsCompleted: Int get() = _stepsCompleted ?: 0
    val slug: String get() = _missionSlug ?: ""
    /**
     * A missing status counts as not started, so isStarted is false for it.
     */
    val status: String get() = _status ?: STATUS_NOT_STARTED

    val isCompleted: Boolean get() = status == STATUS_COMPLETED
    /**
     * True for any status other than not_started, including completed and strings outside the
     * constants below.
     */
    val isStarted: Boolean get() = status != STATUS_NOT_STARTED

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable number is written as a flag and then the value. A null _id writes just 0,
        // while an id of 7 writes 1 followed by 7.
        if (this._id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this._id)
        }

        out.writeString(this._title)
        out.writeString(this._description)

        if (this._eligible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, so true becomes the pair 1, 1 and false becomes 1,
            // 0.
            out.writeInt(if (this._eligible) 1 else 0)
        }

        if (this._rewardPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this._rewardPoints)
        }

        if (this._steps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this._steps)
        }

        if (this._stepsCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this._stepsCompleted)
        }

        out.writeString(this._missionSlug)
        out.writeString(this._status)
    }

    class Creator : Parcelable.Creator<LoyaltyMission> {
        override fun createFromParcel(parcel: Parcel): LoyaltyMission {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value, in the order writeToParcel wrote them. readString gives back null for strings
            // that were written as null.
            return LoyaltyMission(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoyaltyMission?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static CREATOR field, which JvmField exposes
         * without a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyMission> = Creator()

        // Mission slug identifiers
        const val ADD_BIRTHDAY = "birthday-mission"
        const val DOWNLOAD_THE_APP = "download-the-app"
        const val SUBSCRIBE_T0_SMS = "subscribe-to-sms"

        // Mission status identifiers
        const val STATUS_NOT_STARTED = "not_started"
        const val STATUS_STARTED = "started"
        const val STATUS_IN_PROGRESS = "in_progress"
        const val STATUS_COMPLETED = "completed"
    }
}

/*
 * Builds the icon and text for a mission-completed message from a LoyaltyMission and passes it
 * between components as a Parcelable. from picks a builder by the mission slug. Each builder fills
 * in the same title, disclaimer and button label, changes only the description, and inserts the
 * mission's reward points into the subtitle. All six fields are non-null, and the parcel is
 * written and read in the same field order.
 */
package com.evvania.android.data.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.evvania.android.util.ResourceUtils

data class LoyaltyMissionCompletion(
    val icon: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val disclaimer: String,
    val ctaLabel: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.icon)
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        dest.writeString(this.description)
        dest.writeString(this.disclaimer)
        dest.writeString(this.ctaLabel)
    }

    class Creator : Parcelable.Creator<LoyaltyMissionCompletion> {
        override fun createFromParcel(parcel: Parcel): LoyaltyMissionCompletion {
            return LoyaltyMissionCompletion(
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<LoyaltyMissionCompletion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyMissionCompletion> = Creator()

        /**
         * Any slug outside the three constants, including an empty one, falls back to the
         * download-the-app wording. For example, a subscribe-to-sms mission worth 50 points yields
         * the subtitle You earned 50 Loyalty Points and the description by subscribing to SMS.
         */
        fun from(mission: LoyaltyMission): LoyaltyMissionCompletion {
            return when (mission.slug) {
                LoyaltyMission.SUBSCRIBE_T0_SMS -> subscribeToSMS(mission)
                LoyaltyMission.ADD_BIRTHDAY -> birthday(mission)
                LoyaltyMission.DOWNLOAD_THE_APP -> downloadTheApp(mission)
                else -> downloadTheApp(mission)
            }
        }

        private fun birthday(mission: LoyaltyMission): LoyaltyMissionCompletion {
            // The icon comes from ResourceUtils keyed by the mission's own slug, so a fallback
            // mission still looks up its icon by its real slug.
            return LoyaltyMissionCompletion(
                ResourceUtils.loyaltyMissionIcon(mission.slug),
                "Congrats!",
                "You earned ${mission.rewardPoints} Loyalty Points",
                "by adding your birthday",
                "Points can take up to 1h to update",
                "See more missions"
            )
        }

        private fun subscribeToSMS(mission: LoyaltyMission): LoyaltyMissionCompletion {
            return LoyaltyMissionCompletion(
                ResourceUtils.loyaltyMissionIcon(mission.slug),
                "Congrats!",
                "You earned ${mission.rewardPoints} Loyalty Points",
                "by subscribing to SMS",
                "Points can take up to 1h to update",
                "See more missions"
            )
        }

        private fun downloadTheApp(mission: LoyaltyMission): LoyaltyMissionCompletion {
            return LoyaltyMissionCompletion(
                ResourceUtils.loyaltyMissionIcon(mission.slug),
                "Congrats!",
                "You earned ${mission.rewardPoints} Loyalty Points",
                "by downloading the app and logging in",
                "Points can take up to 1h to update",
                "See more missions"
            )
        }
    }
}

/*
 * Builds the onboarding content for a loyalty mission and carries it through Android Parcels. The
 * companion's from picks a fixed set of texts and steps by the mission's slug, and takes only the
 * icon and reward points from the mission itself. writeToParcel and Creator.createFromParcel must
 * keep the same field order. The step list is written as a count, followed by each step's own
 * fields.
 */
package com.evvania.android.data.loyalty

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.evvania.android.util.ResourceUtils

/**
 * Onboarding content for a loyalty mission: texts, icon, reward points and steps.
 */
data class LoyaltyMissionOnboarding(
    val title: String,
    val description: String,
    val ctaLabel: String,
    @DrawableRes val icon: Int,
    val rewardPoints: Int,
    val steps: List<LoyaltyMissionOnboardingStep>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in the exact order that createFromParcel reads them back. If one side
     * changes without the other, every field after the change is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(ctaLabel)
        dest.writeInt(icon)
        dest.writeInt(rewardPoints)
        // The count comes before the steps so the reader knows how many step records follow. For
        // birthday content this writes 0 and no step data.
        dest.writeInt(steps.size)
        steps.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        fun from(mission: LoyaltyMission): LoyaltyMissionOnboarding {
            // Any slug other than the two named ones, including one that is unknown, falls back to
            // the download-the-app content. So every mission yields onboarding data.
            return when (mission.slug) {
                "birthday-mission" -> birthday(mission)
                "subscribe-to-sms" -> subscribeToSMS(mission)
                "download-the-app" -> downloadTheApp(mission)
                else -> downloadTheApp(mission)
            }
        }

        /**
         * Birthday content has no steps, so it parcels as a step count of 0 and reads back as an
         * empty list.
         */
        private fun birthday(mission: LoyaltyMission) = LoyaltyMissionOnboarding(
            title = "Add Your Birthday",
            description = "Receive a special present during your birthday month",
            ctaLabel = "Add Birthday",
            icon = ResourceUtils.loyaltyMissionIcon(mission.slug),
            rewardPoints = mission.rewardPoints,
            steps = listOf(),
        )

        private fun subscribeToSMS(mission: LoyaltyMission) = LoyaltyMissionOnboarding(
            title = "Subscribe to SMS",
            description = "Get our text alerts and be the first to know about exclusive deals and offers.",
            ctaLabel = "Subscribe to SMS",
            icon = ResourceUtils.loyaltyMissionIcon(mission.slug),
            rewardPoints = mission.rewardPoints,
            steps = listOf(
                LoyaltyMissionOnboardingStep("Step 1: Sign up for text alerts", "Verify your phone number and we’ll send you a text"),
                LoyaltyMissionOnboardingStep("Step 2: Reply to our text", "Reply Y to confirm opt-in to our text alerts")
            ),
        )

        private fun downloadTheApp(mission: LoyaltyMission) = LoyaltyMissionOnboarding(
            title = "Download the app and log in",
            description = "Download the Velvet Lane app on iOS or Android and log in to get app exclusive offers and deals",
            ctaLabel = "Open App Store",
            icon = ResourceUtils.loyaltyMissionIcon(mission.slug),
            rewardPoints = mission.rewardPoints,
            steps = listOf(
                LoyaltyMissionOnboardingStep(
                    "Step 1: Download the app",
                    "The button below will open the store, all you have to do is download the app"
                ),
                LoyaltyMissionOnboardingStep(
                    "Step 2: Log in",
                    "Log in to your Velvet Lane account to get the reward"
                )
            ),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyMissionOnboarding> = Creator()
    }

    class Creator : Parcelable.Creator<LoyaltyMissionOnboarding> {
        override fun createFromParcel(source: Parcel): LoyaltyMissionOnboarding {
            // The !! throws if a null string is read here. writeToParcel writes these fields from
            // non-null properties.
            val title = source.readString()!!
            val description = source.readString()!!
            val ctaLabel = source.readString()!!
            val icon = source.readInt()
            val rewardPoints = source.readInt()
            val stepsSize = source.readInt()
            // Builds stepsSize steps in order. Each one uses the step creator to read its two
            // strings from the same parcel position.
            val steps = List(stepsSize) { LoyaltyMissionOnboardingStep.CREATOR.createFromParcel(source) }
            return LoyaltyMissionOnboarding(title, description, ctaLabel, icon, rewardPoints, steps)
        }

        override fun newArray(size: Int): Array<LoyaltyMissionOnboarding?> = arrayOfNulls(size)
    }
}

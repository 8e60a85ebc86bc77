/*
 * A single titled step in a mission's onboarding, parcelled as two strings.
 * LoyaltyMissionOnboarding writes and reads these records inline within its own parcel, right
 * after the step count.
 */
package com.evvania.android.data.loyalty

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyMissionOnboardingStep(val title: String, val description: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyMissionOnboardingStep> = Creator()
    }

    class Creator : Parcelable.Creator<LoyaltyMissionOnboardingStep> {
        /**
         * Reads title and then description, matching the write order. The two readString calls are
         * evaluated in the order of the constructor arguments, so swapping them swaps the fields.
         */
        override fun createFromParcel(source: Parcel): LoyaltyMissionOnboardingStep {
            return LoyaltyMissionOnboardingStep(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoyaltyMissionOnboardingStep?> = arrayOfNulls(size)
    }
}

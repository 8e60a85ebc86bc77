/*
 * Gson model that holds the optional skipped and can_skip sub-objects and flattens them into
 * non-null accessors, so callers never handle a missing sub-object.
 */
package com.evvania.android.data.elite.dashboard

import com.google.gson.annotations.SerializedName

class EliteSkipDetails(private val skipped: EliteSkipDetailsSkipped? = null, @SerializedName("can_skip") private val canSkip: EliteSkipDetailsCanSkip? = null) {
    fun alreadySkipped(): Boolean { return skipped?.alreadySkipped ?: false }
    fun canSkipFromDashboard(): Boolean { return canSkip?.fromDashboard ?: false }
    fun canSkipFromUnsubscriptionFunnel(): Boolean { return canSkip?.fromUnsubscriptionFunnel ?: false }

    /**
     * Both return 0 when can_skip is absent, so 0 stands for no data rather than a real month or
     * year.
     */
    fun skipMonth(): Int { return canSkip?.skipMonth ?: 0 }
    fun skipYear(): Int { return canSkip?.skipYear ?: 0 }

    /**
     * Zero here means skipped, or its nullable month or year, was absent.
     */
    fun skippedMonth(): Int { return skipped?.skippedMonth ?: 0 }
    fun skippedYear(): Int { return skipped?.skippedYear ?: 0 }

    fun skippedAtDate(): String { return skipped?.skippedAt ?: "" }
}

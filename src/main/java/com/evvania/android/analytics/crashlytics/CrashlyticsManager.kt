/*
 * Pushes the current customer's identity and segments into Crashlytics custom keys through one
 * lazily created shared instance. A non-null model sets the user id and its login, membership and
 * purchase keys. A null model falls back to fixed anonymous values, so the same four keys are
 * written either way.
 */
package com.evvania.android.analytics.crashlytics

import com.evvania.android.data.UserModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsManager private constructor() {

    companion object {
        @JvmStatic
        val instance: CrashlyticsManager by lazy { HOLDER.INSTANCE }
    }

    /**
     * The holder defers construction until instance is first read.
     */
    private object HOLDER {
        val INSTANCE = CrashlyticsManager()
    }

    //region Public helpers

    fun setCustomerInfo(model: UserModel?) {
        model?.run {
            with(FirebaseCrashlytics.getInstance()) {
                setUserId(id)
                setCustomKey("is_logged_in", true)
                setCustomKey("is_soft_logged_in", soft_login)
                setCustomKey("membership_segment", membershipSegment)
                setCustomKey("has_purchases", hasPurchases())
            }
        } ?: run { setCustomKeysForAnonymous() }
    }

    private fun setCustomKeysForAnonymous() {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("is_logged_in", false)
            setCustomKey("is_soft_logged_in", false)
            setCustomKey("membership_segment", "nonvip_recent")
            setCustomKey("has_purchases", false)
        }
    }

    //endregion
}

/*
 * Sends events and user properties to Firebase Analytics from a single tracker built on the first
 * context passed to getInstance. Each method fetches the FirebaseAnalytics instance for that
 * context, then either logs one event or writes properties. setCustomerInfo copies the customer's
 * id and segment values from CustomerManager, plus device and accessibility settings, in one pass.
 * A property passed null is cleared, and membership, loyalty and payment eligibility use this for
 * their absent cases.
 */
package com.evvania.android.analytics.firebase

import android.annotation.SuppressLint
import android.content.Context

import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.nightModeEnabled
import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("MissingPermission")
class FirebaseTracker private constructor(
    private val context: Context
) {

    companion object {
        @Volatile
        private var INSTANCE: FirebaseTracker? = null

        @Synchronized
        fun getInstance(context: Context): FirebaseTracker {
            // The first context given is kept for every later call, because the instance is built
            // only once.
            return INSTANCE ?: FirebaseTracker(context).also { INSTANCE = it }
        }
    }

    fun trackEvent(event: FirebaseEvent) {
        FirebaseAnalytics.getInstance(context).run {
            logEvent(event.name, event.params)
        }
    }

    fun setCustomerInfo(customerManager: CustomerManager) {
        FirebaseAnalytics.getInstance(context).run {
            setUserId(customerManager.id)

            setUserProperty("is_soft_login", customerManager.isSoftLoggedIn.toString())
            // Only logged-in customers report a membership segment; all others clear it with null.
            setUserProperty("membership", if (customerManager.isLoggedIn) customerManager.membershipSegment else null)
            // Null and empty tiers both become null, so the property is cleared rather than set to
            // an empty string.
            setUserProperty("loyalty", customerManager.loyaltyTier.takeIf { it.isNullOrEmpty().not() })
            setUserProperty("body_type", customerManager.bodyTypeSegment)
            setUserProperty("device_name", "android")
            setUserProperty("push_optin_status", if (customerManager.hasNotificationsEnabled()) "optin" else "optout")
            setUserProperty("for_you_optin_status", customerManager.forYouExperienceVersion().forYouOptinStatus())
            setUserProperty("accessibility_font_size", ResourceUtils.fontSize(context))
            setUserProperty("registration_age", customerManager.registrationAgeSegment)
            setUserProperty("has_bra_info", customerManager.hasBraInfo().toString())

            setUserProperty("elite_blocklist", customerManager.eliteBlocklistSegment)
            setUserProperty("box_count", customerManager.eliteBoxCountSegment)
            setUserProperty("box_frequency", customerManager.eliteBoxFrequencySegment)
            setUserProperty("last_purchase", customerManager.lastPurchaseSegment)

            // Accessibility preferences
            setUserProperty("accessibility_dark_mode", nightModeEnabled(context).toString())
        }
    }

    fun setInstantAppsEligibility(eligible: Boolean) {
        FirebaseAnalytics.getInstance(context).run {
            setUserProperty("instant_app_eligible", eligible.toString())
        }
    }

    fun setGooglePayEligibility(eligible: Boolean) {
        FirebaseAnalytics.getInstance(context).run {
            setUserProperty("payment_eligibility", if (eligible) "google_pay" else null)
        }
    }

    /**
     * Maps the for-you version number: any negative value is optout, 2 and 3 get versioned labels,
     * and any other value is plain optin, e.g. 5 gives "optin".
     */
    private fun Int.forYouOptinStatus(): String {
        return when {
            this < 0 -> "optout"
            this == 2 -> "optin_v2"
            this == 3 -> "optin_v3"
            else -> "optin"
        }
    }

    fun setWebExperiments(webExperiments: Map<String, String>) {
        FirebaseAnalytics.getInstance(context).run {
            // Each experiment becomes its own property prefixed with exp_, e.g. name "a" becomes
            // "exp_a".
            webExperiments.forEach { (name, value) ->
                setUserProperty("exp_" + name, value)
            }
        }
    }
}

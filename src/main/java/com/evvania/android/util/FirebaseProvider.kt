/*
 * Wraps the shared FirebaseRemoteConfig instance in a lazily created singleton and exposes typed
 * flags, URLs and keys, each read from it again on every access. Creating the instance requests
 * default settings and the defaults resource, then pushes every key starting with "experiment_"
 * into ExperimentManager. fetchRemoteValues later fetches and activates new values, pushes the
 * experiments again once activation completes, and calls an optional listener whether the fetch
 * succeeded or not. Getters therefore return the last activated value, or the default when nothing
 * has been activated.
 */
package com.evvania.android.util

import com.evvania.android.R
import com.evvania.android.data.web.WebExperiment
import com.evvania.android.managers.experiment.ExperimentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FirebaseProvider private constructor() {

    /**
     * Property initializers run before the init block, so this is assigned before
     * updateExperimentValues reads it.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig = getFirebaseRemoteConfig()

    init {
        updateExperimentValues()
    }

    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

        // Both calls are asynchronous, and the instance is returned without waiting for them to
        // finish.
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_default_values)

        return firebaseRemoteConfig
    }

    @JvmOverloads
    fun fetchRemoteValues(cacheExpiration: Long = 3600L, listener: FirebaseProvideListener? = null) {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(settings)

        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Experiments are refreshed once activation completes, without checking the
                // activation result.
                firebaseRemoteConfig.activate().addOnCompleteListener {
                    updateExperimentValues()
                    listener?.onConfigurationFetched()
                }
            } else {
                listener?.onConfigurationFetched()
            }
        }
    }

    private fun updateExperimentValues() {
        val experiments = HashMap<String, String>()

        firebaseRemoteConfig.getKeysByPrefix("experiment_").forEach { key ->
            val experimentName = key.removePrefix("experiment_").replace("_", "-")
            val value = firebaseRemoteConfig.getString(key)
            experiments.put(experimentName, value)
        }

        ExperimentManager.instance.updateExperimentValues(experiments)
    }

    val placesKey: String
        get() = firebaseRemoteConfig.getString("places_key")

    val displaySurveyPrompt: Boolean
        get() = firebaseRemoteConfig.getBoolean("display_survey_prompt")

    val displayWebsiteOverlay: Boolean
        get() = firebaseRemoteConfig.getBoolean("display_website_overlay")

    val eligibleDocumentDomains: List<String>
        get() {
            val eligibleDocumentDomains = firebaseRemoteConfig.getString("eligible_document_domains")

            // An empty string gives an empty list. Otherwise the value is split on commas with no
            // trimming, so "a.com, b.com" gives "a.com" and " b.com".
            return if (eligibleDocumentDomains.isEmpty()) {
                emptyList()
            } else {
                eligibleDocumentDomains.split(",")
            }
        }

    val stylingFeeInCents: Int
        get() = PriceFormatUtils.getPriceInCents(firebaseRemoteConfig.getLong("elite_styling_fee_amount").toFloat())

    val displayUpsellOffers: Boolean
        get() = firebaseRemoteConfig.getBoolean("display_upsell_offers")

    fun canDisplayFreeShippingIncentive(): Boolean = firebaseRemoteConfig.getBoolean("display_free_shipping_incentive")

    val nudityFilterIsEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("nudity_filter_enabled")

    val displayIdeasHub: Boolean
        get() = firebaseRemoteConfig.getBoolean("display_ideas_hub")

    val canLogAppVisit: Boolean
        get() = firebaseRemoteConfig.getBoolean("log_app_visit")

    val displayLoyaltyMissions: Boolean
        get() = firebaseRemoteConfig.getBoolean("display_loyalty_missions")

    val inspirationFeedUrl: String
        get() = firebaseRemoteConfig.getString("inspiration_feed_url")

    val personalizedRecommendationsUrl: String
        get() = firebaseRemoteConfig.getString("personalized_recommendations_url")

    val minimumAppVersionCode: Long
        get() = firebaseRemoteConfig.getLong("minimum_app_version_code")

    val websiteExperiment: WebExperiment?
        get() {
            // Any parse exception gives null, and a null parse result also gives null.
            return try {
                StringUtils.fromStringAsJson(
                    firebaseRemoteConfig.getString("website_experiment"), WebExperiment::class.java) as WebExperiment?
            } catch (exception: Exception) {
                null
            }
        }

    fun interface FirebaseProvideListener {
        fun onConfigurationFetched()
    }

    companion object {
        /**
         * Renaming the JVM getter keeps it from clashing with the explicit getInstance() below;
         * both return the same HOLDER instance.
         */
        @get:JvmName("lazyInstance")
        val instance: FirebaseProvider by lazy { HOLDER.INSTANCE }

        @JvmStatic
        fun getInstance(): FirebaseProvider = instance
    }

    private object HOLDER {
        val INSTANCE = FirebaseProvider()
    }
}

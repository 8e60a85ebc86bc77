/*
 * Announces a personalized recommendations URL to a listener once remote values have been fetched.
 * The URL is read again on each access. Nothing is reported when the URL is empty or there is no
 * listener.
 */
package com.evvania.android.managers.personalization

import com.evvania.android.util.FirebaseProvider

class PersonalizationManager private constructor() {
    interface Listener {
        fun onPersonalizationInfoAvailable(url: String)
    }

    private object HOLDER {
        val INSTANCE = PersonalizationManager()
    }

    companion object {
        val instance: PersonalizationManager by lazy { HOLDER.INSTANCE }
    }

    private val feedUrl: String
        get() = FirebaseProvider.instance.personalizedRecommendationsUrl

    fun loadPersonalizationInfo(listener: Listener?) {
        FirebaseProvider.instance.fetchRemoteValues {
            if (isActive && listener != null) {
                listener.onPersonalizationInfoAvailable(feedUrl)
            }
        }
    }

    private val isActive: Boolean
        get() = feedUrl.isNotEmpty()
}

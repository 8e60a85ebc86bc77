package com.evvania.android.ui.shop.widget

import com.evvania.android.data.personalization.PersonalizedRecommendation

/**
 * Implemented by whoever handles taps on an ItemWidget recommendation.
 */
interface Listener {
    fun onItemTapped(item: PersonalizedRecommendation)
}

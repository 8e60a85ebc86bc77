/*
 * Builds the display state for a navigation item from one of several sources: a navigation entry,
 * a bare label with a selection flag, a homepage call-to-action, or the two fixed loyalty mission
 * tabs. Factories that have no source for a link or image leave permalink and thumbnail empty, and
 * only the label-and-flag factory sets isSelected.
 */
package com.evvania.android.ui.shop.widget.navigation

import com.evvania.android.data.home.HomepageItemContent
import com.evvania.android.data.navigation.NavigationItem
import java.util.Locale

data class NavigationItemUIState(
    val permalink: String,
    val label: String,
    val thumbnail: String,
    val isSelected: Boolean = false,
) {
    companion object {
        fun from(navigationItem: NavigationItem) = NavigationItemUIState(
            permalink = navigationItem.permalink,
            label = navigationItem.label,
            thumbnail = navigationItem.thumbnail,
        )

        fun from(label: String, selected: Boolean) = NavigationItemUIState(
            permalink = "",
            label = label,
            thumbnail = "",
            isSelected = selected,
        )

        fun from(homepageItemContent: HomepageItemContent, navigationItem: NavigationItem?) = NavigationItemUIState(
            permalink = homepageItemContent.ctaValue,
            label = if ("BOGO" == homepageItemContent.ctaLabel) {
                homepageItemContent.ctaLabel
            } else {
                homepageItemContent.ctaLabel.split(" ").joinToString(" ") {
                    it.lowercase(Locale.ROOT).capitalize()
                }
            },
            thumbnail = navigationItem?.thumbnail.orEmpty(),
        )

        fun loyaltyMissionAvailable() = NavigationItemUIState(
            permalink = "",
            label = "Available",
            thumbnail = "",
        )

        fun loyaltyMissionCompleted() = NavigationItemUIState(
            permalink = "",
            label = "Completed",
            thumbnail = "",
        )
    }
}

/*
 * Picks between two navigation builds based on the remote config value "experiment_ama_3720". When
 * the value is "b" and navigation items are present, the challenger variants in
 * MainNavigationUtils are used; otherwise the control variants, which rely on categories. Each
 * public method reads the remote value again, so calls made for one screen can disagree if the
 * config changes between them. The same value also produces the tracking label, which is reported
 * with a fixed dimension.
 */
package com.evvania.android.managers

import com.evvania.android.data.catalog.category.CategoryModel
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.ui.shop.category.DisplayableCategory
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.MainNavigationUtils

class NavigationExperimentManager {

    companion object {

        /**
         * An empty result means no experiment, and experimentIsActive reports false for it.
         */
        private fun getExperimentValue(): String {
            return FirebaseProvider.getRemoteConfig().getString("experiment_ama_3720") ?: ""
        }

        /**
         * Only the exact lowercase "b" selects the challenger path; "a", empty or any other value
         * falls back to the control builds.
         */
        private fun isChallengerGroup(): Boolean {
            val experiment = getExperimentValue()
            return "b" == experiment
        }

        @JvmStatic
        fun experimentIsActive(): Boolean {
            return getExperimentValue().isNotEmpty()
        }

        fun buildMainNavigation(
            navigationItems: List<NavigationItem>,
            categories: List<CategoryModel>
        ): List<NavigationItem> {
            // An empty navigationItems list forces the control build even in the challenger group;
            // only the challenger build takes the customer's segment values.
            return if (isChallengerGroup() && navigationItems.isNotEmpty()) {
                MainNavigationUtils.buildMainNavigationForChallengerGroup(
                    navigationItems,
                    categories,
                    CustomerManager.getInstance().segmentValues
                )
            } else {
                MainNavigationUtils.buildMainNavigationForControlGroup(categories)
            }
        }

        fun buildShopScreenTitle(
            navigationItem: NavigationItem,
            navigationItems: List<NavigationItem>,
            categories: List<CategoryModel>
        ): String {
            // Uses the same guard as buildMainNavigation, so the title comes from the same variant
            // as the navigation.
            return if (isChallengerGroup() && navigationItems.isNotEmpty()) {
                MainNavigationUtils.buildScreenTitleForChallengerGroup(navigationItem, navigationItems)
            } else {
                MainNavigationUtils.buildScreenTitleForControlGroup(navigationItem, categories)
            }
        }

        fun buildDisplayableCategories(
            navigationItem: NavigationItem,
            navigationItems: List<NavigationItem>,
            categories: List<CategoryModel>
        ): List<DisplayableCategory> {
            return if (isChallengerGroup() && navigationItems.isNotEmpty()) {
                MainNavigationUtils.buildDisplayableCategoriesChallengerGroup(
                    navigationItem,
                    navigationItems,
                    categories,
                    CustomerManager.getInstance().segmentValues
                )
            } else {
                MainNavigationUtils.buildDisplayableCategoriesControlGroup(navigationItem, categories)
            }
        }

        fun buildCurrentIndex(navigationItem: NavigationItem, displayableCategories: List<DisplayableCategory>?): Int {
            // Challenger entries are matched on their own id and control entries on categoryId; a
            // null or empty id falls back to categoryId. A null list gives 0, but a list without a
            // match gives -1 from indexOfFirst.
            if (isChallengerGroup() && !navigationItem.id.isNullOrEmpty()) {
                return displayableCategories?.indexOfFirst { it.id == navigationItem.id } ?: 0
            }

            return displayableCategories?.indexOfFirst { it.categoryId == navigationItem.categoryId } ?: 0
        }

        @JvmStatic
        fun findNavigationItemWithPermalink(
            permalink: String,
            navigationItems: List<NavigationItem>,
            categories: List<CategoryModel>
        ): NavigationItem {
            // Unlike the other builders, this branch does not require non-empty navigationItems,
            // so challenger lookups run even on an empty list.
            return if (isChallengerGroup()) {
                MainNavigationUtils.findNavigationItemWithPermalinkForChallengerGroup(
                    permalink,
                    navigationItems,
                    categories
                )
            } else {
                MainNavigationUtils.findNavigationItemWithPermalinkForControlGroup(permalink, categories)
            }
        }

        @JvmStatic
        fun getTrackingValue(): String {
            // For example, "a" gives "AMA-3720-a"; empty or unknown values give an empty string.
            return when (getExperimentValue()) {
                "a" -> "AMA-3720-a"
                "b" -> "AMA-3720-b"
                else -> ""
            }
        }

        @JvmStatic
        fun getTrackingDimension(): Int {
            return 14
        }
    }
}

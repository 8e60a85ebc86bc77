/*
 * Turns CTA blocks, navigation items, links and bottom-menu ids into Screen values, returning
 * Screen.invalid() whenever a target cannot be resolved. Category targets are resolved in one of
 * two ways: by looking up a category id in the supplied categories, or by looking up a permalink
 * through NavigationManager using the customer segments. Links go through the four-argument
 * overload first, which tries a category screen and then falls back to the one-argument overload,
 * so a link that is not a valid external URL still ends as a link screen.
 */
package com.evvania.android.deeplink

import android.webkit.URLUtil
import com.evvania.android.R
import com.evvania.android.data.blocks.BlockCTA
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.managers.navigation.NavigationManager
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.LinkUtils
import com.evvania.android.util.StringUtils

/**
 * The ScreenBuilder class is responsible for creating the app screens from CTA blocks, navigation items,
 * links and menu item ids.
 */

object ScreenBuilder {

    /**
     * Builds a screen from a CTA block
     */
    fun buildScreen(callToAction: BlockCTA, categories: List<Category>, navigationItems: List<NavigationItem>, customerSegments: List<String>): Screen<*> {
        // A "custom-url" CTA goes straight to the one-argument link builder and never tries
        // category resolution, unlike a navigation item of type "url".
        return when (callToAction.type) {
            "custom-url" -> buildScreenFromLink(callToAction.url)
            "product" -> Screen.product(ProductFactory.fromPermalink(callToAction.permalink))
            "category" -> buildCategoryScreen(callToAction.permalink, categories, navigationItems, customerSegments)
            else -> Screen.invalid()
        }
    }

    /**
     * Builds a screen from a navigation item
     */
    fun buildScreen(item: NavigationItem, categories: List<Category>, navigationItems: List<NavigationItem>, customerSegments: List<String>): Screen<*> {
        // An item without a call to action is invalid before its type is ever read.
        if (!item.hasCallToAction()) {
            return Screen.invalid()
        }
        // The "filters" and "category" types share the same id-based category check.
        return when (item.getCallToActionType()) {
            "filters" -> buildCategoryScreen(item, categories)
            "url" -> buildScreenFromLink(item.getLink(), categories, navigationItems, customerSegments)
            "category" -> buildCategoryScreen(item, categories)
            else -> Screen.invalid()
        }
    }

    private fun buildCategoryScreen(navigationItem: NavigationItem, categories: List<Category>): Screen<*> {
        // A category screen is built only when the item's category id is found in the given
        // categories.
        if (CatalogUtils.findCategoryWithId(categories, navigationItem.getCategoryId()) == null) {
            return Screen.invalid()
        }
        return Screen.category(navigationItem)
    }

    private fun buildCategoryScreen(permalink: String, categories: List<Category>, navigationItems: List<NavigationItem>,
                                    segments: List<String>): Screen<*> {
        // A null lookup result, meaning no item matches this permalink for these segments, gives
        // an invalid screen.
        val navigationItem = NavigationManager.findNavigationItemWithPermalink(permalink, navigationItems, categories, segments)
        return if (navigationItem != null) {
            Screen.category(navigationItem)
        } else Screen.invalid()
    }

    // External links open as they are, other links resolve to a category screen when possible
    private fun buildScreenFromLink(link: String, categories: List<Category>, navigationItems: List<NavigationItem>,
                                    segments: List<String>): Screen<*> {
        // Only links that are both non-internal and valid URLs open directly; internal links and
        // malformed strings go through permalink resolution.
        return if (!LinkUtils.isInternalLink(link) && URLUtil.isValidUrl(link)) {
            Screen.link(link)
        } else {
            val permalink = LinkUtils.getPermalinkFromLink(link)
            val screen = buildCategoryScreen(permalink, categories, navigationItems, segments)
            // For example, an internal link whose permalink matches no navigation item ends as a
            // link screen or the elite onboarding screen.
            if (screen.name != Screen.Name.INVALID) screen else buildScreenFromLink(link)
        }
    }

    // The elite onboarding link opens its own screen, any other link opens as a link screen
    private fun buildScreenFromLink(url: String): Screen<*> {
        // The comparison is exact, so any variation of this URL, such as an added query, becomes a
        // plain link screen.
        if ("https://www.lingerie-store.example/try-elite" == url) {
            return Screen.eliteMembershipOnboarding()
        }
        return Screen.link(StringUtils.formattedUrl(url))
    }

    fun buildScreen(menuItemId: Int): Screen<*> {
        // Any id not listed here, including unknown ones, opens the shop screen.
        return when (menuItemId) {
            R.id.navigation_wishlist -> Screen.publicWishlist()
            R.id.navigation_elite_box -> Screen.eliteBox()
            R.id.navigation_messages -> Screen.messages()
            R.id.navigation_orders -> Screen.orders()
            R.id.navigation_account -> Screen.accountSettings(false)
            R.id.navigation_contextual_feedback -> Screen.contextualFeedback()
            R.id.navigation_debug_settings -> Screen.debugSettings()
            else -> Screen.shop()
        }
    }
}

/*
 * Turns an incoming deeplink string into a Screen and hands it to a Listener. External links and
 * most link types map straight to a screen inside processDeepLink. Item and category links first
 * load categories, navigation items and documents in parallel, and a shared pending count triggers
 * the lookup once all three have succeeded. That lookup tries a two-segment category, then a
 * static document, then a single-segment category, and finally a product fetch. Any failed load or
 * fetch falls back to Screen.link with the raw deeplink.
 */
package com.evvania.android.deeplink

import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status.SUCCESS
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentUtils
import com.evvania.android.data.customer.AccountResetPasswordInfo
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.deeplink.Deeplink.*
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.navigation.NavigationManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.LinkUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class DeeplinkManager(
    private val repository: RepositoryFactory,
    private val customerManager: CustomerManager
) {
    /**
     * Holds only the categories CatalogUtils.eligibleCategories keeps for the customer's segment
     * values, so every later category lookup sees that filtered list.
     */
    private var categories = listOf<Category>()
    private var navigationItems = listOf<NavigationItem>()
    private var documents: List<Document>? = null
    /**
     * Number of the three navigation-data requests still owed a success; getNavigationInfo sets it
     * to 3 and only successful callbacks lower it.
     */
    private var pendingRequests = 0
    /**
     * Ensures that when several of the three requests fail, the listener gets only one fallback
     * Screen.link.
     */
    private var failureReported = false
    /**
     * Both lateinit fields are set at the top of processDeepLink, and the async callbacks read
     * them, so processDeepLink must run before any of those callbacks.
     */
    private lateinit var deeplink: String
    private lateinit var listener: Listener

    fun processDeepLink(deeplink: String, listener: Listener) {
        this.deeplink = deeplink
        this.listener = listener

        // check if its an external link
        if (LinkUtils.isNotInternalLink(deeplink)) {
            listener.onDeeplinkProcessed(Screen.link(deeplink))
            return
        }

        // extract deeplink type and params
        val path = LinkUtils.getPath(deeplink)
        val deeplinkProcessor = DeeplinkProcessor(path)
        val deeplinkType = deeplinkProcessor.deeplinkType

        // process deeplink by type
        when (deeplinkType) {
            HOMEPAGE -> {
                var screen: Screen<Void>? = null

                // check for Elite customer
                val segmentValues = customerManager.segmentValues
                // The intersection is non-empty only when segmentValues contains "elite", which
                // sends that customer to the elite box instead of the shop.
                if (segmentValues.intersect(listOf("elite")).isNotEmpty()) {
                    screen = Screen.eliteBox()
                } else {
                    screen = Screen.shop()
                }

                // callback
                listener.onDeeplinkProcessed(screen!!)
            }
            ELITE_DASHBOARD,
            ELITE_DASHBOARD_ELITE_LIST,
            ELITE_DASHBOARD_STYLE_PROFILE -> {
                listener.onDeeplinkProcessed(Screen.eliteBox())
            }
            WISHLIST -> {
                listener.onDeeplinkProcessed(Screen.publicWishlist())
            }
            WISHLIST_SHARED -> {
                // The link parameter is compared with the customer's own id, e.g. "list-123" with
                // id "123" matches and opens the customer's own public wishlist instead of a
                // shared one. A missing first parameter throws here.
                val customerId = deeplinkProcessor.firstParam!!
                val ownPublicWishlistId = customerManager.id

                if (permalinkContainsCustomerId(customerId, ownPublicWishlistId)) {
                    listener.onDeeplinkProcessed(Screen.publicWishlist())
                } else {
                    listener.onDeeplinkProcessed(Screen.sharedWishlist(deeplinkProcessor.firstParam))
                }
            }
            CART -> {
                listener.onDeeplinkProcessed(Screen.cart())
            }
            ORDERS,
            ELITE_DASHBOARD_BOX_HISTORY -> {
                listener.onDeeplinkProcessed(Screen.orders())
            }
            ELITE_ORDER_REVIEW -> {
                listener.onDeeplinkProcessed(Screen.eliteOrderReview(deeplinkProcessor.firstParam))
            }
            ORDER_DETAILS -> {
                listener.onDeeplinkProcessed(Screen.order(deeplinkProcessor.firstParam))
            }
            MESSAGES,
            MESSAGE_DETAILS -> {
                listener.onDeeplinkProcessed(Screen.messages())
            }
            MEMBERSHIP_SETTINGS,
            MEMBERSHIP_PAUSE,
            MEMBERSHIP_CANCEL -> {
                listener.onDeeplinkProcessed(Screen.manageMembership())
            }
            NOTIFICATIONS -> {
                listener.onDeeplinkProcessed(Screen.notifications())
            }
            STORE_CREDIT -> {
                listener.onDeeplinkProcessed(Screen.rewardsAndStoreCredit())
            }
            ACCOUNT -> {
                listener.onDeeplinkProcessed(Screen.accountSettings(false))
            }
            ACCOUNT_PERSONAL_INFORMATION -> {
                listener.onDeeplinkProcessed(Screen.accountProfile())
            }
            ACCOUNT_CONFIRM_PASSWORD_UPDATE -> {
                val url = deeplink.toHttpUrlOrNull()
                // An absent token or an unparseable URL yields an empty token rather than null.
                val token = url?.queryParameter("reset_password_token") ?: ""
                // toBoolean is true only for "true" in any letter case, so a missing or other
                // value means no forced logout.
                val forceLogout = (
                    deeplink.toHttpUrlOrNull()?.queryParameter("global_logout")
                        ?: ""
                    ).toBoolean()
                val accountResetPasswordInfo = AccountResetPasswordInfo(token, forceLogout)
                listener.onDeeplinkProcessed(Screen.accountConfirmPasswordUpdate(accountResetPasswordInfo))
            }
            ACCOUNT_CONFIRM_EMAIL_UPDATE -> {
                val url = deeplink.toHttpUrlOrNull()
                // Unlike the password case, the token stays null when the parameter or URL is
                // missing.
                val token = url?.queryParameter("email_change_token")
                listener.onDeeplinkProcessed(Screen.accountConfirmEmailUpdate(token))
            }
            LOYALTY_DASHBOARD -> {
                listener.onDeeplinkProcessed(Screen.loyaltyDashboard())
            }
            LOYALTY_POINTS_HISTORY -> {
                listener.onDeeplinkProcessed(Screen.loyaltyPoints())
            }
            LOYALTY_TERMS_AND_CONDITIONS -> {
                listener.onDeeplinkProcessed(Screen.loyaltyTermsAndConditions())
            }
            LOYALTY_ONBOARDING -> {
                listener.onDeeplinkProcessed(Screen.loyaltyOnboarding())
            }
            LOYALTY_MISSIONS -> {
                listener.onDeeplinkProcessed(Screen.loyaltyMissions())
            }
            SURVEY -> {
                listener.onDeeplinkProcessed(Screen.survey())
            }
            ELITE_ONBOARDING,
            UPGRADE_TO_ELITE -> {
                listener.onDeeplinkProcessed(Screen.eliteMembershipOnboarding())
            }
            ELITE_QUIZ -> {
                listener.onDeeplinkProcessed(Screen.eliteQuiz())
            }
            SIZE_GUIDE -> {
                listener.onDeeplinkProcessed(Screen.sizeGuide())
            }
            BRA_FIT_GUIDE -> {
                listener.onDeeplinkProcessed(Screen.braFitGuide())
            }
            FREE_SHIPPING -> {
                listener.onDeeplinkProcessed(Screen.link(deeplink))
            }
            CONTEXTUAL_FEEDBACK -> {
                listener.onDeeplinkProcessed(Screen.contextualFeedback())
            }
            TERMS_AND_CONDITIONS -> {
                listener.onDeeplinkProcessed(Screen.termsAndConditions())
            }
            PRIVACY_POLICY -> {
                listener.onDeeplinkProcessed(Screen.privacyPolicy())
            }
            SHOWROOM -> {
                listener.onDeeplinkProcessed(Screen.showroom())
            }
            OFFERS -> {
                listener.onDeeplinkProcessed(Screen.offers())
            }
            ITEM,
            CATEGORY_ITEM,
            CATEGORY_SUBCATEGORY_PRODUCT -> {
                // These types cannot be resolved locally, so the result arrives later through the
                // repository callbacks rather than before this method returns.
                getNavigationInfo()
            }
            else -> {
                listener.onDeeplinkProcessed(Screen.link(deeplink))
            }
        }
    }

    /**
     * Resetting the count and flag here lets the same manager handle another item deeplink; the
     * three requests run independently and may complete in any order.
     */
    private fun getNavigationInfo() {
        pendingRequests = 3
        failureReported = false
        // categories
        repository.catalogRepository.getCategories { resource ->
            categories = resource.data ?: listOf()
            categories = CatalogUtils.eligibleCategories(categories, customerManager.segmentValues)
            onCallback(resource)
        }

        // navigation items
        repository.catalogRepository.getNavigation { resource ->
            navigationItems = resource.data ?: listOf()
            onCallback(resource)
        }

        // documents list - static pages
        repository.documentRepository.getDocuments { resource ->
            documents = resource.data ?: listOf()
            onCallback(resource)
        }
    }

    /**
     * A failure never decrements the count, so after any failure the count cannot reach zero and
     * processDeeplink is not called. For example, success, failure, success leaves 1 pending and
     * sends only the fallback link.
     */
    private fun onCallback(resource: NetworkResource<*>) {
        if (resource.status == SUCCESS) {
            pendingRequests--
            if (infoIsLoaded()) processDeeplink()
        } else if (!failureReported) {
            failureReported = true
            listener.onDeeplinkProcessed(Screen.link(deeplink))
        }
    }

    /**
     * Checking the count rather than the lists' contents means an empty result still counts as
     * loaded.
     */
    private fun infoIsLoaded(): Boolean {
        // Data counts as loaded once every request has succeeded, because an empty result is a
        // valid result.
        return pendingRequests == 0
    }

    /**
     * Checks run in a fixed order, and the first match wins. A permalink matching both a document
     * and a category opens the document, and a product is fetched only when nothing local matches.
     */
    private fun processDeeplink() {
        // extract [deeplink] info
        val path = LinkUtils.getPath(deeplink)
        val deeplinkProcessor = DeeplinkProcessor(path)

        if (deeplinkProcessor.hasSecondParam()) {
            // category with a two-segment permalink ?
            val eliteCategoryLink = "${deeplinkProcessor.firstParam}/${deeplinkProcessor.secondParam}"
            val eliteCategory = NavigationManager.findNavigationItemWithPermalink(
                eliteCategoryLink,
                navigationItems,
                categories,
                customerManager.segmentValues
            )
            // A found item with a categoryId of 0 or less is not a category, so the lookup falls
            // through to the later checks.
            if (eliteCategory != null && eliteCategory.categoryId > 0) {
                processCategoryDeeplink(eliteCategory)
                return
            }
        }

        // static documents ?
        val documentLink = deeplinkProcessor.firstParam
        // The match is exact string equality against permalinks of the documents
        // DocumentUtils.pageDocuments returns; a null list is treated as empty.
        val document = DocumentUtils.pageDocuments(documents ?: listOf()).firstOrNull { documentLink == it.permalink }
        if (document != null) {
            listener.onDeeplinkProcessed(Screen.document(documentLink))
            return
        }

        // extract navigation item
        val itemLink = deeplinkProcessor.firstParam!!
        val navigationItem = NavigationManager.findNavigationItemWithPermalink(
            itemLink,
            navigationItems,
            categories,
            customerManager.segmentValues
        )

        if (navigationItem != null && navigationItem.categoryId > 0) {
            processCategoryDeeplink(navigationItem)
        } else {
            getProduct(deeplinkProcessor.firstParam)
        }
    }

    private fun processCategoryDeeplink(navigationItem: NavigationItem) {
        // The filters are stored on the item itself, so the screen receives them with the item.
        navigationItem.visibleFilters = visibleCategoryFilters(navigationItem)
        listener.onDeeplinkProcessed(Screen.category(navigationItem))
    }

    /**
     * Keeps only query parameters the category allows. For example, "?size=S,M&color=red&ref=x"
     * with allowed size and color gives {size=[S, M], color=[red]}, and ref is dropped. An
     * unparseable URL or unknown category gives an empty map.
     */
    private fun visibleCategoryFilters(navigationItem: NavigationItem): Map<String, List<String>> {
        val url = deeplink.toHttpUrlOrNull() ?: return mapOf()
        val category = categories.firstOrNull { it.id == navigationItem.categoryId } ?: return mapOf()

        val visibleFilters = hashMapOf<String, List<String>>()
        val queryParams = arrayListOf<String>()

        // check if URL deeplink has param(s) for filtering
        for (queryParam in url.queryParameterNames) {
            if (category.allowedFilters.contains(queryParam)) {
                queryParams.add(queryParam)
            }
        }

        for (param in queryParams) {
            // extract URL filter values
            val valuesJoined = url.queryParameterValues(param).firstOrNull() ?: ""
            // split always returns at least one element, so an empty value becomes a list holding
            // one empty string.
            val values = valuesJoined.split(",")
            if (values.isNotEmpty()) {
                visibleFilters[param] = values
            }
        }

        return visibleFilters
    }

    /**
     * This is the last resort after every local lookup missed. Success opens the product with the
     * response data, and any other status falls back to the raw link.
     */
    private fun getProduct(permalink: String) {
        repository.catalogRepository.getProductDetailsWithPermalink(permalink) {
            if (it.status == SUCCESS) {
                listener.onDeeplinkProcessed(Screen.product(it.data))
            } else {
                listener.onDeeplinkProcessed(Screen.link(deeplink))
            }
        }
    }

    private fun permalinkContainsCustomerId(permalink: String, customerId: String): Boolean {
        // The match requires a hyphen before the id: "list-123" matches "123", but "list123" does
        // not.
        return permalink.endsWith("-$customerId")
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; each outcome above is delivered
     * through this single method.
     */
    fun interface Listener {
        fun onDeeplinkProcessed(screen: Screen<*>)
    }

    companion object
}

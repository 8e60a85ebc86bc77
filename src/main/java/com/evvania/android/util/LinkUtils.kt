package com.evvania.android.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Tells the shop's own links from other links and reads their paths.
 * A link is internal when it is a bare path ("/offers") or points at the shop's web site: the host
 * of Config.API_URL, the site's default host or the store host the app's own links are built on.
 */
object LinkUtils {

    private const val SITE_HOST = "www.shop.example"
    private const val SITE_DOMAIN = "shop.example"
    private const val DYNAMIC_LINK_HOST = "link.shop.example"
    // StringUtils.formattedUrl builds the app's own links (CMS tiles, offers) on this host.
    private const val STORE_HOST = "www.store.example"

    private val internalHosts: Set<String>
        get() = setOfNotNull(Config.API_URL.toHttpUrlOrNull()?.host, SITE_HOST, SITE_DOMAIN, STORE_HOST)

    @JvmStatic
    fun isInternalLink(link: String): Boolean {
        if (link.startsWith("/")) return true
        val host = link.toHttpUrlOrNull()?.host ?: return false
        return host in internalHosts
    }

    @JvmStatic
    fun isNotInternalLink(link: String): Boolean = !isInternalLink(link)

    /**
     * Firebase Dynamic Links of the app (built by DynamicLinkBuilder).
     */
    @JvmStatic
    fun isDynamicLink(link: String): Boolean = link.toHttpUrlOrNull()?.host == DYNAMIC_LINK_HOST

    /**
     * The path of a link, without query or fragment; "/" when it has none.
     */
    @JvmStatic
    fun getPath(link: String): String {
        val path = link.toHttpUrlOrNull()?.encodedPath ?: link.substringBefore('?').substringBefore('#')
        return path.ifEmpty { "/" }
    }

    /**
     * The path of a link without its leading "/", e.g. "bras/push-up".
     */
    @JvmStatic
    fun getPermalinkFromLink(link: String): String = getPath(link).removePrefix("/")

    /**
     * The public link to a customer's wishlist, opened by the WISHLIST_SHARED deep link.
     */
    @JvmStatic
    fun sharedWishlist(customerId: String): String = Config.API_URL + "wishlist/" + customerId
}

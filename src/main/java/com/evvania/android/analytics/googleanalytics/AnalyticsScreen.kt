/*
 * Describes one app screen for analytics as three strings: a path-like permalink, a title that
 * always ends with the brand suffix after a pipe, and a content group that buckets related
 * screens. The companion's factory functions build the values. Most return fixed literals; the
 * rest build the permalink or title from a model or id the caller passes. Instances are
 * Parcelable, so they can travel in a Bundle or Intent. writeToParcel and CREATOR must keep the
 * same field order (permalink, name, contentGroup), or a restored screen gets its fields swapped.
 */
package com.evvania.android.analytics.googleanalytics

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.cms.Document
import com.evvania.android.data.gallery.GalleryInfo
import com.evvania.android.ui.catalog.category.CategoryInfo

/**
 * As a data class, two screens are equal when all three strings match, so repeated calls to one
 * factory give equal objects, each newly allocated. Permalink alone does not identify a screen,
 * because several factories below share one permalink and differ only in title or content group.
 */
data class AnalyticsScreen(val permalink: String, val name: String, val contentGroup: String) : Parcelable {

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order and ignores flags. A new field must be written here
     * and read at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(permalink)
        out.writeString(name)
        out.writeString(contentGroup)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsScreen> {

            // Reads the strings back in the order writeToParcel wrote them. The non-null
            // assertions hold for parcels written by writeToParcel, since all three properties are
            // non-null. A parcel with a null in any slot throws NullPointerException here.
            override fun createFromParcel(parcel: Parcel): AnalyticsScreen {
                return AnalyticsScreen(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AnalyticsScreen?> = arrayOfNulls(size)
        }

        /**
         * Strings are reported exactly as written; nothing here normalizes case, which is why some
         * titles are title case and others all lowercase.
         */
        fun home(): AnalyticsScreen {
            return AnalyticsScreen("home", "Home | Lumen Boutique", "home")
        }

        fun cart(): AnalyticsScreen {
            return AnalyticsScreen("checkout/cart", "Shopping Bag | Lumen Boutique", "cart")
        }

        fun checkout(): AnalyticsScreen {
            return AnalyticsScreen("onestepcheckout", "Checkout | Lumen Boutique", "checkout")
        }

        /**
         * Differs from orderConfirmation() in all three fields, so the two confirmation screens
         * report separately.
         */
        fun checkoutConfirmation(): AnalyticsScreen {
            return AnalyticsScreen(
                "checkout/confirmation",
                "checkout confirmation | lumen boutique",
                "checkout.confirmation"
            )
        }

        /**
         * Removes at most one leading slash: "/lingerie/bras" becomes "lingerie/bras", "//x"
         * becomes "/x", and a value with no slash passes unchanged. The title joins the meta title
         * and tab name with a hyphen before the suffix.
         */
        fun category(categoryInfo: CategoryInfo): AnalyticsScreen {
            return AnalyticsScreen(
                categoryInfo.permalink.removePrefix("/"),
                "${categoryInfo.metaTitle} - ${categoryInfo.tabName} | Lumen Boutique",
                "category"
            )
        }

        /**
         * Shares permalink and content group with navigation(); only the title tells the two apart
         * in reports.
         */
        fun categoriesHierarchy(): AnalyticsScreen {
            return AnalyticsScreen("navigation", "Navigation Level 2 | Lumen Boutique", "navigation")
        }

        /**
         * Uses the product permalink untrimmed, unlike category(). For example, name "Lace Bra"
         * with color "Black" gives the title "Lace Bra - Black" followed by the suffix.
         */
        fun product(product: Product): AnalyticsScreen {
            return AnalyticsScreen(
                product.permalink,
                "${product.name} - ${product.color} | Lumen Boutique",
                "product"
            )
        }

        /**
         * Same permalink and title as product(); only the content group separates a quick view
         * from the full product page.
         */
        fun quickProduct(product: Product): AnalyticsScreen {
            return AnalyticsScreen(
                product.permalink,
                "${product.name} - ${product.color} | Lumen Boutique",
                "product-quick-view"
            )
        }

        /**
         * All galleries share one title, so the gallery permalink is the only part that varies.
         */
        fun productGallery(galleryInfo: GalleryInfo): AnalyticsScreen {
            return AnalyticsScreen(
                galleryInfo.permalink,
                "Product Gallery | Lumen Boutique",
                "product gallery"
            )
        }

        fun showroom(): AnalyticsScreen {
            return AnalyticsScreen("my-showroom", "Showroom | Lumen Boutique", "showroom")
        }

        fun wishlist(): AnalyticsScreen {
            return AnalyticsScreen("wishlist", "Wishlist | Lumen Boutique", "wishlist")
        }

        /**
         * The caller supplies the permalink. The content group equals wishlist()'s, so own and
         * shared lists differ only by permalink and title.
         */
        fun wishlistShared(permalink: String): AnalyticsScreen {
            return AnalyticsScreen(permalink, "Wishlist Shared | Lumen Boutique", "wishlist")
        }

        fun accountSettings(): AnalyticsScreen {
            return AnalyticsScreen("customer/account", "Customer Account | Lumen Boutique", "account")
        }

        /**
         * Same permalink and title as accountSettings(); only the content group distinguishes
         * them.
         */
        fun manageMembership(): AnalyticsScreen {
            return AnalyticsScreen("customer/account", "Customer Account | Lumen Boutique", "dashboard")
        }

        fun accountManageData(): AnalyticsScreen {
            return AnalyticsScreen(
                "manage-data",
                "manage data | lumen boutique",
                contentGroup = "account"
            )
        }

        fun personalInformation(): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/account/edit",
                "personal information | lumen boutique",
                "account-edit"
            )
        }

        fun emailUpdate(): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/account/security-info/edit",
                "personal information | lumen boutique",
                "account-info"
            )
        }

        fun addresses(): AnalyticsScreen {
            return AnalyticsScreen("customer/address", "Address Book | Lumen Boutique", "addresses")
        }

        fun addressAdd(): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/address/new",
                "add a new address | lumen boutique",
                "addresses"
            )
        }

        /**
         * The id is inserted verbatim with no escaping. "42" yields "customer/address/42/edit",
         * and an id containing a slash would add path segments.
         */
        fun addressEdit(addressId: String): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/address/$addressId/edit",
                "edit address | lumen boutique",
                "addresses"
            )
        }

        fun orders(): AnalyticsScreen {
            return AnalyticsScreen("sales/order/history", "My Orders | Lumen Boutique", "my-orders")
        }

        /**
         * Builds "sales/order/view/order_id/<id>", so id "1001" gives
         * "sales/order/view/order_id/1001". reorder() and orderTracking() append "/reorder" and
         * "/package" to this prefix, and all three use the my-orders group.
         */
        fun orderDetails(orderId: String): AnalyticsScreen {
            return AnalyticsScreen(
                "sales/order/view/order_id/$orderId",
                "order info | lumen boutique",
                "my-orders"
            )
        }

        fun reorder(orderId: String): AnalyticsScreen {
            return AnalyticsScreen(
                "sales/order/view/order_id/$orderId/reorder",
                "reorder | lumen boutique",
                "my-orders"
            )
        }

        fun orderTracking(orderId: String): AnalyticsScreen {
            return AnalyticsScreen(
                "sales/order/view/order_id/$orderId/package",
                "order tracking details | lumen boutique",
                "my-orders"
            )
        }

        fun orderConfirmation(): AnalyticsScreen {
            return AnalyticsScreen(
                "orderconfirmation",
                "order confirmation | lumen boutique",
                "order.confirmation"
            )
        }

        fun payments(): AnalyticsScreen {
            return AnalyticsScreen(
                "payment/creditcard",
                "Manage Credit Cards | Lumen Boutique",
                "paymentmethods"
            )
        }

        fun paymentAdd(): AnalyticsScreen {
            return AnalyticsScreen(
                "payment/creditcard/new",
                "add a new card | lumen boutique",
                "paymentmethods"
            )
        }

        fun notifications(): AnalyticsScreen {
            return AnalyticsScreen("notifications", "Notifications | Lumen Boutique", "notifications")
        }

        /**
         * Same permalink and group as notifications(); only the title marks the opt-in prompt.
         */
        fun notificationsOptin(): AnalyticsScreen {
            return AnalyticsScreen(
                "notifications",
                "get push notifications | lumen boutique",
                "notifications"
            )
        }

        fun messages() = AnalyticsScreen(
            "messages",
            "Messages | Lumen Boutique",
            "messages"
        )

        /**
         * Shares permalink and group with messages(); the title alone separates a single message
         * from the list.
         */
        fun messageDetails() = AnalyticsScreen(
            "messages",
            "messages detail | lumen boutique",
            "messages"
        )

        fun rewardsAndStoreCredit(): AnalyticsScreen {
            return AnalyticsScreen(
                "store-credit",
                "Store Credit | Lumen Boutique",
                "store-credit"
            )
        }

        fun membershipSettings(): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/membership-settings",
                "Customer Membership Settings | Lumen Boutique",
                "membership-settings"
            )
        }

        fun membershipPause(): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/membership-pause/dashboard",
                "customer membership pause | lumen boutique",
                "membership"
            )
        }

        fun vipHowItWorks(): AnalyticsScreen {
            return AnalyticsScreen("how-it-works", "How VIP Works | Lumen Boutique", "how-it-works")
        }

        /**
         * The funnel screens share one path prefix and content groups formed as elite-funnel, a
         * dot and a step name. The dashboard factories below follow the same pattern with
         * elite-dashboard.
         */
        fun eliteOnboarding(): AnalyticsScreen {
            return AnalyticsScreen(
                "try-evvania-elite",
                "The Elite Box | Monthly Lingerie Subscription Box | Lumen Boutique",
                "elite-funnel.lp"
            )
        }

        fun eliteQuiz(): AnalyticsScreen {
            return AnalyticsScreen(
                "try-evvania-elite/personalization",
                "Elite Personalization | Lumen Boutique",
                "elite-funnel.personalization"
            )
        }

        fun eliteStarProducts(): AnalyticsScreen {
            return AnalyticsScreen(
                "try-evvania-elite/your-style",
                "Your Style | Lumen Boutique",
                "elite-funnel.swipe"
            )
        }

        fun eliteCheckout(): AnalyticsScreen {
            return AnalyticsScreen(
                "try-evvania-elite/account",
                "Elite Checkout | Lumen Boutique",
                "elite-funnel.checkout"
            )
        }

        fun eliteBoxDashboard(): AnalyticsScreen {
            return AnalyticsScreen(
                "elite-dashboard",
                "My Elite Dashboard | Lumen Boutique",
                "elite-dashboard.box"
            )
        }

        fun eliteStyleProfile(): AnalyticsScreen {
            return AnalyticsScreen(
                "elite-dashboard/my-preferences",
                "My Elite Style Preferences | Lumen Boutique",
                "elite-dashboard.preferences"
            )
        }

        fun eliteList(): AnalyticsScreen {
            return AnalyticsScreen(
                "elite-dashboard/my-elite-lis",
                "My Elite List | Lumen Boutique",
                "elite-dashboard.elite-list"
            )
        }

        fun eliteBoxHistory(): AnalyticsScreen {
            return AnalyticsScreen(
                "elite-dashboard/history",
                "Elite Box History | Lumen Boutique",
                "elite-dashboard.history"
            )
        }

        /**
         * Places the id under an elite_box path rather than order_id, so these screens fall
         * outside orderDetails()'s prefix. eliteOrderPaymentError() appends "/retry-payment" to
         * this path; id "77" gives ".../elite_box/77/review/retry-payment".
         */
        fun eliteOrderReview(orderId: String): AnalyticsScreen {
            return AnalyticsScreen(
                "sales/order/view/elite_box/$orderId/review",
                "Elite Box Review | Lumen Boutique",
                "elite-box.review"
            )
        }

        fun eliteOrderPaymentError(orderId: String): AnalyticsScreen {
            return AnalyticsScreen(
                "sales/order/view/elite_box/$orderId/review/retry-payment",
                "Elite Box Review Confirmation | Lumen Boutique",
                "elite-box.retry-payment"
            )
        }

        fun voiceOfCustomer(): AnalyticsScreen {
            return AnalyticsScreen(
                "voice-of-customer",
                "Voice Of Customer | Lumen Boutique",
                "voice-of-customer"
            )
        }


        /**
         * pageName goes only into the title. Permalink and group are fixed, so every collection
         * reports under one path.
         */
        fun productCollection(pageName: String): AnalyticsScreen {
            return AnalyticsScreen(
                "recommended-product-collection",
                "$pageName | Lumen Boutique",
                "recommendation"
            )
        }

        fun cartOfferUpsell(): AnalyticsScreen {
            return AnalyticsScreen(
                "cart-offer-upsell",
                "Offer | Lumen Boutique",
                "cart offer upsell"
            )
        }

        fun webview(): AnalyticsScreen {
            return AnalyticsScreen("webview", "WebView | Lumen Boutique", "webview")
        }

        /**
         * The document's permalink goes through toString() and its title becomes the title prefix.
         * The generic page group is shared with the terms, policy, help, contact and feedback
         * screens.
         */
        fun document(document: Document): AnalyticsScreen {
            return AnalyticsScreen(document.permalink.toString(), "${document.title} | Lumen Boutique", "page")
        }

        fun support(): AnalyticsScreen {
            return AnalyticsScreen("support", "Support | Lumen Boutique", "support")
        }

        fun navigation(): AnalyticsScreen {
            return AnalyticsScreen("navigation", "Navigation | Lumen Boutique", "navigation")
        }

        fun loyaltyDashboard(): AnalyticsScreen {
            return AnalyticsScreen("customer/rewards", "Customer Loyalty Rewards | Lumen Boutique", "dashboard.loyalty")
        }

        fun loyaltyMissions(): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/rewards/missions",
                "Customer Loyalty Rewards - Missions | Lumen Boutique",
                "dashboard.loyalty.missions"
            )
        }

        /**
         * Unlike the other loyalty screens, which sit under customer/rewards with
         * dashboard.loyalty groups, onboarding uses a top-level path and the page group.
         */
        fun loyaltyOnboarding(): AnalyticsScreen {
            return AnalyticsScreen("evvania-rewards", "Lumen Boutique Rewards Program | Lumen Boutique", "page")
        }

        fun loyaltyPointsHistory(): AnalyticsScreen {
            return AnalyticsScreen(
                "customer/rewards/history",
                "Customer Loyalty Rewards - History | Lumen Boutique",
                "dashboard.loyalty.history"
            )
        }

        fun accountValidation(): AnalyticsScreen {
            return AnalyticsScreen("", "Account Validation (OTP) | Lumen Boutique", "account")
        }

        fun accountDelete(): AnalyticsScreen {
            return AnalyticsScreen("delete-account", "delete account | lumen boutique", "account")
        }

        fun search(): AnalyticsScreen {
            return AnalyticsScreen("search", "Search | Lumen Boutique", "search")
        }

        fun forYouCreators(): AnalyticsScreen {
            return AnalyticsScreen("for-you", "get inspired | lumen boutique", "for-you")
        }

        /**
         * The shipping and billing lists reuse addresses()' permalink but report under the
         * checkout group, with titles naming which list is shown.
         */
        fun checkoutShippingAddressList(): AnalyticsScreen {
            return AnalyticsScreen("customer/address", "shipping addresses | lumen boutique", "checkout")
        }

        fun checkoutBillingAddressList(): AnalyticsScreen {
            return AnalyticsScreen("customer/address", "billing addresses | lumen boutique", "checkout")
        }

        /**
         * placement fills both the first path segment and the content group. For example, "home"
         * gives permalink "home/buy-it-again" and group "home".
         */
        fun buyItAgain(placement: String): AnalyticsScreen {
            return AnalyticsScreen(
                "$placement/buy-it-again",
                "Buy It Again | Lumen Boutique",
                placement.toString()
            )
        }

        /**
         * Reported under the home content group, with its own permalink.
         */
        fun orderUpdate(): AnalyticsScreen {
            return AnalyticsScreen(
                "order-update",
                "order update | lumen boutique",
                "home"
            )
        }

        fun termsAndConditions(): AnalyticsScreen {
            return AnalyticsScreen(
                "terms-conditions",
                "Terms And Conditions | Lumen Boutique",
                "page"
            )
        }

        /**
         * All three terms screens share one title and the page group; only the permalink separates
         * them.
         */
        fun loyaltyTermsAndConditions(): AnalyticsScreen {
            return AnalyticsScreen(
                "rewards-program-terms-conditions",
                "Terms And Conditions | Lumen Boutique",
                "page"
            )
        }

        fun textTermsAndConditions(): AnalyticsScreen {
            return AnalyticsScreen(
                "text-terms-conditions",
                "Terms And Conditions | Lumen Boutique",
                "page"
            )
        }

        fun privacyPolicy(): AnalyticsScreen {
            return AnalyticsScreen(
                "privacy-policy",
                "Privacy Policy | Lumen Boutique",
                "page"
            )
        }

        fun editSizes(): AnalyticsScreen {
            return AnalyticsScreen("edit-sizes", "Edit Sizes | Lumen Boutique", "account")
        }

        fun contactUs(): AnalyticsScreen {
            return AnalyticsScreen("contact-us", "Contact Us | Lumen Boutique", "page")
        }

        fun help(): AnalyticsScreen {
            return AnalyticsScreen("help", "Help | Lumen Boutique", "page")
        }

        fun appFeedback(): AnalyticsScreen {
            return AnalyticsScreen("app-feedback", "App Feedback | Lumen Boutique", "page")
        }

        /**
         * The id becomes the last path segment verbatim, so "abc" gives "suggested-for-you/abc";
         * title and group are fixed.
         */
        fun suggestedForYou(id: String): AnalyticsScreen {
            return AnalyticsScreen("suggested-for-you/$id", "Suggested For You | Lumen Boutique", "suggested for you")
        }

        fun inspiration(): AnalyticsScreen {
            return AnalyticsScreen("inspiration", "Inspiration | Lumen Boutique", "inspiration")
        }
    }
}

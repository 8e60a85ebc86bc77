/*
 * Builds analytics events, each pairing a fixed event name with a parameter Bundle that is filled
 * once, when the event is constructed. Data classes fill their Bundle from domain models such as
 * products, carts and orders, or from plain strings. Singleton objects hold an empty or constant
 * Bundle that lives as long as the object itself. Product, cart-item and order-item fields are
 * flattened by private companion helpers into nested Bundles, which go under "items" as parcelable
 * arrays. Cart extension helpers turn the cart's selected-option string into the labels used by
 * purchase and checkout events; the caller reads name and params to log the event.
 */
package com.evvania.android.analytics.firebase

import android.os.Bundle
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.analytics.googleanalytics.ProductExtraTrackingInfo
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.CartItem
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderItem
import com.evvania.android.util.string.asSnakeCase
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Both properties are public, so whoever logs the event reads them directly. The Bundle is built
 * in the superclass constructor call, which means its contents reflect the arguments at
 * construction time and are not recomputed later.
 */
sealed class FirebaseEvent(val name: String, val params: Bundle) {

    /**
     * Each object creates its Bundle only once, so every use of this event shares that same empty
     * Bundle instance.
     */
    object AddBirthday : FirebaseEvent("add_birthday", Bundle())

    object EditBirthday : FirebaseEvent("edit_birthday", Bundle())

    /**
     * Bundle.putString accepts null values, so a missing UTM field is still stored as a key that
     * maps to null rather than being left out.
     */
    data class AppOpen(val utmSource: String?, val utmMedium: String?, val utmCampaign: String?) : FirebaseEvent(
        "app_open", Bundle().apply {
            putString("source", utmSource)
            putString("medium", utmMedium)
            putString("campaign", utmCampaign)
        }
    )

    /**
     * The value comes from the order's grand total. The items array holds one minimal bundle per
     * order item, in the order's own item order.
     */
    data class Refund(val order: Order) : FirebaseEvent(
        "refund", Bundle().apply {
            putString("transaction_id", order.id)
            putString("currency", "USD")
            putDouble("value", order.grandTotal().toDouble())
            putParcelableArray(
                "items",
                order.items.map { orderItemBundle(it) }.toTypedArray()
            )
        }
    )

    /**
     * This event and PromotionTap build identical parameters through promotionBundle; only the
     * event name tells them apart.
     */
    data class PromotionImpression(val creativeName: String, val creativeSlot: String?) : FirebaseEvent(
        "view_promotion",
        promotionBundle(creativeName, creativeSlot)
    )

    data class PromotionTap(val creativeName: String, val creativeSlot: String?) : FirebaseEvent(
        "select_promotion",
        promotionBundle(creativeName, creativeSlot)
    )

    /**
     * The value is the regular price of a single unit and is not multiplied by quantity; the
     * quantity travels only inside the item bundle. For example, quantity 3 at regularPrice 20
     * gives value 20.0, while items[0] carries quantity 3.
     */
    data class ProductAddToCart(val product: Product, val quantity: Int) : FirebaseEvent(
        "add_to_cart",
        Bundle().apply {
            putString("currency", "USD")
            putDouble("value", product.regularPrice.toDouble())
            putString("item_list_id", product.listingInfo.listId)
            putString("item_list_name", product.listingInfo.listName)

            // The token is added only when it is non-empty, so an empty token leaves the key
            // absent instead of storing "".
            if (product.attributionToken.isNotEmpty()) {
                putString("attribution_token", product.attributionToken)
            }

            // Only the first Price.Offer among the product's prices is used. When there is no
            // offer, the promotion_id key is left out.
            product.prices
                .filterIsInstance<Price.Offer>()
                .firstOrNull()
                ?.let {
                    putString("promotion_id", it.identifier)
                }
            putParcelableArray("items", arrayOf(productBundle(product, quantity)))
        }
    )

    data class ProductAddToWishlist(val product: Product) : FirebaseEvent(
        "add_to_wishlist",
        Bundle().apply {
            putString("currency", "USD")
            putDouble("value", product.regularPrice.toDouble())
            putParcelableArray("items", arrayOf(productBundle(product)))
        }
    )

    /**
     * The value is line-level: quantity times the regular price, for example 2 × 15.5 = 31.0.
     * Tracking info is looked up by the item's amid, and a missing entry leads cartItemBundle to
     * write "" for the list name and list id.
     */
    data class ProductRemoveFromCart(val cartItem: CartItem, val extraTrackingInfo: Map<String, ProductExtraTrackingInfo>) : FirebaseEvent(
        "remove_from_cart",
        Bundle().apply {
            putString("currency", "USD")
            putDouble("value", (cartItem.quantity * cartItem.regularPrice).toDouble())
            putParcelableArray("items", arrayOf(cartItemBundle(cartItem, extraTrackingInfo[cartItem.amid])))
        }
    )

    /**
     * This builds the same event-level fields as ProductAddToCart, except that the item bundle
     * uses the default quantity of 1.
     */
    data class ProductView(val product: Product) : FirebaseEvent(
        "view_item",
        Bundle().apply {
            putString("currency", "USD")
            putDouble("value", product.regularPrice.toDouble())
            putString("item_list_id", product.listingInfo.listId)
            putString("item_list_name", product.listingInfo.listName)

            if (product.attributionToken.isNotEmpty()) {
                putString("attribution_token", product.attributionToken)
            }

            product.prices
                .filterIsInstance<Price.Offer>()
                .firstOrNull()
                ?.let {
                    putString("promotion_id", it.identifier)
                }
            putParcelableArray("items", arrayOf(productBundle(product)))
        }
    )

    /**
     * The list id and list name come only from the first product. An empty list therefore stores
     * "" for both, together with an empty items array.
     */
    data class ProductImpressions(val products: List<Product>) : FirebaseEvent(
        "view_item_list",
        Bundle().apply {
            putString("item_list_id", products.firstOrNull()?.listingInfo?.listId ?: "")
            putString("item_list_name", products.firstOrNull()?.listingInfo?.listName ?: "")
            putParcelableArray("items", products.map { productBundle(it) }.toTypedArray())
        }
    )

    /**
     * Only the item id and content type are sent. ShareWishlist reuses the "share" event name and
     * is told apart by content_type.
     */
    data class ProductShare(val product: Product) : FirebaseEvent(
        "share",
        Bundle().apply {
            putString("item_id", product.amid)
            putString("content_type", "product")
        }
    )

    /**
     * Unlike ProductView, this event sends no value, currency or attribution token, only list
     * context, promotion and the item.
     */
    data class ProductTap(val product: Product) : FirebaseEvent(
        "select_item",
        Bundle().apply {
            putString("item_list_id", product.listingInfo.listId)
            putString("item_list_name", product.listingInfo.listName)

            product.prices
                .filterIsInstance<Price.Offer>()
                .firstOrNull()
                ?.let {
                    putString("promotion_id", it.identifier)
                }

            putParcelableArray("items", arrayOf(productBundle(product)))
        }
    )

    /**
     * A null option or value leaves its key out entirely, and non-null text is passed through
     * asSnakeCase before it is stored.
     */
    data class ProductOptionSelect(val isMandatory: Boolean, val option: String?, val value: String?) : FirebaseEvent(
        "product_option_select",
        Bundle().apply {
            putString("type", if (isMandatory) "mandatory" else "optional")
            option?.let { putString("option", it.asSnakeCase()) }
            value?.let { putString("value", it.asSnakeCase()) }
        }
    )

    /**
     * The value is always put, so the default null is stored as a null entry. CartDetailsClick
     * instead leaves its key out when the value is null.
     */
    data class ProductDetailsClick(val type: String, val value: String? = null) : FirebaseEvent(
        "product_details_click",
        Bundle().apply {
            putString("type", type)
            putString("value", value)
        }
    )

    object ProductHasReviewInsights : FirebaseEvent("product_has_review_insights", Bundle())

    object ProductReviewInsightKeywordClick : FirebaseEvent("review_insight_keyword_click", Bundle())

    object SizeGuideClick : FirebaseEvent("size_guide_click", Bundle())

    object EliteStartQuiz : FirebaseEvent("elite_start_quiz", Bundle())

    object EliteCompleteQuiz : FirebaseEvent("elite_complete_quiz", Bundle())

    object EliteEnrollClick : FirebaseEvent("elite_enroll_click", Bundle())

    data class EliteSwipeClick(val itemLiked: Boolean) : FirebaseEvent(
        "swipe_click",
        Bundle().apply {
            putString("vote", if (itemLiked) "like" else "dislike")
        }
    )

    object EliteSwipeListSkip : FirebaseEvent("swipe_list_skip", Bundle())

    object EliteSwipeListView : FirebaseEvent("swipe_list_view", Bundle())

    object EliteReturnItem : FirebaseEvent("return_item", Bundle())

    /**
     * The extension length is a constant string, not a number, and it is the same on every use of
     * this object.
     */
    object EliteExtendKeepWindow : FirebaseEvent(
        "extend_keep_window",
        Bundle().apply {
            putString("extend_length", "3")
        }
    )

    object EliteFinalizeKeepReturnClick : FirebaseEvent("finalize_keep_return_click", Bundle())

    object EliteKeepItem : FirebaseEvent("keep_item", Bundle())

    object EliteMessageUsClick : FirebaseEvent("message_us_click", Bundle())

    object SimilarItemsClick: FirebaseEvent("similar_items_click", Bundle())

    object AccountDelete : FirebaseEvent("delete_account", Bundle())

    object AccountDeleteAddress : FirebaseEvent("delete_address", Bundle())

    object AccountDeleteClick : FirebaseEvent("delete_account_click", Bundle())

    object AccountRequestRefundClick : FirebaseEvent(
        "request_refund_click",
        Bundle().apply {
            putString("type", "autocharge")
        }
    )

    object AccountRequestReturnExchangeClick : FirebaseEvent("request_return_exchange_click", Bundle())

    /**
     * Payment events use the key "payment_type", while the address events below use "type".
     */
    data class AccountDeletePayment(val type: String) : FirebaseEvent(
        "delete_payment",
        Bundle().apply {
            putString("payment_type", type)
        }
    )

    data class AccountAddAddress(val type: String) : FirebaseEvent(
        "add_address",
        Bundle().apply {
            putString("type", type)
        }
    )

    data class AccountEditAddress(val type: String) : FirebaseEvent(
        "edit_address",
        Bundle().apply {
            putString("type", type)
        }
    )

    data class AccountAddPayment(val type: String) : FirebaseEvent(
        "add_payment",
        Bundle().apply {
            putString("payment_type", type)
        }
    )

    data class AccountDefaultPayment(val type: String) : FirebaseEvent(
        "default_payment",
        Bundle().apply {
            putString("payment_type", type)
        }
    )

    data class Login(val method: String) : FirebaseEvent(
        "login",
        Bundle().apply {
            putString("method", method)
        }
    )

    data class SignUp(val method: String) : FirebaseEvent(
        "sign_up",
        Bundle().apply {
            putString("method", method)
        }
    )

    /**
     * The has_search_results flag is stored as a real boolean, unlike the string "true"/"false"
     * flags used in Purchase.
     */
    data class Search(val searchTerm: String, val hasResults: Boolean) : FirebaseEvent(
        "search",
        Bundle().apply {
            putString("search_term", searchTerm)
            putBoolean("has_search_results", hasResults)
        }
    )

    /**
     * This shares the "view_item_list" name with ProductImpressions but is keyed by the
     * attribution token and carries no event-level list id or list name.
     */
    data class SearchProductImpressions(val attributionToken: String, val products: List<Product>) : FirebaseEvent(
        "view_item_list",
        Bundle().apply {
            putString("attribution_token", attributionToken)
            putParcelableArray("items", products.map { productBundle(it) }.toTypedArray())
        }
    )

    /**
     * The filter and offset are passed through unchanged; the items array holds one product bundle
     * per product, in list order.
     */
    data class SearchViewResults(
        val searchTerm: String,
        val attributionToken: String,
        val filter: String,
        val offset: Int,
        val products: List<Product>
    ) : FirebaseEvent(
        "view_search_results",
        Bundle().apply {
            putString("search_term", searchTerm)
            putString("attribution_token", attributionToken)
            putString("filter", filter)
            putInt("offset", offset)
            putParcelableArray("items", products.map { productBundle(it) }.toTypedArray())
        }
    )

    object CartHasSoldOutItems : FirebaseEvent("cart_has_sold_out_items", Bundle())

    /**
     * The membership segment defaults to "", which only changes the transaction type when it
     * equals "elite". Any cart item missing from extraTrackingInfo gets empty list fields.
     */
    data class Purchase(
        val transactionId: String,
        val cart: Cart,
        val firstPurchase: Boolean = false,
        val paymentType: String,
        val membershipSegment: String = "",
        val extraTrackingInfo: Map<String, ProductExtraTrackingInfo> = emptyMap()
    ) : FirebaseEvent(
        "purchase", Bundle().apply {
            putString("transaction_id", transactionId)
            putString("currency", "USD")
            // Store credit is added back onto the order total, and abs makes the sign of the
            // stored credit irrelevant. For example, an order total of 80 with storeCreditApplied
            // of -20 or 20 gives a value of 100.
            putDouble("value", cart.getOrderTotal() + abs(cart.storeCreditApplied.toDouble()))
            putDouble("discount", abs(cart.discountsApplied.toDouble()))
            putDouble("shipping", cart.shippingFee.toDouble())
            putDouble("tax", cart.salesTax.toDouble())
            putString("cart_option", cart.getCartOption())
            // joinToString uses its default ", " separator, so codes A and B give "A, B", and a
            // cart with no discounts gives "".
            putString("coupon", cart.discounts.joinToString(transform = { it.code }))
            putString("transaction_type", cart.getTransactionType(membershipSegment))
            // The flags here are sent as their string forms, "true" or "false", rather than as
            // Bundle booleans.
            putString("first_purchase", firstPurchase.toString())
            putString("has_post_purchase", cart.transactionHasPostPurchaseItems())
            putString("has_preorder", cart.hasPreOrderItems().toString())
            putString("payment_type", paymentType)
            putParcelableArray(
                "items",
                cart.items.map { cartItemBundle(it, extraTrackingInfo[it.amid]) }.toTypedArray()
            )
        }
    )

    data class CartView(val cart: Cart, val extraTrackingInfo: Map<String, ProductExtraTrackingInfo>) : FirebaseEvent(
        "view_cart", Bundle().apply {
            putString("currency", "USD")
            // The subtotal is taken before discounts and rounded to two decimals through
            // asTwoDecimals; for example, 19.996 becomes 20.0.
            putDouble("value", cart.subtotalWithoutDiscounts.asTwoDecimals())
            putString("cart_option", cart.getCartOption())
            putParcelableArray(
                "items",
                cart.items.map { cartItemBundle(it, extraTrackingInfo[it.amid]) }.toTypedArray()
            )
        }
    )

    /**
     * paymentEligibility defaults to null and is still put, so a null entry is stored when it is
     * not given.
     */
    data class CheckoutBegin(
        val cart: Cart,
        val extraTrackingInfo: Map<String, ProductExtraTrackingInfo>,
        val paymentEligibility: String? = null
    ) : FirebaseEvent(
        "begin_checkout", Bundle().apply {
            putString("currency", "USD")
            putString("coupon", cart.discounts.joinToString(transform = { it.code }))
            putDouble("value", cart.getOrderTotal().toDouble())
            putString("cart_option", cart.getCartOption())
            putString("checkout_type", cart.getCheckoutType())
            putString("payment_eligibility", paymentEligibility)
            putParcelableArray(
                "items",
                cart.items.map { cartItemBundle(it, extraTrackingInfo[it.amid]) }.toTypedArray()
            )
        }
    )

    /**
     * This shares the layout of CheckoutBegin but adds payment_type in place of
     * payment_eligibility. A null payment type is stored as null.
     */
    data class CheckoutPaymentInfo(
        val cart: Cart,
        val extraTrackingInfo: Map<String, ProductExtraTrackingInfo>,
        val paymentType: String?
    ) : FirebaseEvent(
        "add_payment_info", Bundle().apply {
            putString("currency", "USD")
            putString("coupon", cart.discounts.joinToString(transform = { it.code }))
            putDouble("value", cart.getOrderTotal().toDouble())
            putString("cart_option", cart.getCartOption())
            putString("checkout_type", cart.getCheckoutType())
            putString("payment_type", paymentType)
            putParcelableArray(
                "items",
                cart.items.map { cartItemBundle(it, extraTrackingInfo[it.amid]) }.toTypedArray()
            )
        }
    )

    /**
     * This has the same layout as CheckoutPaymentInfo, with the shipping method sent under
     * "shipping_tier".
     */
    data class CheckoutShippingInfo(
        val cart: Cart,
        val extraTrackingInfo: Map<String, ProductExtraTrackingInfo>,
        val shippingMethod: String?
    ) : FirebaseEvent(
        "add_shipping_info", Bundle().apply {
            putString("currency", "USD")
            putString("coupon", cart.discounts.joinToString(transform = { it.code }))
            putDouble("value", cart.getOrderTotal().toDouble())
            putString("cart_option", cart.getCartOption())
            putString("checkout_type", cart.getCheckoutType())
            putString("shipping_tier", shippingMethod)
            putParcelableArray(
                "items",
                cart.items.map { cartItemBundle(it, extraTrackingInfo[it.amid]) }.toTypedArray()
            )
        }
    )

    /**
     * The value key is written only when a value is given.
     */
    data class CartDetailsClick(val type: String, val value: String? = null) : FirebaseEvent(
        "cart_details_click",
        Bundle().apply {
            putString("type", type)
            value?.let { putString("value", it) }
        }
    )

    /**
     * Being a data object, it gets a toString that returns its simple name, unlike the plain
     * objects above.
     */
    data object FiltersClick : FirebaseEvent("filters_click", Bundle())

    data object SortClick : FirebaseEvent("sort_click", Bundle())

    /**
     * The option's code is sent rather than its display text.
     */
    data class SortOptionSelect(val option: SortOption) :
        FirebaseEvent("sort_option_select", Bundle().apply { putString("option", option.code) })

    data class FilterOptionSelect(val type: String, val value: String) : FirebaseEvent(
        "filter_option_select",
        Bundle().apply {
            // Both the filter type and the filter value are lowercased, so differences in case
            // collapse into one label.
            putString("filter_type", type.lowercase())
            putString("filter_value", value.lowercase())
        }
    )

    data object FiltersApply : FirebaseEvent("filters_apply", Bundle())

    data object FiltersClear : FirebaseEvent("filters_clear", Bundle())

    /**
     * Both this event and FilterResults send their flag as a boolean under the shared key "value".
     */
    data class FilterByProfile(val isActive: Boolean) : FirebaseEvent(
        "filter_by_profile",
        Bundle().apply {
            putBoolean("value", isActive)
        }
    )

    data class FilterResults(val hasResults: Boolean) : FirebaseEvent(
        "filter_results",
        Bundle().apply {
            putBoolean("value", hasResults)
        }
    )

    object AccountValidation : FirebaseEvent("account_validation", Bundle())

    object AccountValidationClick : FirebaseEvent("account_validation_click", Bundle())

    object AccountValidationResendClick : FirebaseEvent("account_validation_resend_click", Bundle())

    /**
     * The position is stored as position + 1, capped at count. For example, position 4 with count
     * 5 gives 5, and position 7 with count 5 also gives 5. The horizontal and vertical events
     * share one name and differ only in "direction".
     */
    data class CreatorsGallerySwipeHorizontal(val position: Int, val count: Int) : FirebaseEvent(
        "creators_gallery_swipe",
        Bundle().apply {
            putInt("position", (position + 1).coerceAtMost(count))
            putInt("count", count)
            putString("direction", "horizontal")
        }
    )

    data class CreatorsGallerySwipeVertical(val position: Int, val count: Int) : FirebaseEvent(
        "creators_gallery_swipe",
        Bundle().apply {
            putInt("position", (position + 1).coerceAtMost(count))
            putInt("count", count)
            putString("direction", "vertical")
        }
    )

    data class UpdateSizesTap(val source: String) : FirebaseEvent(
        "update_sizes_click",
        Bundle().apply {
            putString("event_source", source)
        }
    )

    object ConfirmSizesTap : FirebaseEvent("confirm_sizes_click", Bundle())

    data class MembershipRejoin(val option: String) : FirebaseEvent(
        "rejoin_membership",
        Bundle().apply {
            putString("option", option)
        }
    )

    data class MembershipPause(val option: String) : FirebaseEvent(
        "pause_membership",
        Bundle().apply {
            putString("option", option)
        }
    )

    data class MembershipUpgrade(val option: String) : FirebaseEvent(
        "upgrade_membership",
        Bundle().apply {
            putString("option", option)
        }
    )

    /**
     * Every optional field is put even when it is null, so absent details show up as null entries,
     * not missing keys.
     */
    data class NotificationsOptin(
        val method: String,
        val type: String? = null,
        val option: String? = null,
        val eventSource: String? = null
    ) : FirebaseEvent(
        "notifications_optin",
        Bundle().apply {
            putString("method", method)
            putString("type", type)
            putString("option", option)
            putString("event_source", eventSource)
        }
    )

    data class NotificationsOptout(
        val method: String,
        val type: String? = null,
        val option: String? = null,
        val eventSource: String? = null
    ) : FirebaseEvent(
        "notifications_optout",
        Bundle().apply {
            putString("method", method)
            putString("type", type)
            putString("option", option)
            putString("event_source", eventSource)
        }
    )

    data class NotificationsResend(val method: String, val type: String?, val option: String?) : FirebaseEvent(
        "notifications_resend",
        Bundle().apply {
            putString("method", method)
            putString("type", type)
            putString("option", option)
        }
    )

    data class RateAppTap(val method: String) : FirebaseEvent(
        "rate_app_click",
        Bundle().apply {
            putString("method", method)
        }
    )

    data class CancelMembership(val reason: String) : FirebaseEvent(
        "cancel_membership",
        Bundle().apply {
            putString("reason", reason)
        }
    )

    /**
     * The screen name is lowercased, and the permalink gets a "/" prepended, so "home" becomes
     * "/home".
     */
    data class ScreenView(val screen: AnalyticsScreen) : FirebaseEvent(
        "screen_view",
        Bundle().apply {
            putString("screen_name", screen.name.lowercase())
            putString("content_group", screen.contentGroup)
            putString("permalink", "/" + screen.permalink)
        }
    )

    data class CampaignDetails(val utmSource: String?, val utmMedium: String?, val utmCampaign: String?) :
        FirebaseEvent(
            "campaign_details",
            Bundle().apply {
                putString("source", utmSource)
                putString("medium", utmMedium)
                putString("campaign", utmCampaign)
            }
        )

    /**
     * Loyalty missions are reported under the "tutorial_begin" and "tutorial_complete" event
     * names, with the mission slug sent as "option".
     */
    data class LoyaltyMissionStart(val missionSlug: String) : FirebaseEvent(
        "tutorial_begin",
        Bundle().apply {
            putString("option", missionSlug)
        }
    )

    /**
     * The points are sent as an Int under "value", paired with a fixed virtual-currency name.
     */
    data class LoyaltyMissionComplete(val missionSlug: String, val points: Int) : FirebaseEvent(
        "tutorial_complete",
        Bundle().apply {
            putString("option", missionSlug)
            putString("virtual_currency_name", "loyalty_points")
            putInt("value", points)
        }
    )

    object OrderDetailsClick : FirebaseEvent("order_details_click", Bundle())

    /**
     * Inside FirebaseEvent, including its companion, the plain name Exception resolves to this
     * nested class rather than kotlin.Exception.
     */
    data class Exception(val action: String, val description: String) : FirebaseEvent(
        "exception", Bundle().apply {
            putString("action", action)
            putString("description", description)
        }
    )

    object ReorderClick : FirebaseEvent("reorder_click", Bundle())

    object ManageMembershipClick : FirebaseEvent("manage_membership_click", Bundle())

    /**
     * The float amount is widened to a double for the Bundle.
     */
    data class CustomerStoreCredit(val amount: Float) : FirebaseEvent(
        "customer_store_credit", Bundle().apply {
            putDouble("value", amount.toDouble())
        }
    )

    data class InfoClick(val label: String) : FirebaseEvent(
        "info_click",
        Bundle().apply {
            putString("value", label)
        }
    )

    /**
     * Only the label is lowercased; the permalink is stored exactly as given.
     */
    data class LinkClick(val label: String, val permalink: String) : FirebaseEvent(
        "link_click",
        Bundle().apply {
            putString("value", label.lowercase())
            putString("permalink", permalink)
        }
    )

    data class LinkOpen(val url: String) : FirebaseEvent(
        "link_open",
        Bundle().apply {
            putString("url", url)
        }
    )

    data class WebViewLinkOpen(val url: String) : FirebaseEvent(
        "webview_link_open",
        Bundle().apply {
            putString("url", url)
        }
    )

    data class NavigationMenuLinkClick(
        val type: String,
        val permalink: String? = null,
        val itemName: String? = null
    ) : FirebaseEvent(
        "menu_link_click",
        Bundle().apply {
            putString("navigation_type", type)
            // removePrefix strips a single leading "/", so "/sale/dresses" becomes "sale/dresses",
            // while "//x" becomes "/x". A null permalink or item name leaves its key out.
            permalink?.let { putString("menu_item_permalink", it.removePrefix("/")) }
            itemName?.let { putString("menu_item_name", it.lowercase()) }
        }
    )

    data object ShareWishlist : FirebaseEvent(
        "share",
        Bundle().apply {
            putString("content_type", "wishlist")
        }
    )

    data class SurveyAcceptInvite(val surveyType: String) : FirebaseEvent(
        "survey_accept_invite",
        Bundle().apply {
            putString("type", surveyType)
        }
    )

    data class SurveySubmit(val surveyType: String) : FirebaseEvent(
        "survey_submit",
        Bundle().apply {
            putString("type", surveyType)
        }
    )

    data class SurveyViewInvite(val surveyType: String) : FirebaseEvent(
        "survey_view_invite",
        Bundle().apply {
            putString("type", surveyType)
        }
    )

    companion object {

        // Builds the per-item bundle for product-based events, with quantity defaulting to 1.
        // Every value field uses regularPrice and every currency is USD.
        private fun productBundle(product: Product, quantity: Int = 1) = Bundle().apply {
            putString("item_id", product.amid)
            putString("item_name", product.name)
            putLong("quantity", quantity.toLong())
            putString("item_category", product.category)
            putString("item_category3", product.lifestyle)
            putDouble("price", product.regularPrice.toDouble())
            putString("currency", "USD")
            putString("item_brand", product.brand)
            putString("item_variant", product.bodyType)
            putString("item_list_name", product.listingInfo.listName)
            putString("item_list_id", product.listingInfo.listId)
            product.prices
                .filterIsInstance<Price.Offer>()
                .firstOrNull()
                ?.let {
                    putString("promotion_id", it.identifier)
                }
            // The index is written only when the position is positive, so a position of 0 or less
            // leaves the key absent.
            if (product.position > 0) {
                putLong("index", product.position.toLong())
            }
            putString("item_color", product.color)
            putBoolean("item_has_stock", product.inStock)
            // The labels are joined with ", "; a product with no labels gets "".
            putString("item_label", product.labels.joinToString(", ", transform = { it.label }))

            // Both the extra-items flag and the video flag are set only when the product has
            // options. A product with a VIMEO gallery item but no options therefore gets no
            // item_has_video key at all.
            if (product.options.isNotEmpty()) {
                putBoolean("item_has_extra_items", product.options.any { it.isExtraItem() })
                putBoolean(
                    "item_has_video",
                    product.gallery.any { it.type == ProductGalleryItem.Type.VIMEO }
                )
            }
        }

        // Builds the per-item bundle for cart-based events. The list name and list id come from
        // the optional tracking info, falling back to "" when extra or its listing info is null.
        // The promotion id is taken from the cart item's offerId, not from a price list.
        private fun cartItemBundle(item: CartItem, extra: ProductExtraTrackingInfo?) = Bundle().apply {
            putString("item_id", item.amid)
            putString("item_name", item.name)
            putLong("quantity", item.quantity.toLong())
            putDouble("price", item.regularPrice.toDouble())
            putString("currency", "USD")
            putString("item_brand", item.brand)
            putString("item_variant", item.bodyType)
            putString("item_list_name", extra?.listingInfo?.listName ?: "")
            putString("item_list_id", extra?.listingInfo?.listId ?: "")
            putString("item_color", item.color)
            putBoolean("item_has_stock", item.isInStock())
            putString("promotion_id", item.offerId)
            putString("item_category3", item.lifestyle)
        }

        // Order items carry only id, name, quantity, price and currency, and the price comes from
        // item.price rather than a regular price.
        private fun orderItemBundle(item: OrderItem) = Bundle().apply {
            putString("item_id", item.amid)
            putString("item_name", item.name)
            putLong("quantity", item.quantity.toLong())
            putDouble("price", item.price.toDouble())
            putString("currency", "USD")
        }

        // Both fields are lowercased, and a null slot leaves creative_slot out.
        private fun promotionBundle(creativeName: String, creativeSection: String?) = Bundle().apply {
            putString("creative_name", creativeName.lowercase())
            creativeSection?.let { putString("creative_slot", it.lowercase()) }
        }

        // Maps the three known selected options to short labels; any other value, including null,
        // gives "".
        private fun Cart.getCartOption(): String {
            return when (selectedOption) {
                "to_vip" -> "vip"
                "to_payg" -> "payg"
                "to_elite" -> "elite"
                else -> ""
            }
        }

        // The branches are checked in order, so an "elite" segment with "to_vip" gives "elite"
        // before the plain "to_vip" branch is reached. With segment "" the same cart gives "vip".
        // Note that "to_elite" maps to "elite_box" here, whereas getCartOption maps it to "elite".
        private fun Cart.getTransactionType(membershipSegment: String): String {
            return when {
                membershipSegment == "elite" && selectedOption == "to_vip" -> "elite"
                selectedOption == "to_elite" -> "elite_box"
                selectedOption == "to_payg" -> "payg"
                selectedOption == "to_vip" -> "vip"
                else -> ""
            }
        }

        // Only "to_elite" is singled out; every other option, including none, is reported as
        // "logged-in".
        private fun Cart.getCheckoutType(): String {
            return when {
                selectedOption == "to_elite" -> "elite"
                else -> "logged-in"
            }
        }

        // Sends the post-purchase check as its string form, matching the other string flags in
        // Purchase.
        private fun Cart.transactionHasPostPurchaseItems() = isUpdatedPostPurchase().toString()

        // Scales by 100 in double precision, rounds to the nearest integer with ties going up,
        // then divides back. For example, 19.996 gives 1999.6, which rounds to 2000 and yields
        // 20.0.
        private fun Float.asTwoDecimals() = (this * 100.0).roundToInt() / 100.0
    }
}

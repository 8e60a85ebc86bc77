/*
 * Turns a Screen value into navigation on a FragmentActivity. That navigation can start an
 * activity, show a bottom sheet, hand off to an outside app, or finish the current activity. Each
 * request first goes through AccessValidator, and only a granted result reaches the dispatcher.
 * The dispatcher switches on the screen's name and casts the screen to the data type that
 * destination expects. A denied request goes to sign-in or to a restarted landing page, depending
 * on the reason. Most destination helpers read screen.data and return silently when it is null,
 * and a few first rebuild a model object from Gson's LinkedTreeMap form.
 */
package com.evvania.android.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
import android.provider.Settings.EXTRA_APP_PACKAGE

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity

import com.evvania.android.R
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.cart.AddToCartConfirmation
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.data.catalog.product.ProductStock
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.AddressConfirmation
import com.evvania.android.data.crosssell.CrossSellBundleCollection
import com.evvania.android.data.customer.AccountResetPasswordInfo
import com.evvania.android.data.elite.order.EliteOrderConfirmation
import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.data.gallery.GalleryInfo
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.loyalty.LoyaltyMission
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.order.OrderTrackingHistory
import com.evvania.android.data.placement.Placement
import com.evvania.android.data.reviews.ReviewInsightsScreenData
import com.evvania.android.data.social.ShareInfo
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen.Name.*
import com.evvania.android.managers.feedback.FeedbackManager
import com.evvania.android.managers.notification.CordialManager
import com.evvania.android.ui.account.address.add.AccountAddressAddActivity
import com.evvania.android.ui.account.address.edit.AccountAddressEditActivity
import com.evvania.android.ui.account.address.list.AccountAddressListActivity
import com.evvania.android.ui.account.auth.AuthorizationActivity
import com.evvania.android.ui.account.membership.manage.ManageMembershipActivity
import com.evvania.android.ui.account.membership.settings.MembershipSettingsActivity
import com.evvania.android.ui.account.membership.unsubscription.CancelMembershipActivity
import com.evvania.android.ui.account.membership.vip.learn_more.VIPMembershipLearnMoreBottomSheet
import com.evvania.android.ui.account.membership.vip.onboarding.VIPMembershipOnboardingActivity
import com.evvania.android.ui.account.notifications.AccountNotificationsActivity
import com.evvania.android.ui.account.notifications.EmailPreferencesBottomSheet
import com.evvania.android.ui.account.notifications.SmsPreferencesBottomSheet
import com.evvania.android.ui.account.notifications.sms.AccountNotificationsSmsOptinBottomSheet
import com.evvania.android.ui.account.payment.add.AccountPaymentAddActivity
import com.evvania.android.ui.account.payment.list.AccountPaymentListActivity
import com.evvania.android.ui.account.profile.AccountProfileActivity
import com.evvania.android.ui.account.profile.birthday.AccountBirthdayBottomSheet
import com.evvania.android.ui.account.profile.data.delete.AccountDeleteActivity
import com.evvania.android.ui.account.profile.data.manage.AccountManageDataActivity
import com.evvania.android.ui.account.profile.email.confirm.AccountConfirmEmailUpdateActivity
import com.evvania.android.ui.account.profile.email.update.AccountRequestEmailUpdateActivity
import com.evvania.android.ui.account.profile.password.confirm.AccountConfirmPasswordUpdateActivity
import com.evvania.android.ui.account.profile.password.update.AccountRequestPasswordUpdateActivity
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet
import com.evvania.android.ui.account.rewards.RewardsAndStoreCreditActivity
import com.evvania.android.ui.account.settings.AccountSettingsActivity
import com.evvania.android.ui.account.support.AccountSupportActivity
import com.evvania.android.ui.account.validation.AccountValidationActivity
import com.evvania.android.ui.cart.CartActivity
import com.evvania.android.ui.cart.upsell.CartOfferUpsellActivity
import com.evvania.android.ui.cart.widget.klarna.KlarnaFAQBottomSheet
import com.evvania.android.ui.cart.widget.prioritycare.PriorityCareFAQBottomSheet
import com.evvania.android.ui.catalog.CategoryDetailsActivity
import com.evvania.android.ui.catalog.categories.CategoriesActivity
import com.evvania.android.ui.catalog.categories.CategoryHierarchyActivity
import com.evvania.android.ui.catalog.showroom.ShowroomActivity
import com.evvania.android.ui.checkout.address.CheckoutAddressConfirmationBottomSheet
import com.evvania.android.ui.checkout.crosssell.CheckoutCrossSellBottomSheet
import com.evvania.android.ui.checkout.sms.CheckoutSmsPreferencesBottomSheet
import com.evvania.android.ui.checkout.summary.CheckoutSummaryActivity
import com.evvania.android.ui.cms.DocumentActivity
import com.evvania.android.ui.creator.feed.CreatorMediaContentActivity
import com.evvania.android.ui.elite.box.EliteBoxActivity
import com.evvania.android.ui.elite.box.data.EliteReturnsAndExchangesInfo
import com.evvania.android.ui.elite.box.widget.EliteDashboardReturnsAndExchangesFAQBottomSheet
import com.evvania.android.ui.elite.checkout.EliteCheckoutActivity
import com.evvania.android.ui.elite.onboarding.EliteOnboardingActivity
import com.evvania.android.ui.elite.order.confirmation.EliteOrderConfirmationActivity
import com.evvania.android.ui.elite.order.error.EliteOrderPaymentErrorActivity
import com.evvania.android.ui.elite.order.history.EliteOrderHistoryActivity
import com.evvania.android.ui.elite.order.review.EliteOrderReviewActivity
import com.evvania.android.ui.elite.quiz.EliteQuizActivity
import com.evvania.android.ui.elite.starproducts.EliteStarProductsActivity
import com.evvania.android.ui.loyalty.ccpa.LoyaltyCCPABottomSheet
import com.evvania.android.ui.loyalty.dashboard.LoyaltyDashboardActivity
import com.evvania.android.ui.loyalty.missions.completion.LoyaltyMissionCompletionBottomSheet
import com.evvania.android.ui.loyalty.missions.dashboard.LoyaltyMissionsActivity
import com.evvania.android.ui.loyalty.missions.onboarding.LoyaltyMissionOnboardingBottomSheet
import com.evvania.android.ui.loyalty.missions.onboarding.LoyaltyMissionsOnboardingBottomSheet
import com.evvania.android.ui.loyalty.points.LoyaltyPointsActivity
import com.evvania.android.ui.messages.details.MessageDetailsActivity
import com.evvania.android.ui.messages.list.MessagesActivity
import com.evvania.android.ui.notification.NotificationOptinBottomSheet
import com.evvania.android.ui.offer.list.OffersActivity
import com.evvania.android.ui.order.buyagain.BuyAgainActivity
import com.evvania.android.ui.order.details.OrderDetailsActivity
import com.evvania.android.ui.order.history.OrderHistoryActivity
import com.evvania.android.ui.order.reorder.ReorderActivity
import com.evvania.android.ui.order.tracking.TrackOrderActivity
import com.evvania.android.ui.order.update.OrderUpdateBottomSheet
import com.evvania.android.ui.product.collection.ProductCollectionActivity
import com.evvania.android.ui.product.details.ProductDetailsActivity
import com.evvania.android.ui.product.details.widget.confirmation.AddToBagConfirmationBottomSheet
import com.evvania.android.ui.product.details.widget.description.ProductDescriptionBottomSheet
import com.evvania.android.ui.product.details.widget.shipping.ShippingAndReturnsBottomSheet
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockBottomSheet
import com.evvania.android.ui.product.details.widget.sustainability.ProductSustainabilityBottomSheet
import com.evvania.android.ui.product.gallery.ProductGalleryActivity
import com.evvania.android.ui.product.quick.ProductQuickViewBottomSheet
import com.evvania.android.ui.product.review.insights.ReviewInsightsBottomSheet
import com.evvania.android.ui.product.review.list.ProductReviewsBottomSheet
import com.evvania.android.ui.product.similar.SimilarProductsBottomSheet
import com.evvania.android.ui.product.sizeguide.SizeGuideBottomSheet
import com.evvania.android.ui.search.SearchActivity
import com.evvania.android.ui.shop.ShopActivity
import com.evvania.android.ui.survey.experience.SurveyActivity
import com.evvania.android.ui.web.WebPageBottomSheet
import com.evvania.android.ui.wishlist.WishListActivity
import com.evvania.android.ui.wishlist.WishListSharedActivity
import com.evvania.android.util.Config
import com.evvania.android.util.activity.canResolveIntent
import com.evvania.android.util.activity.notificationsPermissionCanBeRequested
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

/**
 * The only state is the injected AccessValidator, so one instance can route any number of screens,
 * and every route passes through the validator first.
 */
class ScreenRouter(private val accessValidator: AccessValidator) {

    /**
     * Public entry point for all navigation. The screen and an anonymous callback are handed to
     * the validator, and nothing opens until one of the callback methods runs. Whether that
     * happens before this method returns depends on AccessValidator, so callers should not assume
     * the new screen is showing once it returns.
     */
    fun navigateToScreen(activity: FragmentActivity, screen: Screen<*>) {
        accessValidator.validate(screen, object : AccessValidatorInterface.AccessValidatorResponse {
            override fun accessGranted() {
                // Access granted: dispatch on the screen name, using the same activity that was
                // passed in.
                navigateToScreenAfterAccessGranted(activity, screen)
            }

            override fun accessDenied(reason: AccessValidatorInterface.DeniedReason) {
                // Only two denial reasons have a route. Any other reason reaches Unit, so the
                // request is dropped with no navigation and nothing shown to the user.
                when (reason) {
                    // The refused screen is passed to AuthorizationActivity.newIntent, so the
                    // requested destination travels inside the sign-in intent.
                    AccessValidatorInterface.DeniedReason.AUTHENTICATION_REQUIRED -> navigateToAuthorizationScreen(activity, screen)
                    // A missing membership ignores the requested screen and opens landing with
                    // data true, which takes the restart-task branch of navigateToLandingScreen.
                    AccessValidatorInterface.DeniedReason.MEMBERSHIP_REQUIRED -> navigateToLandingScreen(activity, Screen.landing(true))
                    else -> Unit
                }
            }
        })
    }

    /**
     * Maps each Screen.Name to one helper. The casts are unchecked because of type erasure:
     * casting Screen<*> to Screen<Product> always succeeds. A screen built with the wrong data
     * type only fails with ClassCastException when the helper reads data as that type, so each
     * name must be created with the data type listed here. Names not listed reach the else branch
     * and open the shop screen.
     */
    private fun navigateToScreenAfterAccessGranted(activity: FragmentActivity, screen: Screen<*>) {
        when (screen.name) {
            SHOP -> navigateToShopScreen(activity)
            // Category data may really be a NavigationItem or a LinkedTreeMap. The helper handles
            // both, so this cast only fixes the static type.
            CATEGORY -> navigateToCategoryScreen(activity, screen as Screen<NavigationItem>)
            CATEGORY_HIERARCHY -> navigateToCategoryHierarchyScreen(activity, screen as Screen<NavigationItem>)
            // LINK opens the in-app web view with the string as its URL, while EXTERNAL_LINK below
            // goes to Custom Tabs or an outside browser.
            LINK -> navigateToWebViewScreen(activity, screen as Screen<String>)
            PRODUCT -> navigateToProductScreen(activity, screen as Screen<Product>)
            PRODUCT_GALLERY -> navigateToProductGalleryScreen(activity, screen as Screen<GalleryInfo>)
            PRODUCT_QUICK_VIEW -> navigateToProductQuickViewScreen(activity, screen as Screen<ProductQuickInfo>)
            // Sustainability data is a list of strings, and unlike most routes a null list still
            // opens the sheet.
            PRODUCT_SUSTAINABILITY_INFO -> navigateToProductSustainabilityInfoScreen(activity, screen as Screen<List<String>>)
            PRODUCT_REVIEWS -> navigateToProductReviewsScreen(activity, screen as Screen<Product>)
            PRODUCT_ADD_TO_CART_CONFIRMATION -> navigateToAddToCartConfirmationScreen(activity, screen as Screen<AddToCartConfirmation>)
            ORDER -> navigateToOrderScreen(activity, screen as Screen<String>)
            ORDER_UPDATE -> navigateToOrderUpdateScreen(activity, screen as Screen<String>)
            REORDER -> navigateToReorderScreen(activity, screen as Screen<String>)
            ORDER_TRACKING_HISTORY -> navigateToOrderTrackingHistoryScreen(activity, screen as Screen<OrderTrackingHistory>)
            ORDER_RETURN_DETAILS -> navigateToOrderReturnDetailsScreen(activity, screen as Screen<String>)
            ELITE_MEMBERSHIP_ONBOARDING -> navigateToEliteMembershipOnboardingScreen(activity)
            ELITE_BOX -> navigateToEliteBoxScreen(activity)
            ELITE_STYLE_PROFILE -> navigateToEliteStyleProfileScreen(activity)
            ELITE_LIST -> navigateToEliteListScreen(activity)
            ELITE_QUIZ -> navigateToEliteQuizScreen(activity)
            ELITE_STAR_PRODUCTS -> navigateToEliteStarProductsScreen(activity)
            ELITE_CHECKOUT -> navigateToEliteCheckoutScreen(activity)
            ELITE_ORDER_HISTORY -> navigateToEliteOrderHistoryScreen(activity)
            ELITE_ORDER_REVIEW -> navigateToEliteOrderReviewScreen(activity, screen as Screen<String>)
            ELITE_ORDER_CONFIRMATION -> navigateToEliteOrderConfirmationScreen(activity, screen as Screen<EliteOrderConfirmation>)
            ELITE_ORDER_PAYMENT_ERROR -> navigateToEliteOrderPaymentErrorScreen(activity, screen as Screen<EliteOrderReview>)
            ELITE_RETURNS_AND_EXCHANGES_FAQ -> navigateToEliteReturnsAndExchangesFAQ(activity, screen as Screen<EliteReturnsAndExchangesInfo>)
            ADDRESS_LIST -> navigateToAddressListScreen(activity)
            ADDRESS_ADD -> navigateToAddAddressScreen(activity)
            ADDRESS_EDIT -> navigateToEditAddressScreen(activity, screen as Screen<Address>)
            // For PAYMENT_LIST, PAYMENT_ADD, ACCOUNT_SETTINGS and LANDING, the data is a Boolean
            // flag, and a null value is treated as false.
            PAYMENT_LIST -> navigateToPaymentListScreen(activity, screen as Screen<Boolean>)
            PAYMENT_ADD -> navigateToAddPaymentScreen(activity, screen as Screen<Boolean>)
            MEMBERSHIP_SETTINGS -> navigateToMembershipSettingsScreen(activity)
            EDIT_SIZES -> navigateToEditSizesScreen(activity)
            SIZE_GUIDE -> navigateToSizeGuideScreen(activity)
            BRA_FIT_GUIDE -> navigateToBraFitGuideScreen(activity)
            MEMBERSHIP_UNSUBSCRIPTION -> navigateToMembershipUnsubscriptionScreen(activity)
            VIP_MEMBERSHIP_ONBOARDING -> navigateToVIPMembershipOnboardingScreen(activity)
            ACCOUNT_PROFILE -> navigateToAccountProfileScreen(activity)
            ACCOUNT_REQUEST_PASSWORD_UPDATE -> navigateToAccountRequestPasswordUpdateScreen(activity)
            ACCOUNT_CONFIRM_PASSWORD_UPDATE -> navigateToAccountConfirmPasswordUpdateScreen(activity, screen as Screen<AccountResetPasswordInfo>)
            ACCOUNT_REQUEST_EMAIL_UPDATE -> navigateToAccountRequestEmailUpdateScreen(activity)
            ACCOUNT_CONFIRM_EMAIL_UPDATE -> navigateToAccountConfirmEmailUpdateScreen(activity, screen as Screen<String>)
            ACCOUNT_SETTINGS -> navigateToAccountSettingsScreen(activity, screen as Screen<Boolean>)
            ACCOUNT_BIRTHDAY -> navigateToAccountBirthdayScreen(activity, screen as Screen<Placement>)
            // PREVIOUS opens nothing. It finishes the calling activity, which returns the user to
            // whatever is below it in the back stack.
            Screen.Name.PREVIOUS -> activity.finish()
            LANDING -> navigateToLandingScreen(activity, screen as Screen<Boolean>)
            NOTIFICATIONS -> navigateToNotificationsScreen(activity)
            NOTIFICATIONS_SETTINGS_EMAIL -> navigateToNotificationsSettingsEmail(activity)
            NOTIFICATIONS_SETTINGS_SMS -> navigateToNotificationsSettingsSMS(activity)
            NOTIFICATIONS_SETTINGS_MARKETING_SMS -> navigateToNotificationsSettingsMarketingSMS(activity)
            TERMS_AND_CONDITIONS -> navigateToTermsAndConditionsScreen(activity)
            PRIVACY_POLICY -> navigateToPrivacyPolicyScreen(activity)
            TEXT_TERMS_AND_CONDITIONS -> navigateToTextTermsAndConditionsScreen(activity)
            LOYALTY_TERMS_AND_CONDITIONS -> navigateToLoyaltyTermsAndConditionsScreen(activity)
            MESSAGE_DETAILS -> navigateToMessageDetailsScreen(activity, screen as Screen<String>)
            MANAGE_MEMBERSHIP -> navigateToManageMembershipScreen(activity)
            REWARDS_AND_STORE_CREDIT -> navigateToRewardsScreen(activity)
            FEEDBACK -> navigateToFeedbackScreen(activity, screen as Screen<String>)
            CONTEXTUAL_FEEDBACK -> navigateToContextualFeedbackScreen(activity)
            HELP -> navigateToHelpScreen(activity)
            VIP_HOW_IT_WORKS -> navigateToVipHowItWorksScreen(activity)
            VIP_LEARN_MORE -> navigateToVipLearnMoreScreen(activity)
            MESSAGES -> navigateToMessagesScreen(activity)
            // Public and private wishlist names share one destination and pass no data, so both
            // open the same WishListActivity.
            WISHLIST_PUBLIC, WISHLIST_PRIVATE -> navigateToWishlistScreen(activity)
            WISHLIST_SHARED -> navigateToWishlistSharedScreen(activity, screen as Screen<String>)
            ORDER_HISTORY -> navigateToOrderHistoryScreen(activity)
            CART -> navigateToCartScreen(activity)
            CART_OFFER_UPSELL -> navigateToCartOfferUpsellScreen(activity, screen as Screen<CartOfferGroup>)
            CHECKOUT_CROSS_SELL -> navigateToCheckoutCrossSellScreen(activity, screen as Screen<CrossSellBundleCollection>)
            SIMILAR_PRODUCTS -> navigateToSimilarProductsScreen(activity, screen as Screen<SimilarProductsRetriever>)
            CHECKOUT -> navigateToCheckoutScreen(activity)
            CHECKOUT_ADDRESS_CONFIRMATION -> navigateToCheckoutAddressConfirmationScreen(activity, screen as Screen<AddressConfirmation>)
            AUTHORIZATION -> navigateToAuthorizationScreen(activity)
            SURVEY -> navigateToSurveyScreen(activity)
            EXTERNAL_LINK -> navigateToExternalLink(activity, screen as Screen<String>)
            SHARE -> navigateToShareScreen(activity, screen as Screen<ShareInfo>)
            DEBUG_SETTINGS -> navigateToDebugSettingsScreen(activity)
            SHOWROOM -> navigateToShowroomScreen(activity)
            PRODUCT_NOTIFY_STOCK -> navigateToProductNotifyStockScreen(activity, screen as Screen<ProductStock>)
            INFO -> navigateToInfoScreen(activity, screen as Screen<WebPage>)
            DOCUMENT -> navigateToDocumentScreen(activity, screen as Screen<String>)
            ACCOUNT_SUPPORT -> navigateToAccountSupportScreen(activity)
            ACCOUNT_SUPPORT_EMAIL -> navigateToAccountSupportEmailScreen(activity)
            ACCOUNT_SUPPORT_PHONE -> navigateToAccountSupportPhoneScreen(activity)
            ACCOUNT_MANAGE_DATA -> navigateToAccountManageDataScreen(activity)
            ACCOUNT_DELETE -> navigateToAccountDeleteScreen(activity)
            // The whole screen is passed here without a cast, and the helper pulls the nested
            // target out of its data.
            ACCOUNT_VALIDATION -> navigateToAccountValidationScreen(activity, screen)
            NOTIFICATIONS_APP_SETTINGS -> navigateToAppNotificationsScreen(activity)
            NOTIFICATIONS_PUSH_OPTIN -> navigateToNotificationsPushOptinScreen(activity)
            NOTIFICATIONS_SMS_OPTIN -> navigateToNotificationsSMSOptinScreen(activity)
            // Replying to the marketing SMS opt-in hands off to an outside SMS app rather than an
            // in-app screen.
            NOTIFICATIONS_REPLY_TO_MARKETING_SMS_OPTIN -> navigateToExternalSMSAppScreen(activity)
            SEARCH -> navigateToSearchScreen(activity)
            PRODUCT_COLLECTION -> navigateToProductCollectionScreen(activity, screen as Screen<ProductCollection>)
            SHIPPING_AND_RETURNS -> navigateToShippingAndReturnsScreen(activity)
            PRODUCT_DESCRIPTION -> navigateToProductDescriptionScreen(activity, screen as Screen<Product>)
            CREATORS -> navigateToCreatorsScreen(activity, screen as Screen<ProductCollection>)
            KLARNA_FAQ -> navigateToKlarnaFAQScreen(activity)
            CATEGORIES -> navigateToCategoriesScreen(activity)
            OFFERS -> navigateToOffersScreen(activity)
            LOYALTY_DASHBOARD -> navigateToLoyaltyDashboardScreen(activity)
            LOYALTY_POINTS -> navigateToLoyaltyPointsScreen(activity)
            LOYALTY_ONBOARDING -> navigateToLoyaltyOnboardingScreen(activity)
            LOYALTY_CCPA -> navigateToLoyaltyCCPAScreen(activity)
            LOYALTY_MISSIONS -> navigateToLoyaltyMissionsScreen(activity)
            LOYALTY_MISSIONS_ONBOARDING -> navigateToLoyaltyMissionsOnboardingScreen(activity)
            LOYALTY_MISSION_ONBOARDING -> navigateToLoyaltyMissionOnboardingScreen(activity, screen as Screen<LoyaltyMission>)
            LOYALTY_MISSION_COMPLETION -> navigateToLoyaltyMissionCompletionScreen(activity, screen as Screen<LoyaltyMission>)
            EXTRA_INFO -> navigateToExtraInfoScreen(activity, screen as Screen<ExtraInfo>)
            REVIEW_INSIGHTS -> navigateToReviewInsightsScreen(activity, screen as Screen<ReviewInsightsScreenData>)
            PRIORITY_CARE_FAQ -> navigateToPriorityCareFAQScreen(activity)
            BUY_IT_AGAIN -> navigateToBuyAgainScreen(activity, screen as Screen<Placement>)
            else -> navigateToShopScreen(activity)
        }
    }

    /**
     * The default null lets the AUTHORIZATION route open sign-in with no follow-up target. The
     * denial path passes the screen that was refused instead.
     */
    private fun navigateToAuthorizationScreen(activity: FragmentActivity, screen: Screen<*>? = null) {
        activity.startActivity(AuthorizationActivity.newIntent(activity, screen))
    }

    private fun navigateToAccountValidationScreen(activity: FragmentActivity, screen: Screen<*>?) {
        // For ACCOUNT_VALIDATION, the data must itself be a non-null Screen, and that inner screen
        // is what AccountValidationActivity receives.
        activity.startActivity(AccountValidationActivity.newIntent(activity, screen?.data as Screen<*>))
    }

    private fun navigateToEliteReturnsAndExchangesFAQ(activity: FragmentActivity, screen: Screen<EliteReturnsAndExchangesInfo>) {
        // This FAQ sheet requires its data. The !! throws NullPointerException on a null payload
        // instead of skipping, unlike most helpers here.
        EliteDashboardReturnsAndExchangesFAQBottomSheet.show(activity, screen.data!!)
    }

    /**
     * Also the target of the dispatcher's else branch, so any unlisted name lands on the shop.
     */
    private fun navigateToShopScreen(activity: Activity) {
        activity.startActivity(Intent(activity, ShopActivity::class.java))
    }

    private fun navigateToCategoryScreen(activity: Activity, screen: Screen<NavigationItem>) {
        val data: Any? = screen.data
        // A LinkedTreeMap is serialized back to a JSON string with toJson, then parsed as
        // NavigationItem by the reified extension at the end of the class. A map holding a
        // category's fields therefore becomes a NavigationItem with those fields set. A real
        // NavigationItem is used as it is. Null data or a null parse result reaches ?: return and
        // opens nothing.
        val category = (if (data is LinkedTreeMap<*, *>) Gson().fromJson<NavigationItem>(Gson().toJson(data)) else data as NavigationItem?) ?: return

        activity.startActivity(CategoryDetailsActivity.newIntent(activity, category))
    }

    private fun navigateToCategoryHierarchyScreen(activity: Activity, screen: Screen<NavigationItem>) {
        val data: Any? = screen.data
        // Same LinkedTreeMap round trip as the category helper. Only the activity started differs.
        val category = (if (data is LinkedTreeMap<*, *>) Gson().fromJson<NavigationItem>(Gson().toJson(data)) else data as NavigationItem?) ?: return

        activity.startActivity(CategoryHierarchyActivity.newIntent(activity, category))
    }

    private fun navigateToProductScreen(activity: Activity, screen: Screen<Product>) {
        // A null product opens nothing. Most helpers below follow this early-return rule for
        // missing data.
        val product = screen.data ?: return

        activity.startActivity(ProductDetailsActivity.newIntent(activity, product))
    }

    private fun navigateToProductQuickViewScreen(activity: FragmentActivity, screen: Screen<ProductQuickInfo>) {
        val product = screen.data ?: return
        ProductQuickViewBottomSheet.show(activity, product)
    }

    private fun navigateToProductSustainabilityInfoScreen(activity: FragmentActivity, screen: Screen<List<String>>) {
        // orEmpty turns null data into an empty list, so this sheet always opens, possibly with
        // nothing to list.
        ProductSustainabilityBottomSheet.show(activity, screen.data.orEmpty())
    }

    private fun navigateToProductReviewsScreen(activity: FragmentActivity, screen: Screen<Product>) {
        val product = screen.data ?: return

        ProductReviewsBottomSheet.show(activity, product)
    }

    private fun navigateToAddToCartConfirmationScreen(activity: FragmentActivity, screen: Screen<AddToCartConfirmation>) {
        val addToCartConfirmation = screen.data ?: return
        AddToBagConfirmationBottomSheet.show(activity, addToCartConfirmation)
    }

    private fun navigateToOrderScreen(activity: Activity, screen: Screen<String>) {
        val orderId = screen.data ?: return

        // Started for result with request code 13293. OrderDetailsActivity's result comes back to
        // this activity's onActivityResult under that code, so the receiving check must use the
        // same number.
        activity.startActivityForResult(OrderDetailsActivity.newIntent(activity, orderId), 13293)
    }

    private fun navigateToOrderUpdateScreen(activity: FragmentActivity, screen: Screen<String>) {
        val orderId = screen.data ?: return
        OrderUpdateBottomSheet.show(activity, orderId)
    }

    private fun navigateToReorderScreen(activity: Activity, screen: Screen<String>) {
        val orderId = screen.data ?: return
        activity.startActivity(ReorderActivity.newIntent(activity, orderId))
    }

    private fun navigateToOrderTrackingHistoryScreen(activity: Activity, screen: Screen<OrderTrackingHistory>) {
        // Tracking history is required. A null payload throws at !! rather than returning.
        activity.startActivity(TrackOrderActivity.newIntent(activity, screen.data!!))
    }

    private fun navigateToOrderReturnDetailsScreen(activity: Activity, screen: Screen<String>) {
        val orderId = screen.data ?: return
        // Config turns the order id into a full URL, which then opens in the same in-app web view
        // as a LINK screen.
        val url = Config.getReturnDetailsUrl(orderId)
        activity.startActivity(WebViewActivity.newIntent(activity, url))
    }

    private fun navigateToWebViewScreen(activity: Activity, screen: Screen<String>) {
        // The string data is the URL itself and must be present, because !! throws on null.
        activity.startActivity(WebViewActivity.newIntent(activity, screen.data!!))
    }

    private fun navigateToEliteMembershipOnboardingScreen(activity: Activity) {
        activity.startActivity(Intent(activity, EliteOnboardingActivity::class.java))
    }

    private fun navigateToEliteQuizScreen(activity: Activity) {
        activity.startActivity(Intent(activity, EliteQuizActivity::class.java))
    }

    private fun navigateToEliteStarProductsScreen(activity: Activity) {
        activity.startActivity(Intent(activity, EliteStarProductsActivity::class.java))
    }

    private fun navigateToEliteCheckoutScreen(activity: Activity) {
        activity.startActivity(Intent(activity, EliteCheckoutActivity::class.java))
    }

    private fun navigateToEliteOrderHistoryScreen(activity: Activity) {
        activity.startActivity(Intent(activity, EliteOrderHistoryActivity::class.java))
    }

    private fun navigateToEliteOrderReviewScreen(activity: Activity, screen: Screen<String>) {
        // The carried string is passed as eliteCycleId. An absent id opens nothing.
        val eliteCycleId = screen.data ?: return
        activity.startActivity(EliteOrderReviewActivity.newIntent(activity, eliteCycleId))
    }

    private fun navigateToEliteOrderConfirmationScreen(activity: Activity, screen: Screen<EliteOrderConfirmation>) {
        val eliteOrderConfirmation = screen.data ?: return
        activity.startActivity(EliteOrderConfirmationActivity.newIntent(activity, eliteOrderConfirmation))
    }

    private fun navigateToAddressListScreen(activity: Activity) {
        activity.startActivity(Intent(activity, AccountAddressListActivity::class.java))
    }

    private fun navigateToAddAddressScreen(activity: Activity) {
        activity.startActivity(Intent(activity, AccountAddressAddActivity::class.java))
    }

    private fun navigateToEditAddressScreen(activity: Activity, screen: Screen<Address>) {
        val address = screen.data ?: return
        val intent = Intent(activity, AccountAddressEditActivity::class.java)
        // putExtra only accepts this because Address is Parcelable or Serializable.
        // AccountAddressEditActivity has to read it back under the same "address" key.
        intent.putExtra("address", address)
        // Started for result with request code 1011, so the edit activity's result returns to this
        // activity's onActivityResult under that code.
        activity.startActivityForResult(intent, 1011)
    }

    private fun navigateToCheckoutAddressConfirmationScreen(activity: FragmentActivity, screen: Screen<AddressConfirmation>) {
        val addressConfirmation = screen.data ?: return
        CheckoutAddressConfirmationBottomSheet.show(activity, addressConfirmation)
    }

    private fun navigateToPaymentListScreen(activity: Activity, screen: Screen<Boolean>) {
        // A missing flag passes false to the payment list.
        val selectable = screen.data ?: false
        activity.startActivity(AccountPaymentListActivity.newIntent(activity, selectable))
    }

    private fun navigateToAddPaymentScreen(activity: Activity, screen: Screen<Boolean>) {
        // Same default as the list: null data passes false.
        val doSelectAfterAdd = screen.data ?: false
        activity.startActivity(AccountPaymentAddActivity.newIntent(activity, doSelectAfterAdd))
    }

    private fun navigateToMembershipSettingsScreen(activity: Activity) {
        val intent = Intent(activity, MembershipSettingsActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK places the activity in the task matching its affinity, creating
        // that task if needed, instead of always stacking it on the caller's task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    private fun navigateToEditSizesScreen(activity: FragmentActivity) {
        CustomerSizesBottomSheet.show(activity)
    }

    private fun navigateToSizeGuideScreen(activity: FragmentActivity) {
        SizeGuideBottomSheet.show(activity)
    }

    private fun navigateToBraFitGuideScreen(activity: FragmentActivity) {
        // The bra fit guide reuses the size guide sheet. The true argument is the only difference
        // from the SIZE_GUIDE route.
        SizeGuideBottomSheet.show(activity, true)
    }

    private fun navigateToMembershipUnsubscriptionScreen(activity: Activity) {
        activity.startActivity(Intent(activity, CancelMembershipActivity::class.java))
    }

    private fun navigateToVIPMembershipOnboardingScreen(activity: Activity) {
        activity.startActivity(Intent(activity, VIPMembershipOnboardingActivity::class.java))
    }

    private fun navigateToAccountSettingsScreen(activity: Activity, screen: Screen<Boolean>) {
        val recreateBackStack = screen.data ?: false
        val settingsIntent = Intent(activity, AccountSettingsActivity::class.java)
        if (recreateBackStack) {
            // makeRestartActivityTask builds an intent for the same component with
            // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK. The existing task is therefore
            // cleared and settings becomes its root, while false or null data just pushes settings
            // on top of the current stack.
            val restartIntent = Intent.makeRestartActivityTask(settingsIntent.component)
            activity.startActivity(restartIntent)
        } else {
            activity.startActivity(settingsIntent)
        }
    }

    private fun navigateToLandingScreen(activity: Activity, screen: Screen<Boolean>) {
        // true arrives from the MEMBERSHIP_REQUIRED denial as well as from LANDING screens built
        // with it, and selects the restart-task variant. Otherwise the landing page opens without
        // restarting.
        val restartApp = screen.data ?: false
        if (restartApp) {
            NavigationUtils.navigateToLandingPageAndRestartTask(activity)
        } else {
            NavigationUtils.navigateToLandingPage(activity)
        }
    }

    private fun navigateToAccountProfileScreen(activity: Activity) {
        activity.startActivity(Intent(activity, AccountProfileActivity::class.java))
    }

    private fun navigateToNotificationsScreen(activity: Activity) {
        activity.startActivity(Intent(activity, AccountNotificationsActivity::class.java))
    }

    private fun navigateToNotificationsSettingsEmail(activity: FragmentActivity) {
        EmailPreferencesBottomSheet.show(activity)
    }

    private fun navigateToNotificationsSettingsSMS(activity: FragmentActivity) {
        SmsPreferencesBottomSheet.show(activity)
    }

    private fun navigateToNotificationsSettingsMarketingSMS(activity: FragmentActivity) {
        // Marketing SMS settings reuse the checkout SMS preferences sheet rather than
        // SmsPreferencesBottomSheet.
        CheckoutSmsPreferencesBottomSheet.show(activity)
    }

    private fun navigateToTermsAndConditionsScreen(activity: FragmentActivity) {
        // Legal pages open in DocumentActivity by permalink. The permalink is read from the
        // matching AnalyticsScreen entry, so the page shown and the analytics screen share one
        // identifier.
        activity.startActivity(DocumentActivity.newIntent(activity, AnalyticsScreen.termsAndConditions().permalink))
    }

    private fun navigateToPrivacyPolicyScreen(activity: FragmentActivity) {
        // The privacy policy is the one legal route here shown as a dynamic web page in a bottom
        // sheet, from a fixed URL. Its title comes from string resources, and it does not go
        // through DocumentActivity.
        val title = activity.getString(R.string.privacy_policy)
        val url = "https://www.shop.example/v7/pages/privacy-policy"
        WebPageBottomSheet.show(activity, WebPage.dynamicContent(title, url))
    }

    private fun navigateToTextTermsAndConditionsScreen(activity: FragmentActivity) {
        activity.startActivity(DocumentActivity.newIntent(activity, AnalyticsScreen.textTermsAndConditions().permalink))
    }

    private fun navigateToLoyaltyTermsAndConditionsScreen(activity: FragmentActivity) {
        activity.startActivity(DocumentActivity.newIntent(activity, AnalyticsScreen.loyaltyTermsAndConditions().permalink))
    }

    private fun navigateToEliteBoxScreen(activity: Activity) {
        // Box, style profile and elite list all open EliteBoxActivity, and only the factory method
        // that builds the intent differs among the three routes.
        activity.startActivity(EliteBoxActivity.box(activity))
    }

    private fun navigateToEliteStyleProfileScreen(activity: Activity) {
        activity.startActivity(EliteBoxActivity.styleProfile(activity))
    }

    private fun navigateToEliteListScreen(activity: Activity) {
        activity.startActivity(EliteBoxActivity.eliteList(activity))
    }

    private fun navigateToMessageDetailsScreen(activity: Activity, screen: Screen<String>) {
        // The message id is required, so null data throws at !! instead of being skipped.
        activity.startActivity(MessageDetailsActivity.newIntent(activity, screen.data!!))
    }

    private fun navigateToManageMembershipScreen(activity: Activity) {
        activity.startActivity(Intent(activity, ManageMembershipActivity::class.java))
    }

    private fun navigateToRewardsScreen(activity: Activity) {
        activity.startActivity(Intent(activity, RewardsAndStoreCreditActivity::class.java))
    }

    private fun navigateToFeedbackScreen(activity: FragmentActivity, screen: Screen<String>) {
        val address = screen.data ?: return
        // FEEDBACK data is an email address handed to the outside email client. A missing address
        // means no client is opened.
        NavigationUtils.navigateToExternalEmailClient(activity, address)
    }

    private fun navigateToContextualFeedbackScreen(activity: Activity) {
        // The flow is started on FeedbackManager's shared instance, and the activity is not passed
        // to it.
        FeedbackManager.getInstance().startFeedbackFlow()
    }

    private fun navigateToHelpScreen(activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://help.shop.example/")
        // ACTION_VIEW on the help URL starts only when canResolveIntent returns true. Otherwise
        // the call does nothing.
        if (activity.canResolveIntent(intent)) {
            activity.startActivity(intent)
        }
    }

    private fun navigateToVipHowItWorksScreen(activity: Activity) {
        activity.startActivity(DocumentActivity.newIntent(activity, AnalyticsScreen.vipHowItWorks().permalink))
    }

    private fun navigateToWishlistScreen(activity: Activity) {
        activity.startActivity(Intent(activity, WishListActivity::class.java))
    }

    private fun navigateToWishlistSharedScreen(activity: Activity, screen: Screen<String>) {
        // The shared wishlist id is required, and a missing id ends the call with no navigation.
        val sharedId = screen.data ?: return
        activity.startActivity(WishListSharedActivity.newIntent(activity, sharedId))
    }

    private fun navigateToMessagesScreen(activity: Activity) {
        activity.startActivity(Intent(activity, MessagesActivity::class.java))
    }

    private fun navigateToOrderHistoryScreen(activity: Activity) {
        activity.startActivity(Intent(activity, OrderHistoryActivity::class.java))
    }

    private fun navigateToCartScreen(activity: Activity) {
        activity.startActivity(Intent(activity, CartActivity::class.java))
    }

    private fun navigateToCartOfferUpsellScreen(activity: FragmentActivity, screen: Screen<CartOfferGroup>) {
        val offerGroup = screen.data ?: return
        // Started for result with request code 1000, so whatever CartOfferUpsellActivity sets as
        // its result arrives in this activity's onActivityResult under that code.
        activity.startActivityForResult(CartOfferUpsellActivity.newIntent(activity, offerGroup), 1000)
    }

    private fun navigateToCheckoutCrossSellScreen(activity: FragmentActivity, screen: Screen<CrossSellBundleCollection>) {
        val crossSellBundleCollection = screen.data ?: return
        CheckoutCrossSellBottomSheet.show(activity, crossSellBundleCollection)
    }

    private fun navigateToSimilarProductsScreen(activity: FragmentActivity, screen: Screen<SimilarProductsRetriever>) {
        val retriever = screen.data ?: return
        SimilarProductsBottomSheet.show(activity, retriever)
    }

    private fun navigateToCheckoutScreen(activity: Activity) {
        val intent = Intent(activity, CheckoutSummaryActivity::class.java)
        // With CLEAR_TOP plus SINGLE_TOP, if CheckoutSummaryActivity is already in the task, the
        // activities above it are finished. That existing instance then receives the intent in
        // onNewIntent, and no second copy is created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Request code 1001 identifies the checkout result when it comes back to this activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 1001)
    }

    private fun navigateToAccountConfirmPasswordUpdateScreen(activity: FragmentActivity, screen: Screen<AccountResetPasswordInfo>) {
        val resetPasswordInfo = screen.data ?: return
        activity.startActivity(AccountConfirmPasswordUpdateActivity.newIntent(activity, resetPasswordInfo))
    }

    private fun navigateToAccountConfirmEmailUpdateScreen(activity: FragmentActivity, screen: Screen<String>) {
        // The string data is required, because !! throws on null.
        activity.startActivity(AccountConfirmEmailUpdateActivity.newIntent(activity, screen.data!!))
    }

    private fun navigateToSurveyScreen(activity: Activity) {
        activity.startActivity(Intent(activity, SurveyActivity::class.java))
    }

    private fun navigateToEliteOrderPaymentErrorScreen(activity: Activity, screen: Screen<EliteOrderReview>) {
        // The elite order review is required and is forwarded unchanged to the payment error
        // screen.
        activity.startActivity(EliteOrderPaymentErrorActivity.newIntent(activity, screen.data!!))
    }

    private fun navigateToExternalLink(activity: Activity, screen: Screen<String>) {
        val url = screen.data ?: return
        val uri = Uri.parse(url)
        // Custom Tabs is tried first. Any exception while launching, such as no app able to handle
        // it, falls back to a plain ACTION_VIEW intent for the same URI.
        val builder = CustomTabsIntent.Builder().build()
        try {
            builder.launchUrl(activity, uri)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            activity.startActivity(intent)
        }
    }

    private fun navigateToAccountRequestPasswordUpdateScreen(activity: Activity) {
        activity.startActivity(Intent(activity, AccountRequestPasswordUpdateActivity::class.java))
    }

    private fun navigateToAccountRequestEmailUpdateScreen(activity: Activity) {
        activity.startActivity(Intent(activity, AccountRequestEmailUpdateActivity::class.java))
    }

    private fun navigateToShareScreen(activity: Activity, screen: Screen<ShareInfo>) {
        val shareInfo = screen.data ?: return
        // ShareCompat opens the system chooser for text/plain targets. The subject fills
        // EXTRA_SUBJECT and the link becomes the shared text.
        ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setSubject(shareInfo.subject)
            .setText(shareInfo.link)
            .startChooser()
    }

    private fun navigateToDebugSettingsScreen(activity: Activity) {
        // The class is looked up by name at run time, so there is no compile-time reference to it.
        // If no class with that name is present, Class.forName throws ClassNotFoundException.
        val intent = Intent(activity, Class.forName("com.evvania.android.DebugSettingsActivity"))
        activity.startActivity(intent)
    }

    private fun navigateToProductNotifyStockScreen(activity: FragmentActivity, screen: Screen<ProductStock>) {
        val purchaseOption = screen.data ?: return
        ProductNotifyStockBottomSheet.show(activity, purchaseOption)
    }

    private fun navigateToShowroomScreen(activity: Activity) {
        activity.startActivity(Intent(activity, ShowroomActivity::class.java))
    }

    private fun navigateToInfoScreen(activity: FragmentActivity, screen: Screen<WebPage>) {
        val info = screen.data ?: return

        // A new static WebPage is built from the given page's title and HTML content, so only
        // those two fields reach the sheet.
        WebPageBottomSheet.show(activity, WebPage.staticContent(info.title, info.htmlContent))
    }

    private fun navigateToProductGalleryScreen(activity: Activity, screen: Screen<GalleryInfo>) {
        val data = screen.data ?: return

        // Started for result with request code 1293, so the gallery's result returns to this
        // activity's onActivityResult under that code.
        activity.startActivityForResult(ProductGalleryActivity.newIntent(activity, data), 1293)
    }

    private fun navigateToDocumentScreen(activity: Activity, screen: Screen<String>) {
        // DOCUMENT data is a permalink, the same kind of value the legal-page helpers pass to
        // DocumentActivity.
        val permalink = screen.data ?: return

        activity.startActivity(DocumentActivity.newIntent(activity, permalink))
    }

    private fun navigateToAccountSupportScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, AccountSupportActivity::class.java))
    }

    private fun navigateToAccountSupportEmailScreen(activity: FragmentActivity) {
        // Support email takes the same outside email client path as FEEDBACK, but with a fixed
        // address instead of screen data.
        val emailAddress = "help@shop.example"
        NavigationUtils.navigateToExternalEmailClient(activity, emailAddress)
    }

    private fun navigateToAccountSupportPhoneScreen(activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The number comes from string resources, prefixed with tel:. ACTION_DIAL opens the dialer
        // with the number filled in but does not place the call, and nothing starts if no dialer
        // resolves.
        intent.data = Uri.parse("tel:" + activity.getString(R.string.contact_phone_number))
        if (activity.canResolveIntent(intent)) {
            activity.startActivity(intent)
        }
    }

    private fun navigateToAppNotificationsScreen(activity: Activity) {
        // If the runtime notification permission can still be requested, the request goes through
        // CordialManager. Otherwise the user is sent to the system page for this app's
        // notification settings.
        if (activity.notificationsPermissionCanBeRequested()) {
            CordialManager.getInstance().requestNotificationPermission()
        } else {
            // ACTION_APP_NOTIFICATION_SETTINGS reads EXTRA_APP_PACKAGE to choose which app's page
            // to show, and NEW_TASK launches settings outside this app's task.
            val intent = Intent(ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivity(intent)
        }
    }

    private fun navigateToNotificationsPushOptinScreen(activity: FragmentActivity) {
        NotificationOptinBottomSheet.show(activity)
    }

    private fun navigateToNotificationsSMSOptinScreen(activity: FragmentActivity) {
        AccountNotificationsSmsOptinBottomSheet.show(activity)
    }

    private fun navigateToExternalSMSAppScreen(activity: Activity) {
        // Use explicit smsto:number URI
        val smsUri = Uri.parse("smsto:12345")
        // This ensures only SMS apps respond
        val intent = Intent(Intent.ACTION_SENDTO, smsUri)
        // sms_body pre-fills the message text in SMS apps that honour that extra, so the user only
        // has to send it.
        intent.putExtra("sms_body", "Y")
        // resolveActivity returns null when no installed app handles SENDTO for this URI, and then
        // nothing happens.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    private fun navigateToSearchScreen(activity: Activity) {
        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }

    private fun navigateToProductCollectionScreen(activity: Activity, screen: Screen<ProductCollection>) {
        val productCollection = screen.data ?: return
        // The factory here is ProductCollectionActivity.intent, not newIntent. Missing collection
        // data opens nothing.
        activity.startActivity(ProductCollectionActivity.intent(activity, productCollection))
    }

    private fun navigateToShippingAndReturnsScreen(activity: FragmentActivity) {
        ShippingAndReturnsBottomSheet.show(activity)
    }

    private fun navigateToProductDescriptionScreen(activity: FragmentActivity, screen: Screen<Product>) {
        val product = screen.data ?: return
        // Only the product's details and description are passed to the sheet, not the product
        // itself.
        ProductDescriptionBottomSheet.show(activity, product.details, product.description)
    }

    private fun navigateToLoyaltyMissionsOnboardingScreen(activity: FragmentActivity) {
        LoyaltyMissionsOnboardingBottomSheet.show(activity)
    }

    private fun navigateToCreatorsScreen(activity: Activity, screen: Screen<ProductCollection>) {
        val creatorsCollection = screen.data ?: return
        // CREATORS carries a ProductCollection, the same type as PRODUCT_COLLECTION, but opens the
        // creator media activity.
        activity.startActivity(CreatorMediaContentActivity.intent(activity, creatorsCollection))
    }

    private fun navigateToKlarnaFAQScreen(activity: FragmentActivity) {
        KlarnaFAQBottomSheet.show(activity)
    }

    private fun navigateToVipLearnMoreScreen(activity: FragmentActivity) {
        VIPMembershipLearnMoreBottomSheet.show(activity)
    }

    private fun navigateToCategoriesScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, CategoriesActivity::class.java))
    }

    private fun navigateToOffersScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, OffersActivity::class.java))
    }

    private fun navigateToLoyaltyDashboardScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, LoyaltyDashboardActivity::class.java))
    }

    private fun navigateToLoyaltyPointsScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, LoyaltyPointsActivity::class.java))
    }

    private fun navigateToLoyaltyOnboardingScreen(activity: FragmentActivity) {
        // The document permalink comes from the deep-link pattern with one leading slash removed,
        // so a pattern of /a/b becomes a/b. removePrefix leaves a pattern with no leading slash
        // unchanged.
        activity.startActivity(DocumentActivity.newIntent(activity, Deeplink.LOYALTY_ONBOARDING.pattern.removePrefix("/")))
    }

    private fun navigateToLoyaltyCCPAScreen(activity: FragmentActivity) {
        LoyaltyCCPABottomSheet.show(activity)
    }

    private fun navigateToLoyaltyMissionsScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, LoyaltyMissionsActivity::class.java))
    }

    private fun navigateToLoyaltyMissionOnboardingScreen(activity: FragmentActivity, screen: Screen<LoyaltyMission>) {
        val loyaltyMission = screen.data ?: return
        LoyaltyMissionOnboardingBottomSheet.show(activity, loyaltyMission)
    }

    private fun navigateToLoyaltyMissionCompletionScreen(activity: FragmentActivity, screen: Screen<LoyaltyMission>) {
        val loyaltyMission = screen.data ?: return
        LoyaltyMissionCompletionBottomSheet.show(activity, loyaltyMission)
    }

    private fun navigateToExtraInfoScreen(activity: FragmentActivity, screen: Screen<ExtraInfo>) {
        val extraInfo = screen.data ?: return
        // ExtraInfo goes to the shared InfoBottomSheet, and null data skips it.
        InfoBottomSheet.show(activity, extraInfo)
    }

    private fun navigateToAccountManageDataScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, AccountManageDataActivity::class.java))
    }

    private fun navigateToAccountDeleteScreen(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, AccountDeleteActivity::class.java))
    }

    private fun navigateToReviewInsightsScreen(activity: FragmentActivity, screen: Screen<ReviewInsightsScreenData>) {
        val screenData = screen.data ?: return
        ReviewInsightsBottomSheet.show(activity, screenData)
    }

    private fun navigateToPriorityCareFAQScreen(activity: FragmentActivity) {
        PriorityCareFAQBottomSheet.show(activity)
    }

    private fun navigateToBuyAgainScreen(activity: FragmentActivity, screen: Screen<Placement>) {
        val data: Any? = screen.data
        // Same LinkedTreeMap-to-model round trip as the category helpers, here producing a
        // Placement. Null data or a null parse result opens nothing.
        val placement = (if (data is LinkedTreeMap<*, *>) Gson().fromJson<Placement>(Gson().toJson(data)) else data as Placement?) ?: return
        activity.startActivity(BuyAgainActivity.newIntent(activity, placement))
    }

    private fun navigateToAccountBirthdayScreen(activity: FragmentActivity, screen: Screen<Placement>) {
        val data: Any? = screen.data
        // The birthday sheet uses the same Placement conversion as BUY_IT_AGAIN, but shows a
        // bottom sheet instead of starting an activity.
        val placement = (if (data is LinkedTreeMap<*, *>) Gson().fromJson<Placement>(Gson().toJson(data)) else data as Placement?) ?: return
        AccountBirthdayBottomSheet.show(activity, placement)
    }

    // Screen data restored from JSON arrives as a LinkedTreeMap and is parsed back into its model type
    private inline fun <reified T> Gson.fromJson(json: String): T? = fromJson(json, object : TypeToken<T>() {}.type)
}

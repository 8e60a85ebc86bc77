/*
 * Defines the closed set of rows an account settings screen can show. Each row carries a display
 * title, an analytics permalink taken from the matching AnalyticsScreen entry, an optional
 * drawable icon and optional trailing content. Most rows are fixed singletons. Four are data
 * classes whose constructor values decide at creation time whether trailing content appears.
 */
package com.evvania.android.ui.account.settings.data

import com.evvania.android.R
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.placement.Placement
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.widget.content.TrailingInfo

/**
 * leadingIcon holds a drawable resource id, and null means no icon. trailingInfo is null when the
 * row shows nothing on its trailing side. Subtypes compute both while the superclass is being
 * constructed, so they are fixed for each instance.
 */
sealed class AccountSection(title: String, val permalink: String, val leadingIcon: Int? = null, val trailingInfo: TrailingInfo? = null) {

    /**
     * Anyone can read this, but only code inside AccountSection can reassign it, because the
     * setter is private.
     */
    var title: String = title
        private set

    /**
     * Trailing info appears only when both tier and points are non-null. For example, tier "Gold"
     * with points 1200 yields LoyaltyInfo, while tier "Gold" with points null yields no trailing
     * info. Equality still compares both private fields.
     */
    data class LoyaltyDashboard(private val tier: String? = null, private val points: Int? = null) : AccountSection(
        title = "Loyalty Dashboard",
        permalink = AnalyticsScreen.loyaltyDashboard().permalink,
        leadingIcon = R.drawable.ic_menu_loyalty,
        trailingInfo = if (tier != null && points != null) {
            TrailingInfo.LoyaltyInfo(tier, points)
        } else null
    )

    /**
     * Data object rows like this one carry no trailing info. Their permalink is resolved when the
     * object is first initialized.
     */
    data object LoyaltyOnboarding : AccountSection(title = "Learn More About the Program", permalink = AnalyticsScreen.loyaltyOnboarding().permalink, leadingIcon = R.drawable.ic_info)

    /**
     * The default of false gives a plain row. Only true attaches the "NEW" badge.
     */
    data class LoyaltyMissions(private val displayNewBadge: Boolean = false) : AccountSection(
        title = "Earn Loyalty Points",
        permalink = AnalyticsScreen.loyaltyMissions().permalink,
        leadingIcon = R.drawable.ic_trophy,
        trailingInfo = if (displayNewBadge) {
            TrailingInfo.InfoBadge("NEW")
        } else null
    )

    data object HowEliteWorks : AccountSection(title = "How Elite Works", permalink = AnalyticsScreen.eliteOnboarding().permalink, leadingIcon = R.drawable.ic_package)

    data object HowVIPWorks : AccountSection(title = "How VIP Works", permalink = AnalyticsScreen.vipHowItWorks().permalink, leadingIcon = R.drawable.ic_diamond)

    /**
     * Unlike the other rows, this one passes an argument to its AnalyticsScreen call: the name of
     * the Account placement.
     */
    data object BuyItAgain : AccountSection(title = "Buy It Again", permalink = AnalyticsScreen.buyItAgain(Placement.Account.name).permalink, leadingIcon = R.drawable.ic_replay)

    data object EliteStyleProfile : AccountSection(title = "My Style Hub", permalink = AnalyticsScreen.eliteStyleProfile().permalink, leadingIcon = R.drawable.ic_checkroom)

    data object EliteList : AccountSection(title = "Elite List", permalink = AnalyticsScreen.eliteList().permalink, leadingIcon = R.drawable.ic_favorite)

    /**
     * The credit is formatted with PriceFormatUtils.withCurrencyRounded only when it is strictly
     * above zero. A value of 0f or a negative amount leaves the trailing side empty.
     */
    data class StoreCredit(private val storeCredit: Float) : AccountSection(
        title = "Store Credit",
        permalink = AnalyticsScreen.rewardsAndStoreCredit().permalink,
        leadingIcon = R.drawable.ic_money,
        trailingInfo = if (storeCredit > 0f) {
            TrailingInfo.Text(PriceFormatUtils.withCurrencyRounded(storeCredit))
        } else null
    )

    /**
     * Shares the same permalink as StoreCredit but never shows an amount.
     */
    data object VipRewards : AccountSection(title = "VIP Rewards & Store Credit", permalink = AnalyticsScreen.rewardsAndStoreCredit().permalink, leadingIcon = R.drawable.ic_money)

    data object EliteBox : AccountSection(title = "My Elite Box", permalink = AnalyticsScreen.eliteBoxDashboard().permalink, leadingIcon = R.drawable.ic_package)

    data object EditSizes : AccountSection(title = "My Sizes", permalink = AnalyticsScreen.editSizes().permalink, leadingIcon = R.drawable.ic_ruler)

    data object Wishlist : AccountSection(title = "Wishlist", permalink = AnalyticsScreen.wishlist().permalink, leadingIcon = R.drawable.ic_favorite)

    data object Orders : AccountSection(title = "Order History", permalink = AnalyticsScreen.orders().permalink, leadingIcon = R.drawable.ic_order)

    data object ManageMembership : AccountSection(title = "Manage Membership", permalink = AnalyticsScreen.manageMembership().permalink, leadingIcon = R.drawable.ic_diamond)

    data object PersonalInformation : AccountSection(title = "Personal Information", permalink = AnalyticsScreen.personalInformation().permalink, leadingIcon = R.drawable.ic_menu_personal_information)

    data object Addresses : AccountSection(title = "Addresses", permalink = AnalyticsScreen.addresses().permalink, leadingIcon = R.drawable.ic_location)

    data object Payments : AccountSection(title = "Payments", permalink = AnalyticsScreen.payments().permalink, leadingIcon = R.drawable.ic_credit_card)

    data object Notifications : AccountSection(title = "Notifications", permalink = AnalyticsScreen.notifications().permalink, leadingIcon = R.drawable.ic_notifications)

    /**
     * This is the only row that passes no leadingIcon, so it falls back to the null default.
     */
    data object DeleteAccount : AccountSection(title = "Delete Account", permalink = AnalyticsScreen.accountDelete().permalink)

    data object ContactUs : AccountSection(title = "Contact Us", permalink = AnalyticsScreen.contactUs().permalink, leadingIcon = R.drawable.ic_call)

    data object Help : AccountSection(title = "Help", permalink = AnalyticsScreen.help().permalink, leadingIcon = R.drawable.ic_help)

    data object Feedback : AccountSection(title = "App Feedback", permalink = AnalyticsScreen.appFeedback().permalink, leadingIcon = R.drawable.ic_chat_24)

    data object PrivacyPolicy : AccountSection(title = "Privacy Policy", permalink = AnalyticsScreen.privacyPolicy().permalink, leadingIcon = R.drawable.ic_shield)

    data object TermsAndConditions : AccountSection(title = "Terms & Conditions", permalink = AnalyticsScreen.termsAndConditions().permalink, leadingIcon = R.drawable.ic_contract)
}

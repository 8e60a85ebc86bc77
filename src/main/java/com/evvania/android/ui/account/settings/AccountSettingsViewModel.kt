/*
 * Builds the account settings screen state by combining a customer, a loyalty dashboard and a VIP
 * savings amount, each held in private LiveData, into the section groups and header state the
 * screen observes. Construction seeds each source with a default, then may start remote loads
 * whose callbacks replace those defaults. Taps on sections and on sign-out become navigation
 * targets, analytics events, a loading flag or an error message. Which sections appear depends on
 * the membership segment string, loyalty enrollment, store credit and flags read at combine time.
 */
package com.evvania.android.ui.account.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.UserModel
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.data.loyalty.LoyaltyDashboard
import com.evvania.android.data.loyalty.loyaltyDashboardCrush
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.AppManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.settings.data.AccountSection
import com.evvania.android.ui.account.settings.data.AccountSectionGroup
import com.evvania.android.ui.account.settings.widget.AccountHeaderUIState
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class AccountSettingsViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val firebaseProvider: FirebaseProvider,
    private val experimentManager: ExperimentManager
) : ViewModel() {

    private val _customer = MutableLiveData<UserModel>()
    private val _vipSavingsAmount = MutableLiveData<Int>()
    private val _loyaltyDashboard = MutableLiveData<LoyaltyDashboard>()

    /**
     * Kotlin runs initializers in declaration order, so this block fills every source before the
     * combined properties below are built; the dashboard starts as an empty LoyaltyDashboard until
     * a remote one arrives.
     */
    init {
        _customer.value = customerManager.customer
        _vipSavingsAmount.value = 0
        _loyaltyDashboard.value = LoyaltyDashboard()
    }

    /**
     * The missions flag and badge flag are plain reads taken each time the combiner runs, so
     * changing only them does not rebuild the groups.
     */
    val sectionGroups: LiveData<List<AccountSectionGroup>> = combineLatest(_customer, _loyaltyDashboard) { user, loyaltyDashboard ->
        sectionGroups(
            user!!, loyaltyDashboard!!,
            firebaseProvider.displayLoyaltyMissions, customerManager.displayLoyaltyMissionsBadge()
        )
    }
    /**
     * A null savings value falls back to 0, and the experiment flag is read again on every
     * combine.
     */
    val headerSection: LiveData<AccountHeaderUIState> = combineLatest(_customer, _vipSavingsAmount) { user, savings ->
        AccountHeaderUIState(user, experimentManager.isActive(Experiment.AccountVipSavings), savings ?: 0)
    }

    /**
     * Set by section taps and by a successful sign-out.
     */
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()


    /**
     * Savings load only when the experiment is active and the customer is VIP, and the dashboard
     * loads only for eligible customers; otherwise the defaults of 0 and the empty dashboard
     * remain.
     */
    init {
        loading.value = false

        if (experimentManager.isActive(Experiment.AccountVipSavings) && customerManager.isVIP) loadVipSavings()
        if (customerManager.isEligibleToAccessLoyaltyContent) loadLoyaltyDashboard()
    }

    /**
     * A response without data writes 0 rather than leaving the old amount.
     */
    private fun loadVipSavings() {
        repositoryFactory.orderRepository.getSavings { response ->
            _vipSavingsAmount.value = response.data?.amount ?: 0
        }
    }

    /**
     * Only a SUCCESS status replaces the dashboard; any other status keeps whatever value is
     * already there.
     */
    private fun loadLoyaltyDashboard() {
        repositoryFactory.customerRepository.getLoyaltyDashboard { response ->
            if (response.status == Status.SUCCESS) _loyaltyDashboard.value = response.data
        }
    }

    /**
     * Maps the tapped section to its screen, with VipRewards and StoreCredit both opening the
     * rewards screen; sections with no branch set no screen.
     */
    fun tapOnSection(section: AccountSection) {
        when (section) {
            is AccountSection.ManageMembership -> nextScreen.value = Screen.manageMembership()
            is AccountSection.PersonalInformation -> nextScreen.value = Screen.accountProfile()
            is AccountSection.Orders -> nextScreen.value = Screen.orders()
            is AccountSection.Wishlist -> nextScreen.value = Screen.privateWishlist()
            is AccountSection.BuyItAgain -> nextScreen.value = Screen.buyAgain(Placement.Account)
            is AccountSection.LoyaltyDashboard -> nextScreen.value = Screen.loyaltyDashboard()
            is AccountSection.LoyaltyMissions -> {
                // Hiding the badge here does not rebuild the groups, so the badge flag is only
                // read again on the next combine.
                nextScreen.value = Screen.loyaltyMissions()
                customerManager.hideLoyaltyMissionsBadge()
            }
            is AccountSection.LoyaltyOnboarding -> nextScreen.value = Screen.loyaltyOnboarding()
            is AccountSection.Addresses -> nextScreen.value = Screen.addressList()
            is AccountSection.Payments -> nextScreen.value = Screen.paymentList()
            is AccountSection.Notifications -> nextScreen.value = Screen.notifications()
            is AccountSection.VipRewards -> nextScreen.value = Screen.rewardsAndStoreCredit()
            is AccountSection.StoreCredit -> nextScreen.value = Screen.rewardsAndStoreCredit()
            is AccountSection.HowEliteWorks -> nextScreen.value = Screen.eliteMembershipOnboarding()
            is AccountSection.HowVIPWorks -> nextScreen.value = Screen.vipHowItWorks()
            is AccountSection.Help -> nextScreen.value = Screen.help()
            is AccountSection.ContactUs -> nextScreen.value = Screen.accountSupport()
            is AccountSection.Feedback -> nextScreen.value = Screen.contextualFeedback()
            is AccountSection.TermsAndConditions -> nextScreen.value = Screen.termsAndConditions()
            is AccountSection.PrivacyPolicy -> nextScreen.value = Screen.privacyPolicy()
            is AccountSection.EditSizes -> nextScreen.value = Screen.editSizes()
            is AccountSection.EliteBox -> nextScreen.value = Screen.eliteBox()
            is AccountSection.EliteStyleProfile -> nextScreen.value = Screen.eliteStyleProfile()
            is AccountSection.EliteList -> nextScreen.value = Screen.eliteList()
            else -> {}
        }

        // Tracked for every tap, including sections that matched no branch and navigated nowhere.
        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("account", section.permalink, section.title))
    }

    /**
     * The loading flag is cleared in the callback whatever the status; statuses other than SUCCESS
     * and ERROR leave everything else unchanged.
     */
    fun tapOnSignOut() {
        loading.value = true
        repositoryFactory.customerRepository.logout { callback ->
            loading.value = false
            when (callback.status) {
                Status.SUCCESS -> {
                    // The app-wide logout happens before the landing screen is requested.
                    AppManager.logoutCustomer()
                    nextScreen.value = Screen.landing(true)
                }
                Status.ERROR -> errorMessage.value = callback.message
                else -> {}
            }
        }
    }

    /**
     * Groups come out in a fixed order: Orders, Loyalty Rewards (only for enrolled customers),
     * Membership, Account, then Support & Feedback; a null membership segment throws at the first
     * use.
     */
    private fun sectionGroups(customer: UserModel, loyaltyDashboard: LoyaltyDashboard, loyaltyMissionsEnabled: Boolean,
                              displayLoyaltyMissionsBadge: Boolean): List<AccountSectionGroup> {
        val membershipSegment = customer.membershipSegment
        val hasStoreCredit = customer.hasStoreCredit()
        val list = ArrayList<AccountSectionGroup>()
        list.add(AccountSectionGroup("Orders", orderSections(membershipSegment!!)))
        if (customer.isEnrolledInLoyaltyProgram) {
            // Tier and points come from the dashboard passed in, which are the empty defaults
            // until a load succeeds.
            list.add(AccountSectionGroup("Loyalty Rewards", loyaltySections(loyaltyDashboard.currentTier, loyaltyDashboard.loyaltyPoints,
                loyaltyMissionsEnabled, displayLoyaltyMissionsBadge)))
        }
        list.add(AccountSectionGroup("Membership", membershipSections(membershipSegment, hasStoreCredit)))
        list.add(AccountSectionGroup("Account", accountSections(membershipSegment)))
        list.add(AccountSectionGroup("Support & Feedback", supportAndFeedbackSections()))
        return list
    }

    private fun orderSections(segment: String): List<AccountSection> {
        val list = ArrayList<AccountSection>()
        list.add(AccountSection.Orders)
        list.add(AccountSection.BuyItAgain)
        // Elite customers get EliteList in place of Wishlist, so the group always has three
        // entries.
        if (segment == "elite") list.add(AccountSection.EliteList) else list.add(AccountSection.Wishlist)
        return list
    }

    private fun loyaltySections(tier: String, totalLoyaltyPoints: Int, loyaltyMissionsEnabled: Boolean,
                                displayLoyaltyMissionsBadge: Boolean): List<AccountSection> {
        val list = ArrayList<AccountSection>()
        list.add(AccountSection.LoyaltyDashboard(tier, totalLoyaltyPoints))
        // LoyaltyMissions, when shown, sits between the dashboard and onboarding entries.
        if (loyaltyMissionsEnabled) list.add(AccountSection.LoyaltyMissions(displayLoyaltyMissionsBadge))
        list.add(AccountSection.LoyaltyOnboarding)
        return list
    }

    /**
     * For example "vip_cold" gives ManageMembership and VipRewards, while "elite" with store
     * credit gives ManageMembership, EliteBox, EliteStyleProfile and StoreCredit.
     */
    private fun membershipSections(segment: String, hasStoreCredit: Boolean): List<AccountSection> {
        when (segment) {
            "vip_active", "vip_cold" -> {
                val list = ArrayList<AccountSection>()
                list.add(AccountSection.ManageMembership)
                list.add(AccountSection.VipRewards)
                return list
            }
            "elite" -> {
                val list = ArrayList<AccountSection>()
                list.add(AccountSection.ManageMembership)
                list.add(AccountSection.EliteBox)
                list.add(AccountSection.EliteStyleProfile)
                // The credit amount is read from customerManager, not from the customer passed to
                // sectionGroups.
                if (hasStoreCredit) list.add(AccountSection.StoreCredit(customerManager.storeCredit))
                return list
            }
        }
        // Any other segment gets the non-member sections.
        val list = ArrayList<AccountSection>()
        list.add(AccountSection.HowVIPWorks)
        // A non-member with store credit sees HowVIPWorks and StoreCredit; without credit,
        // HowVIPWorks and HowEliteWorks.
        if (hasStoreCredit) list.add(AccountSection.StoreCredit(customerManager.storeCredit)) else list.add(AccountSection.HowEliteWorks)
        return list
    }

    private fun accountSections(segment: String): List<AccountSection> {
        val list = ArrayList<AccountSection>()
        // Elite customers get four account entries, everyone else five with EditSizes first.
        if (segment != "elite") list.add(AccountSection.EditSizes)
        list.add(AccountSection.PersonalInformation)
        list.add(AccountSection.Payments)
        list.add(AccountSection.Addresses)
        list.add(AccountSection.Notifications)
        return list
    }

    private fun supportAndFeedbackSections(): List<AccountSection> {
        val list = ArrayList<AccountSection>()
        list.add(AccountSection.ContactUs)
        list.add(AccountSection.Help)
        list.add(AccountSection.Feedback)
        list.add(AccountSection.TermsAndConditions)
        list.add(AccountSection.PrivacyPolicy)
        return list
    }

    /** Switches customer model object */
    fun debugAccount(type: String) {
        // Only "loyalty_crush" also replaces the dashboard; other types keep the current
        // dashboard, and an unknown type changes nothing.
        when (type) {
            "vip_active" -> _customer.value = UserModel.vip()
            "nonvip_recent" -> _customer.value = UserModel.nonVip()
            "ex_vip" -> _customer.value = UserModel.exVip()
            "payg" -> _customer.value = UserModel.payg()
            "elite" -> _customer.value = UserModel.elite()
            "loyalty_crush" -> {
                _customer.value = UserModel.loyaltyCrush()
                _loyaltyDashboard.value = loyaltyDashboardCrush()
            }
        }
    }
}

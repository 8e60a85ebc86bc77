/*
 * Drives the manage-membership screen. The current customer, the VIP savings amount and the elite
 * dashboard are held in LiveData sources, and the header, section list, perks and footer states
 * are derived from them through combineLatest and map. The init block starts the savings and
 * dashboard loads depending on experiment and membership state, and their callbacks write back
 * into those sources so the derived states recompute. Section taps are routed by type to handlers
 * that either emit one-shot events or call repository actions whose successful result replaces the
 * customer. The skip-the-box steps both read the loaded dashboard and do nothing without it.
 */
package com.evvania.android.ui.account.membership.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.UserModel
import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.order.OrderSavings
import com.evvania.android.data.remote.CustomerAPIResponse
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.membership.manage.data.ManageMembershipPerksSection
import com.evvania.android.ui.account.membership.manage.data.MembershipSection
import com.evvania.android.ui.account.membership.manage.data.MembershipSectionType
import com.evvania.android.ui.account.membership.manage.widget.ManageMembershipFooterUIState
import com.evvania.android.ui.account.settings.widget.AccountHeaderUIState
import com.evvania.android.ui.elite.box.data.EliteSkipTheBoxInfo
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class ManageMembershipViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val experimentManager: ExperimentManager
) : ViewModel() {

    /**
     * Seeded with the manager's current customer. Later replaced by repository results or by
     * updateCustomerInfo, and a repository result with no data sets it to null.
     */
    private val _customer = MutableLiveData<UserModel>().apply { value = customerManager.customer }
    /**
     * Starts at 0, so the header shows zero savings until loadVipSavings returns. It stays 0 when
     * that load is never started.
     */
    private val _vipSavingsAmount = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Stays null until loadEliteDashboard gets data. While it is null, elite customers get an
     * empty section list and skip-the-box taps are ignored.
     */
    private val _eliteDashboard = MutableLiveData<EliteDashboard?>().apply { value = null }

    /**
     * The experiment flag is read each time either source emits, not observed, so a flag change
     * only shows on the next customer or savings update. A null savings value becomes 0.
     */
    val headerSection: LiveData<AccountHeaderUIState> = combineLatest(_customer, _vipSavingsAmount) { user, savings ->
        AccountHeaderUIState(user, experimentManager.isActive(Experiment.AccountVipSavings), savings ?: 0)
    }

    /**
     * The charge amount and notification status are read from the manager on each emission rather
     * than observed. Changes to them only appear once the customer or the dashboard source emits
     * again.
     */
    val membershipSections: LiveData<List<MembershipSection>> = combineLatest(_customer, _eliteDashboard) { user, eliteDashboard ->
        val vipAmount = customerManager.vipChargeAmount
        val hasDisabledAppNotifications = customerManager.hasNotificationsDisabled()
        buildSections(user, vipAmount, eliteDashboard, hasDisabledAppNotifications)
    }

    /**
     * Perks depend only on the customer's membership segment, so the dashboard and savings do not
     * affect them.
     */
    val perksSection: LiveData<ManageMembershipPerksSection> = _customer.map(::buildPerksSection)
    val footerSection: LiveData<ManageMembershipFooterUIState> = _customer.map { ManageMembershipFooterUIState.from(it.membershipSegment) }

    init {
        // Savings are fetched only when the experiment is active and the customer is VIP;
        // otherwise the header keeps the initial 0.
        if (experimentManager.isActive(Experiment.AccountVipSavings) && customerManager.isVIP()) {
            loadVipSavings()
        }
        val manager = CustomerManager.getInstance()
        // The dashboard is fetched only for elite customers, and its arrival makes
        // membershipSections rebuild with the elite section.
        if (manager.isElite) {
            loadEliteDashboard()
        }
    }

    private fun loadVipSavings() {
        // A response without data or amount stores 0. Assigning value rather than postValue
        // requires this callback to run on the main thread.
        repositoryFactory.orderRepository.getSavings { data ->
            val amount = data.data?.amount ?: 0
            _vipSavingsAmount.value = amount
        }
    }

    val errorMessage = SingleLiveEvent<String>()
    val confirmationMessage = SingleLiveEvent<String>()
    val skipTheMonthInfo = SingleLiveEvent<ExtraInfo>()
    val displayPaymentVacationOption = SingleLiveEvent<Boolean>()
    val displaySkipTheBoxInfo = SingleLiveEvent<ExtraInfo>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    fun tapOnSection(section: MembershipSection) {
        // Any section type not listed here is ignored.
        when (section.type) {
            MembershipSectionType.VIP_SKIP_THE_MONTH -> tapSkipTheMonth()
            MembershipSectionType.VIP_PAUSE_MEMBERSHIP -> tapPauseVIPMembership()
            MembershipSectionType.VIP_RESUME_MEMBERSHIP -> tapResumeVIPMembership()
            MembershipSectionType.VIP_STORE_CREDIT_HISTORY -> tapStoreCreditHistory()
            MembershipSectionType.ELITE_BOX_HISTORY -> tapEliteBoxHistory()
            MembershipSectionType.ELITE_SKIP_THE_BOX -> tapSkipTheBox()
            MembershipSectionType.ELITE_CANCEL_MEMBERSHIP -> tapEliteCancelMembership()
            MembershipSectionType.MEMBERSHIP_SETTINGS -> tapMembershipSettings()
            MembershipSectionType.FAQ -> tapMembershipFAQ()
            else -> Unit
        }
    }

    private fun tapSkipTheMonth() {
        // The order of checks matters: eligibility first, then already skipped or bought, then
        // unavailable. Every branch only emits an info sheet; the skip request itself is sent by
        // skipTheMonth.
        when {
            customerManager.customer.canSkipTheMonth() -> {
                val amount = customerManager.vipChargeAmount
                skipTheMonthInfo.value = ExtraInfo.skipTheMonth(amount)
            }
            customerManager.customer.skippedOrBoughtTheCurrentMonth() -> {
                val amount = customerManager.vipChargeAmount
                skipTheMonthInfo.value = ExtraInfo.alreadySkippedTheMonth(amount)
            }
            else -> skipTheMonthInfo.value = ExtraInfo.skipTheMonthUnavailable()
        }
    }

    fun tapOnNotificationOptin() {
        nextScreen.value = Screen.appNotifications()
        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin("push", "transactional", null, "dashboard"))
    }

    fun skipTheMonth() {
        // Eligibility is checked again, so a confirmation acting on stale state sends no request.
        if (!customerManager.customer.canSkipTheMonth()) {
            return
        }
        repositoryFactory.customerRepository.skipTheMonth { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackMembershipSkipTheMonth()
                    // Replacing the customer recomputes the header, sections, perks and footer
                    // with the post-skip state.
                    _customer.value = resource.data?.customer
                }
                Status.ERROR -> {
                    errorMessage.value = resource.errorMessage
                    analyticsTracker.trackEvent(FirebaseEvent.Exception("pause_membership", resource.errorMessage))
                }
                else -> Unit
            }
        }
    }

    private fun tapPauseVIPMembership() {
        // Only asks the screen to offer the option; pauseVipMembership sends the request once a
        // duration is chosen.
        displayPaymentVacationOption.value = true
    }

    private fun tapResumeVIPMembership() {
        repositoryFactory.customerRepository.resumeVIPMembership { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackMembershipResume()
                    _customer.value = resource.data?.customer
                }
                Status.ERROR -> errorMessage.value = resource.message
                else -> Unit
            }
        }
    }

    /**
     * The duration is passed through unchanged and also tracked as text, for example 2 becomes
     * "2".
     */
    fun pauseVipMembership(duration: Int) {
        repositoryFactory.customerRepository.pauseVIPMembership(duration) { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackMembershipPause(duration.toString())
                    _customer.value = resource.data?.customer
                }
                Status.ERROR -> {
                    errorMessage.value = resource.errorMessage
                    analyticsTracker.trackEvent(FirebaseEvent.Exception("pause_membership", resource.errorMessage))
                }
                else -> Unit
            }
        }
    }

    // MARK: - Store Credit

    private fun tapStoreCreditHistory() {
        nextScreen.value = Screen.rewardsAndStoreCredit()
    }

    // MARK: - Elite Dashboard

    private fun tapEliteBoxHistory() {
        nextScreen.value = Screen.eliteOrderHistory()
    }

    private fun tapSkipTheBox() {
        // Without a loaded dashboard there is nothing to describe, so no info sheet is shown.
        val eliteDashboard = _eliteDashboard.value ?: return
        val eliteSkipTheBoxInfo = EliteSkipTheBoxInfo(eliteDashboard)
        displaySkipTheBoxInfo.value = ExtraInfo(eliteSkipTheBoxInfo.title(), eliteSkipTheBoxInfo.subtitle(), eliteSkipTheBoxInfo.ctaLabel())
    }

    fun skipTheBox() {
        val eliteDashboard = _eliteDashboard.value ?: return
        val eliteSkipTheBoxInfo = EliteSkipTheBoxInfo(eliteDashboard)
        // The month and year to skip come from the dashboard through EliteSkipTheBoxInfo. On
        // success the dashboard is reloaded so the sections reflect the skip, while the
        // confirmation text comes from the info built before the request.
        repositoryFactory.orderRepository.skipEliteBox(eliteSkipTheBoxInfo.skipMonth(), eliteSkipTheBoxInfo.skipYear()) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    loadEliteDashboard()
                    confirmationMessage.value = eliteSkipTheBoxInfo.skipConfirmationMessage()
                }
                Status.ERROR -> errorMessage.value = resource.errorMessage
                else -> Unit
            }
        }
    }

    private fun tapEliteCancelMembership() {
        // Cancelling an elite membership happens outside the app, through this external link.
        nextScreen.value = Screen.link("https://www.shop.example/elite-dashboard/cancel-membership")
    }

    private fun tapMembershipSettings() {
        nextScreen.value = Screen.membershipSettings()
        analyticsTracker.trackEvent(FirebaseEvent.ManageMembershipClick)
    }

    private fun tapMembershipFAQ() {
        // The VIP help link is the default. It is swapped only when the manager reports the
        // "elite" segment, which is read from the manager and not from _customer.
        var url = "https://help.shop.example/hc/en-us/categories/202723257-VIP-Membership"
        if (customerManager.membershipSegment == "elite") {
            url = "https://help.shop.example/hc/en-us/categories/115001760128-Elite-Membership"
        }
        nextScreen.value = Screen.link(url)
    }

    /**
     * The customer is read from the manager passed in, not the injected one. Replacing the source
     * recomputes every derived state, which also re-reads the notification status.
     */
    fun updateCustomerInfo(customerManager: CustomerManager) {
        _customer.value = customerManager.customer
    }

    private fun loadEliteDashboard() {
        repositoryFactory.customerRepository.getEliteDashboard { resource ->
            val dashboard = resource.data ?: return@getEliteDashboard
            _eliteDashboard.value = dashboard
        }
    }

    private fun buildPerksSection(customer: UserModel): ManageMembershipPerksSection {
        // Only the "elite" segment gets elite perks. Every other segment, including unknown ones,
        // gets the VIP challenger perks.
        if (customer.membershipSegment == "elite") {
            return ManageMembershipPerksSection.elite()
        }
        return ManageMembershipPerksSection.vipChallenger()
    }

    // MARK: - Main sections

    private fun buildSections(
        customer: UserModel?,
        vipAmount: String,
        eliteDashboard: EliteDashboard?,
        hasDisabledAppNotifications: Boolean
    ): List<MembershipSection> {
        // A null customer gives a null segment and falls to else. That is why the non-null
        // assertion below holds: it is reached only for a matched segment. Unknown segments give
        // an empty list.
        return when (customer?.membershipSegment) {
            "vip_active", "vip_cold" -> {
                buildVipMembershipSections(customer!!, vipAmount, hasDisabledAppNotifications)
            }
            "elite" -> {
                buildEliteMembershipSections(eliteDashboard)
            }
            else -> emptyList()
        }
    }

    private fun buildEliteMembershipSections(eliteDashboard: EliteDashboard?): List<MembershipSection> {
        if (eliteDashboard == null) {
            return emptyList()
        }
        // Elite customers get at most one section: skip-the-box when the dashboard allows it from
        // the account, otherwise an empty list.
        val membershipSection = if (eliteDashboard.canSkipTheBoxFromAccount()) {
            MembershipSection.skipTheBox(EliteSkipTheBoxInfo(eliteDashboard))
        } else {
            return emptyList()
        }
        return listOf(membershipSection)
    }

    private fun buildVipMembershipSections(customer: UserModel, vipAmount: String, hasDisabledAppNotifications: Boolean): List<MembershipSection> {
        // During payment vacation only the payment-vacation section is shown. Otherwise three
        // sections are shown in this order.
        if (customer.isInPaymentVacation()) {
            return listOf(MembershipSection.paymentVacation(customer))
        }
        return listOf(
            MembershipSection.skipTheMonth(customer, vipAmount, hasDisabledAppNotifications),
            MembershipSection.paymentVacation(customer),
            MembershipSection.storeCredit()
        )
    }

    class ViewModelFactory(
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
        private val experimentManager: ExperimentManager
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds this view model whatever modelClass asks for, so the unchecked cast fits
         * only when it is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ManageMembershipViewModel(
            repositoryFactory, customerManager, analyticsTracker, experimentManager
        ) as T
    }
}

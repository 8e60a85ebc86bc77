/*
 * Backs the membership settings screen by keeping the current customer in a LiveData seeded from
 * the customer manager and deriving the settings rows from it, so every new customer value
 * rebuilds the rows. Taps arrive through onTapSection and either publish an event for the view (a
 * navigation target or the pause-duration prompt) or call the repository. Repository callbacks
 * write the returned customer back on success, which refreshes the rows, and publish the message
 * on error. The pause tap only raises the prompt; the pause request itself is made by
 * pauseVIPMembership, which takes the chosen duration.
 */
package com.evvania.android.ui.account.membership.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.api.Status
import com.evvania.android.data.UserModel
import com.evvania.android.data.remote.CustomerAPIResponse
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsSection
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.CANCEL_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.PAUSE_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.RESUME_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPDATE_PREFERRED_SIZES
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPDATE_STYLE_PROFILE
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPGRADE_TO_ELITE_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPGRADE_TO_VIP_MEMBERSHIP
import com.evvania.android.util.CustomerUtils
import com.evvania.android.util.SingleLiveEvent

/**
 * Shorter name for UserModel, used for the customer value and the row builders.
 */
private typealias Model = UserModel

class MembershipSettingsViewModel(
        private val repository: CustomerRepository,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker) : ViewModel() {
    /**
     * Seeded at construction, so sections has a value as soon as it is observed; it must never
     * hold null, because the mapping below asserts non-null and would throw.
     */
    private val customer = MutableLiveData<Model?>().apply {
        value = customerManager.customer
    }
    /**
     * Recomputed on every customer assignment, even when the new value equals the old one.
     */
    val sections: LiveData<List<MembershipSettingsSection>> = customer.map { buildSections(it!!) }

    val errorMessage = SingleLiveEvent<String>()
    val displayPaymentVacationOption = SingleLiveEvent<Boolean>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Each of the seven row types maps to exactly one handler, so a new type needs a branch here.
     */
    fun onTapSection(section: MembershipSettingsSection) {
        when(section.type) {
            PAUSE_MEMBERSHIP -> tapPauseVIPMembership()
            RESUME_MEMBERSHIP -> tapResumeVIPMembership()
            UPDATE_PREFERRED_SIZES -> tapUpdatePreferredSizes()
            UPDATE_STYLE_PROFILE -> tapUpdateStyleProfile()
            UPGRADE_TO_VIP_MEMBERSHIP -> tapUpgradeToVIPMembership()
            UPGRADE_TO_ELITE_MEMBERSHIP -> tapUpgradeEliteMembership()
            CANCEL_MEMBERSHIP -> tapCancelMembership()
        }
    }

    private fun tapPauseVIPMembership() {
        displayPaymentVacationOption.value = true
    }

    /**
     * On success the returned customer replaces the current one and the status row is rebuilt from
     * it, for example switching from resume to pause once the customer is out of payment vacation.
     * A null payload or customer keeps the old value, and statuses other than success and error
     * are ignored.
     */
    private fun tapResumeVIPMembership() {
        repository.resumeVIPMembership {
            when(it.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackMembershipResume()
                    // The response data is expected to be a CustomerAPIResponse; any other type
                    // throws when its customer is read.
                    val newUpdateCustomer = it.data
                    newUpdateCustomer?.customer?.let { updated -> customer.value = updated }
                }

                Status.ERROR -> {
                    errorMessage.value = it.message
                }

                else -> {}
            }
        }
    }

    /**
     * The same duration goes to the repository and, as text, to analytics, so 3 is tracked as "3";
     * success and error are handled as in the resume flow.
     */
    fun pauseVIPMembership(paymentVacationDuration: Int) {
        repository.pauseVIPMembership(paymentVacationDuration) {
            when (it.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackMembershipPause(paymentVacationDuration.toString())
                    val newUpdateCustomer = it.data
                    newUpdateCustomer?.customer?.let { updated -> customer.value = updated }
                }

                Status.ERROR -> errorMessage.value = it.message

                else -> {}
            }
        }
    }

    /**
     * These five handlers only publish a Screen on nextScreen and make no request.
     */
    private fun tapUpdatePreferredSizes() {
        nextScreen.value = Screen.editSizes()
    }

    private fun tapUpdateStyleProfile() {
        nextScreen.value = Screen.eliteQuiz()
    }

    private fun tapCancelMembership() {
        nextScreen.value = Screen.membershipUnsubscription()
    }

    private fun tapUpgradeEliteMembership() {
        nextScreen.value = Screen.eliteMembershipOnboarding()
    }

    private fun tapUpgradeToVIPMembership() {
        nextScreen.value = Screen.vipMembershipOnboarding()
    }

    /**
     * Reads from the manager passed in, not the one given to the constructor; the assignment
     * rebuilds the rows, and a null customer would make the mapping throw.
     */
    fun updateCustomerInfo(customerManager: CustomerManager) {
        customer.value = customerManager.customer
    }

    /**
     * Picks rows by segment string: "vip_active" or "vip_cold" give four rows starting with the
     * pause or resume row, "elite" gives three rows with no status row, and any other segment
     * gives an empty list.
     */
    private fun buildSections(model: Model): List<MembershipSettingsSection> {
        return when (model.membershipSegment) {
            "vip_active", "vip_cold" -> {
                listOf(
                        buildVIPMembershipStatusSection(model),
                        MembershipSettingsSection.updatePreferredSizes(),
                        MembershipSettingsSection.upgradeToEliteMembership(),
                        MembershipSettingsSection.cancelMembership()
                )
            }

            "elite" -> {
                listOf(
                        MembershipSettingsSection.updateStyleProfile(),
                        MembershipSettingsSection.upgradeToVIPMembership(),
                        MembershipSettingsSection.cancelMembership()
                )
            }

            else -> emptyList()
        }
    }

    /**
     * A customer in payment vacation gets the resume row, whose subtitle is built from the next
     * autocharge date for the vacation end date; anyone else gets the fixed pause row.
     */
    private fun buildVIPMembershipStatusSection(model: Model): MembershipSettingsSection {
        return if (model.isInPaymentVacation) {
            MembershipSettingsSection.resumeMembership("Your next store credit charge is " + CustomerUtils.getNextAutochargeDate(model.paymentVacationEndDate))
        } else {
            MembershipSettingsSection.pauseMembership()
        }
    }

    /**
     * create builds this view model from the three stored dependencies, whatever class is
     * requested.
     */
    class ViewModelFactory(
            private val repository: CustomerRepository,
            private val customerManager: CustomerManager,
            private val analyticsTracker: AnalyticsTracker) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>) = MembershipSettingsViewModel(repository, customerManager, analyticsTracker) as T
    }
}

/*
 * Runs the membership cancellation flow. It holds the survey answer, a numeric progress step, the
 * loading flag, error messages and navigation events for the flow's fragments to observe. Progress
 * becomes 2 when a survey answer is given and 3 when cancellation succeeds. The confirmation state
 * is mapped from progress, and dismissScreen reads progress to choose where to navigate.
 * Cancellation calls the elite or VIP repository method depending on customerManager.isElite(),
 * and sends the survey answer's value as the reason.
 */
package com.evvania.android.ui.account.membership.unsubscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.api.Status
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.CouponManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.account.membership.unsubscription.model.UnsubscriptionSurvey
import com.evvania.android.ui.account.membership.unsubscription.model.UnsubscriptionSurveyAnswer
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionConfirmationState
import com.evvania.android.util.SingleLiveEvent

class MembershipUnsubscriptionViewModel constructor(
    private val repository: CustomerRepository,
    private val customerManager: CustomerManager,
    private val couponManager: CouponManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    // region LiveData
    val progress = SingleLiveEvent<Int>()
    /**
     * One-shot event carrying the repository's message when cancellation returns an error.
     */
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Private and set only by answerSurvey; cancelMembership reads it for the reason.
     */
    private val surveyAnswer = MutableLiveData<UnsubscriptionSurveyAnswer>()
    val loading = MutableLiveData<Boolean>()
    val surveyAnswers: MutableLiveData<List<UnsubscriptionSurveyAnswer>> = MutableLiveData<List<UnsubscriptionSurveyAnswer>>()
        .apply {
            // Evaluated once when the view model is built, so a later tier change does not update
            // the list.
            value = when {
                customerManager.isElite() -> UnsubscriptionSurvey.eliteMembership()
                else -> UnsubscriptionSurvey.vipMembership()
            }
        }

    /**
     * Each progress value becomes a confirmation state, for example 3 after a successful
     * cancellation.
     */
    val unsubscriptionConfirmationState: LiveData<UnsubscriptionConfirmationState> = progress.map { status ->
        UnsubscriptionConfirmationState(status)
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()
    // endregion

    fun keepRewardsAndAbandonUnsubscription() {
        // Copies the coupon first and then emits the account settings screen as the next
        // navigation event.
        couponManager.copyStay10CouponToClipboard()
        nextScreen.value = Screen.accountSettings(true)
    }

    fun answerSurvey(answer: UnsubscriptionSurveyAnswer) {
        surveyAnswer.value = answer
        // Step 2 marks that the survey has been answered.
        progress.value = 2
    }

    fun abandonUnsubscriptionProcess() {
        nextScreen.value = Screen.previous()
    }

    fun dismissScreen() {
        // Progress is 3 only after a successful cancellation, so dismissing then goes to landing;
        // at any other step it goes back.
        val nextScreen = when (progress.value) {
            3 -> Screen.landing(true)
            else -> Screen.previous()
        }

        this.nextScreen.value = nextScreen
    }

    fun cancelMembership() {
        // Uses "unknown" as the reason if no survey answer was recorded or its value is null.
        val reason = surveyAnswer.value?.value ?: "unknown"

        when {
            customerManager.isElite() -> unsubscribeFromEliteMembership(reason)
            else -> unsubscribeFromVIPMembership(reason)
        }
    }

    private fun unsubscribeFromVIPMembership(reason: String) {
        // Loading is set before the request and cleared in the callback whatever the status, so
        // the button spinner stops on error too.
        loading.value = true
        repository.unsubscribeFromVIPMembership(reason) {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    progress.value = 3
                    // Tracking runs only on success, after progress moves to 3.
                    analyticsTracker.trackMembershipUnsubscription(reason)
                }

                Status.ERROR -> errorMessage.value = it.message

                else -> {}
            }
        }
    }

    private fun unsubscribeFromEliteMembership(reason: String) {
        loading.value = true
        // Same flow as the VIP path: loading is cleared first, success sets progress 3 and tracks,
        // and an error emits its message.
        repository.unsubscribeFromEliteMembership(reason) {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    progress.value = 3
                    analyticsTracker.trackMembershipUnsubscription(reason)
                }

                Status.ERROR -> errorMessage.value = it.message

                else -> {}
            }
        }
    }

    class ViewModelFactory constructor(
        private val repository: CustomerRepository,
        private val customerManager: CustomerManager,
        private val couponManager: CouponManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds this view model, so the cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MembershipUnsubscriptionViewModel(repository, customerManager, couponManager, analyticsTracker) as T
        }
    }
}

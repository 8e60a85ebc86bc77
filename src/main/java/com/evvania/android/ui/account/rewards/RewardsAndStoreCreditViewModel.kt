/*
 * Takes a one-time snapshot of the customer from the customer manager, derives the header from it,
 * and starts fetching refund history as soon as it is constructed. A successful requestRefund
 * records an analytics event and reloads the history, so the list shows the updated refund state.
 * Both calls raise loading while they are in flight and send failures to errorMessage.
 */
package com.evvania.android.ui.account.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.RefundHistoryItem
import com.evvania.android.data.UserModel
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.api.Status
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.SingleLiveEvent

class RewardsAndStoreCreditViewModel(
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val customer = MutableLiveData<UserModel>()
    val header: LiveData<HeaderInfo>
    val items = MutableLiveData<List<RefundHistoryItem>>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()

    init {
        customer.value = customerManager.customer
        // map recomputes the header only when customer changes, and customer is set just once
        // above, so the header reflects the customer as of construction.
        header = customer.map { HeaderInfo.from(it) }

        loadRefundHistory()
    }

    private fun loadRefundHistory() {
        loading.value = true

        repository.getRefundHistory {
            // Loading is cleared before branching, so it is hidden on success, error and any other
            // status.
            loading.value = false

            when (it.status) {
                Status.SUCCESS -> {
                    // A null payload counts as an empty list, and at most 12 entries are kept; for
                    // example, 20 returned refunds show as the first 12.
                    items.value = (it.data ?: emptyList()).take(12)
                }
                Status.ERROR -> {
                    errorMessage.value = it.message
                }
                else -> {}
            }
        }
    }

    fun requestRefund(transactionId: String) {
        loading.value = true

        repository.requestRefund(transactionId) {
            loading.value = false

            when (it.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackRequestRefund()
                    // Loading was just set false, and the reload sets it true again, so the
                    // progress bar reappears during the refresh.
                    loadRefundHistory()
                }
                Status.ERROR -> {
                    errorMessage.value = it.message
                }
                else -> {}
            }
        }
    }

    companion object

    class HeaderInfo(val displayMemberRewards: Boolean, val memberRewardStep: Int, val storeCredit: String) {
        companion object {
            /**
             * Only the segments "elite", "vip_active" and "vip_cold" show member rewards; any
             * other value, such as "basic", hides them.
             */
            fun from(customer: UserModel) = HeaderInfo(when (customer.membershipSegment) {
                "elite", "vip_active", "vip_cold" -> true
                else -> false
            }, customer.reward_step, PriceFormatUtils.getPriceWithCurrency(customer.store_credit))
        }
    }
}

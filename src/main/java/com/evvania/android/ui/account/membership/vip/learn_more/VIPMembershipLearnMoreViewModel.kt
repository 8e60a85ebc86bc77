/*
 * Loads shipping methods once, when the view model is created, and turns them into a one-line note
 * about a shipping fee and its free-shipping threshold. The raw list lives in _shippingMethods,
 * which starts empty. shippingFeeInfo is a mapped view of that list, so observers first get an
 * empty string and then the note once the repository callback replaces the list.
 */
package com.evvania.android.ui.account.membership.vip.learn_more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.data.cart.ShippingInfoRequestBody
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.PriceFormatUtils

class VIPMembershipLearnMoreViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager
) : ViewModel() {
    private val _shippingMethods = MutableLiveData<List<ShippingMethod>>().apply {
        this.value = emptyList()
    }

    val shippingFeeInfo: LiveData<String>

    init {
        shippingFeeInfo = Transformations.map(_shippingMethods) { shippingMethods ->
            shippingInfo(shippingMethods)
        }
        loadShippingMethods()
    }

    private fun loadShippingMethods() {
        val request = ShippingInfoRequestBody(customerManager)
        // A result with null data becomes an empty list, which maps to an empty string.
        repositoryFactory.checkoutRepository.getShippingMethods(request) { result ->
            _shippingMethods.value = result.data ?: emptyList()
        }
    }

    private fun shippingInfo(shippingMethods: List<ShippingMethod>): String {
        // Takes the first method whose fee and threshold are both positive. For example, a fee of
        // 0 or a threshold of 0 skips that method, and if nothing matches the result is empty
        // text.
        val shippingMethod = shippingMethods.find { it.shippingFee > 0f && it.thresholdAmountForFreeShipping > 0 }
            ?: return ""

        val priceFormatted = PriceFormatUtils.getPriceWithCurrency(shippingMethod.shippingFee)
        val threshold = PriceFormatUtils.withCurrencyRounded(shippingMethod.thresholdAmountForFreeShipping)

        // Example: a fee of 4.95 and a threshold of 50 give "or" plus the formatted 4.95, then
        // "for orders below" plus the rounded 50. PriceFormatUtils decides the currency
        // formatting.
        return "or $priceFormatted for orders below $threshold"
    }

    class ViewModelFactory(private val repositoryFactory: RepositoryFactory, private val customerManager: CustomerManager) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this view model whatever class is requested and returns it through an
            // unchecked cast.
            return VIPMembershipLearnMoreViewModel(repositoryFactory, customerManager) as T
        }
    }
}

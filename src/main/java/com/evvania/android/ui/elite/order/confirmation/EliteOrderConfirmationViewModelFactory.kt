/*
 * Builds an EliteOrderConfirmationViewModel around the given order confirmation; create ignores
 * the requested class and always returns that type, cast unchecked.
 */
package com.evvania.android.ui.elite.order.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.data.elite.order.EliteOrderConfirmation

class EliteOrderConfirmationViewModelFactory(
    private val orderConfirmation: EliteOrderConfirmation
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EliteOrderConfirmationViewModel(orderConfirmation) as T
}

/*
 * Builds the payment-error view model for an Elite order, handing it the repository factory and
 * the error given at construction.
 */
package com.evvania.android.ui.elite.order.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.data.elite.order.EliteOrderPaymentError
import com.evvania.android.repository.RepositoryFactory

class EliteOrderPaymentErrorViewModelFactory(
        private val repositoryFactory: RepositoryFactory,
        private val orderPaymentError: EliteOrderPaymentError) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so the unchecked cast relies on the caller requesting this
        // view model type.
        return EliteOrderPaymentErrorViewModel(repositoryFactory, orderPaymentError) as T
    }
}

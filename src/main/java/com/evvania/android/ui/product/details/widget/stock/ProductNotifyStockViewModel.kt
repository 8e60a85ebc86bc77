/*
 * Holds the state of a back-in-stock notification sheet. It starts on a size selection built from
 * the given stock. A tap on the notify button switches it to a confirmation, and two seconds later
 * to a dismiss state on the main thread. The nested factory passes the stock into the constructor.
 */
package com.evvania.android.ui.product.details.widget.stock

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductStock
import com.evvania.android.deeplink.Screen
import com.evvania.android.util.SingleLiveEvent

class ProductNotifyStockViewModel(
    private var productStock: ProductStock
) : ViewModel() {

    /**
     * Set at construction, so an observer that attaches before any tap receives the size selection
     * with the stock's options and preselected value.
     */
    val screenUiState = MutableLiveData<UiState>().apply {
        value = UiState.SizeSelection(
            options = productStock.options,
            selectedValue = productStock.selectedValue
        )
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    private var options: Map<String, String> = emptyMap()

    fun tapNotifyButton(options: Map<String, String>) {
        this.options = options
        screenUiState.value = UiState.Confirmation

        // Posted to the main looper because LiveData.value may only be set on the main thread. The
        // 2000 ms delay keeps the confirmation visible before Dismiss replaces it.
        Handler(Looper.getMainLooper()).postDelayed({ screenUiState.value = UiState.Dismiss }, 2000)
    }

    sealed class UiState {
        class SizeSelection(
            val title: String = "Get notified when back in stock",
            val subtitle: String = "Select your sizes and we'll send you a notification when the product comes back in stock.",
            val options: List<ProductOption>,
            val selectedValue: ProductOption.OptionValue?
        ) : UiState()

        object Confirmation : UiState()
        object Dismiss : UiState()
    }

    class ProductNotifyStockViewModelFactory(
        private var productStock: ProductStock
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds this view model, so the cast holds only when the
         * provider asks for ProductNotifyStockViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProductNotifyStockViewModel(productStock) as T
        }
    }
}

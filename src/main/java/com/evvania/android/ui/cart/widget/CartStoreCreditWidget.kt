/*
 * Vertical container that inflates the store credit banner layout into itself and fills it from a
 * CartStoreCreditUIState, showing or hiding the whole widget.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetCartStoreCreditBinding

class CartStoreCreditWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var binding: WidgetCartStoreCreditBinding

    init {
        binding = WidgetCartStoreCreditBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    fun configure(uiState: CartStoreCreditUIState) {
        // GONE rather than INVISIBLE, so a hidden banner takes no layout space; the title and body
        // are still set either way.
        visibility = if (uiState.display) View.VISIBLE else View.GONE
        binding.storeCreditBannerWidget.title = uiState.title
        binding.storeCreditBannerWidget.body = uiState.body
    }
}

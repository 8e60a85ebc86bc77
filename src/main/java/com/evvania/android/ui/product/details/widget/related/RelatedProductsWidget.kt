/*
 * Shows a horizontal strip of related products described by a RelatedProductsUIState. Each
 * configure call sets up the list's sizing, rebuilds the adapter's items with the current product
 * marked, scrolls to that product, fills the colour and count texts and sets visibility. The
 * adapter is created once and reused across calls.
 */
package com.evvania.android.ui.product.details.widget.related

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetRelatedProductsBinding
import com.evvania.android.ui.product.details.widget.summary.ProductSummaryWidget
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class RelatedProductsWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var binding: WidgetRelatedProductsBinding = WidgetRelatedProductsBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = GroupAdapter<GroupieViewHolder>()

    init {
        orientation = VERTICAL
    }

    fun configure(uiState: RelatedProductsUIState, action: (Product) -> Unit) {
        binding.relatedProductsRecyclerView.setupHorizontal(
            adapter,
            context.resources.getDimensionPixelSize(R.dimen.related_product_thumb_xl),
            context.resources.getDimensionPixelSize(R.dimen.spacing_sm),
            true
        )

        binding.relatedProductsRecyclerView.apply {
            // This layout manager is assigned after setupHorizontal, so it is the one the list
            // uses; a new one is built on every configure call.
            layoutManager = object : LinearLayoutManager(this@RelatedProductsWidget.context, HORIZONTAL, false) {
                // Each child's params are rewritten to the fixed thumbnail width and wrap-content
                // height, and true is returned so RecyclerView accepts them unchanged.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    lp.width = this@RelatedProductsWidget.context.resources.getDimensionPixelSize(R.dimen.related_product_thumb_xl)
                    lp.height = RecyclerView.LayoutParams.WRAP_CONTENT
                    return true
                }
            }
        }

        // update replaces the whole item set; only items whose id equals the displayed product's
        // id are flagged as selected.
        adapter.update(uiState.relatedProducts.map { ProductSummaryWidget.RelatedProductItemWidget(it.id == uiState.selectedProductId, it, action) })

        val index = uiState.relatedProducts.indexOfFirst { it.id == uiState.selectedProductId }
        // indexOfFirst returns -1 when the current product is absent (for example filtered out as
        // sold out), so the list falls back to the start.
        binding.relatedProductsRecyclerView.scrollToPosition(if (index < 0) 0 else index)
        binding.apply {
            colorTextView.text = uiState.color
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            numberOfColorsTextView.text = context.resources.getQuantityString(R.plurals.colors_plurals, uiState.numberOfRelatedProducts, uiState.numberOfRelatedProducts)
            numberOfColorsTextView.isVisible = uiState.display
        }
        // display only checks the unfiltered list, so the filtered list being empty (all hidden as
        // sold out) must also hide the widget.
        visibility = if (!uiState.display || uiState.relatedProducts.isEmpty()) GONE else VISIBLE
    }
}

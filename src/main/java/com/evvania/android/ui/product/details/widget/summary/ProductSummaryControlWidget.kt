/*
 * Renders the product summary block from one ProductSummaryInfo: name, colour, rating, a related
 * products strip and a sold-out label. configure runs each part in turn and passes taps on related
 * products to the caller's action. It never changes the price widget's visibility, so that widget
 * stays as the layout defines it unless a caller changes it through pricesWidget().
 */
package com.evvania.android.ui.product.details.widget.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.adapter.RelatedProductsAdapter
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetProductSummaryControlBinding
import com.evvania.android.ui.product.details.ProductPageViewModel
import com.evvania.android.ui.product.details.widget.price.ProductPricesWidget
import com.evvania.android.ui.product.details.widget.related.RelatedProductsUIState
import com.evvania.android.util.StringUtils
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration

class ProductSummaryControlWidget @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), ProductSummaryWidget.ProductSummaryWidgetInterface {

    init {
        // Set in init before binding inflates, so the inflated children stack vertically.
        orientation = VERTICAL
    }

    private val binding = WidgetProductSummaryControlBinding.inflate(LayoutInflater.from(context), this)

    override fun pricesWidget(): ProductPricesWidget = binding.pricesWidget

    override fun configure(
        info: ProductPageViewModel.ProductSummaryInfo,
        action: (Product) -> Unit
    ) {
        configureName(info.productName)
        configureColor(info.productColor)
        configureReviewInfo(info.reviewSummaryInfo)
        configureRelatedProductsInfo(info.relatedProductsUIState, action)
        configureSoldOutLabelVisibility(info.displaySoldOutLabel)
    }

    private fun configureName(name: String?) {
        binding.nameTextView.text = name
    }

    private fun configureColor(colorName: String?) {
        binding.colorTextView.text = colorName
        // An empty or null colour makes the row INVISIBLE, which keeps its height and stops the
        // views under it from moving up.
        binding.colorContainer.visibility = if (StringUtils.isEmpty(colorName)) INVISIBLE else VISIBLE
    }

    private fun configureReviewInfo(reviewInfo: ProductPageViewModel.ReviewSummaryInfo) {
        binding.ratingBar.rating = reviewInfo.averageRating
        // The count is shown in parentheses, e.g. 3 becomes "(3)".
        binding.noOfReviewsTextView.text = "(${reviewInfo.numberOfReviews})"
        binding.reviewsContainer.visibility = if (reviewInfo.display) VISIBLE else GONE
    }

    private fun configureRelatedProductsInfo(relatedProductsInfo: RelatedProductsUIState, relatedProductCallback: (Product) -> Unit) {
        // Both adapter and layout manager are recreated on every configure call.
        val adapter = RelatedProductsAdapter(context, relatedProductCallback)
        val manager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.relatedProductsRecyclerView.layoutManager = manager
        // Spacing between items is the spacing_xs dimension in pixels, with no extra flag passed,
        // unlike the challenger variant.
        binding.relatedProductsRecyclerView.addItemDecoration(
            HorizontalItemDecoration(
                resources.getDimensionPixelSize(R.dimen.spacing_xs)
            )
        )
        binding.relatedProductsRecyclerView.setHasFixedSize(true)
        binding.relatedProductsRecyclerView.adapter = adapter
        // The selected product's id goes to the adapter along with the items.
        adapter.setItems(relatedProductsInfo.selectedProductId, relatedProductsInfo.relatedProducts)

        binding.relatedProductsRecyclerView.visibility = if (relatedProductsInfo.display) VISIBLE else GONE
        // The selected product's position, or 0 when it is not in the list: e.g. ids [2, 5] with 8
        // selected give -1, which becomes null and then 0.
        val scrollToPosition = relatedProductsInfo.relatedProducts.indexOfFirst { it.id == relatedProductsInfo.selectedProductId }.takeIf { it >= 0 } ?: 0
        // Deferred with post so the scroll runs after the current main-thread work that set the
        // adapter and items.
        post {
            binding.relatedProductsRecyclerView.smoothScrollToPosition(scrollToPosition)
        }
    }

    private fun configureSoldOutLabelVisibility(isProductBackInStock: Boolean) {
        // The sold-out flag from the summary info decides visibility; false collapses the label
        // with GONE.
        binding.soldOutTextView.visibility = if (isProductBackInStock) View.VISIBLE else View.GONE
    }
}

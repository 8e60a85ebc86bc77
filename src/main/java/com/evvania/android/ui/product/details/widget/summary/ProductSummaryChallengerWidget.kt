/*
 * Renders the product summary block from one ProductSummaryInfo: name, colour, rating, a related
 * products strip, a sold-out label and the price widget's visibility. configure applies each part
 * in turn and routes taps on related products to the caller's action. Unlike the control variant
 * it also toggles the price widget and passes an extra flag to the item spacing.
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
import com.evvania.android.databinding.WidgetProductSummaryChallengerBinding
import com.evvania.android.ui.product.details.ProductPageViewModel
import com.evvania.android.ui.product.details.widget.price.ProductPricesWidget
import com.evvania.android.ui.product.details.widget.related.RelatedProductsUIState
import com.evvania.android.util.StringUtils
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration

class ProductSummaryChallengerWidget @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), ProductSummaryWidget.ProductSummaryWidgetInterface {

    init {
        // The init block runs before binding is inflated, so the children join a layout that is
        // already vertical.
        orientation = VERTICAL
    }

    private val binding = WidgetProductSummaryChallengerBinding.inflate(LayoutInflater.from(context), this)

    override fun pricesWidget(): ProductPricesWidget = binding.pricesWidget

    override fun configure(
        info: ProductPageViewModel.ProductSummaryInfo,
        action: (Product) -> Unit,
    ) {
        configureName(info.productName)
        configureColor(info.productColor)
        configureReviewInfo(info.reviewSummaryInfo)
        configureRelatedProductsInfo(info.relatedProductsUIState, action)
        configureSoldOutLabelVisibility(info.displaySoldOutLabel)
        configurePricesWidgetVisibility(info.displayPriceInfo)
    }

    private fun configureName(name: String?) {
        binding.nameTextView.text = name
    }

    private fun configureColor(colorName: String?) {
        binding.colorTextView.text = colorName
        // INVISIBLE rather than GONE keeps the colour row's space when there is no colour, so
        // views below do not shift.
        binding.colorContainer.visibility = if (StringUtils.isEmpty(colorName)) INVISIBLE else VISIBLE
    }

    private fun configureReviewInfo(reviewInfo: ProductPageViewModel.ReviewSummaryInfo) {
        binding.ratingBar.rating = reviewInfo.averageRating
        // The count is wrapped in parentheses, e.g. 12 reviews shows "(12)".
        binding.noOfReviewsTextView.text = "(${reviewInfo.numberOfReviews})"
        binding.reviewsContainer.visibility = if (reviewInfo.display) VISIBLE else GONE
    }

    private fun configureRelatedProductsInfo(
        relatedProductsInfo: RelatedProductsUIState,
        relatedProductCallback: (Product) -> Unit,
    ) {
        // A new adapter and layout manager are built on each call, and taps on items go straight
        // to the given callback.
        val adapter = RelatedProductsAdapter(context, relatedProductCallback)
        val manager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.relatedProductsRecyclerView.layoutManager = manager
        // Items are spaced by the spacing_xs dimension converted to pixels.
        binding.relatedProductsRecyclerView.addItemDecoration(
            HorizontalItemDecoration(
                resources.getDimensionPixelSize(R.dimen.spacing_xs),
                true,
            ),
        )
        binding.relatedProductsRecyclerView.setHasFixedSize(true)
        binding.relatedProductsRecyclerView.adapter = adapter
        // The adapter also receives the selected product's id along with the list.
        adapter.setItems(relatedProductsInfo.selectedProductId, relatedProductsInfo.relatedProducts)

        binding.relatedProductsRecyclerView.visibility = if (relatedProductsInfo.display) VISIBLE else GONE
        // Target is the selected product's index; when it is absent, indexOfFirst gives -1, takeIf
        // turns that into null and the fallback gives 0, e.g. ids [4, 7, 9] with 7 selected scroll
        // to 1.
        val scrollToPosition = relatedProductsInfo.relatedProducts.indexOfFirst { it.id == relatedProductsInfo.selectedProductId }.takeIf { it >= 0 } ?: 0
        // Posted so the scroll runs on a later pass of the main thread, after the new items have
        // been handed to the list.
        post {
            binding.relatedProductsRecyclerView.smoothScrollToPosition(scrollToPosition)
        }
    }

    private fun configureSoldOutLabelVisibility(isProductBackInStock: Boolean) {
        binding.soldOutTextView.visibility = if (isProductBackInStock) View.VISIBLE else View.GONE
    }

    private fun configurePricesWidgetVisibility(isDisplayPriceInfo: Boolean) {
        // GONE removes the price widget's space entirely when price info is not to be shown.
        binding.pricesWidget.visibility = if (isDisplayPriceInfo) VISIBLE else GONE
    }
}

/*
 * Binds a collage section made of a header and up to six product thumbnails, each of which opens
 * product details when tapped. bind configures the header and fills the image slots in product
 * order. It then reports an impression for the first six products through the listener on every
 * bind.
 */
package com.evvania.android.ui.foryou.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetForYouCollageBinding
import com.evvania.android.ui.foryou.ForYouViewModel.ProductsSectionUiState
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class ForYouCollageWidget(
    private val uiState: ProductsSectionUiState,
    private val listener: Listener
) : BindableItem<WidgetForYouCollageBinding>() {
    /**
     * Derived from the section title, so sections with equal titles share an id.
     */
    override fun getId() = uiState.title.hashCode().toLong()
    override fun getLayout() = R.layout.widget_for_you_collage

    override fun bind(viewBinding: WidgetForYouCollageBinding, position: Int) {
        configureHeaderSection(viewBinding, uiState)
        configureCollageSection(viewBinding, uiState)
        listener.invoke(CallToAction.ProductListImpression(uiState.products.take(6)))
    }

    private fun configureHeaderSection(binding: WidgetForYouCollageBinding, state: ProductsSectionUiState) {
        binding.sectionHeaderWidget.configure(state.title, state.subtitle, state.displayViewMoreButton)
        binding.sectionHeaderWidget.setOnClickListener { state.callToAction?.let { listener.invoke(it) } }
    }

    private fun configureCollageSection(binding: WidgetForYouCollageBinding, state: ProductsSectionUiState) {
        val imageViews = listOf(
            binding.imageView1, binding.imageView2, binding.imageView3,
            binding.imageView4, binding.imageView5, binding.imageView6
        )

        val images = state.products.map { it.thumbnail }
        // True with more than three products; it controls whether blank slots stay shown.
        val hasFourOrMorePosters = images.size > 3

        imageViews.forEachIndexed { index, imageView ->
            if (index > images.size - 1) {
                // Handles a slot past the last product. For example, two products leave slots 2
                // and 3 visible but blank and hide 4 and 5, while five products keep slot 5
                // visible and blank. The load is cleared and the click removed so a reused view
                // shows no earlier product.
                imageView.isVisible = hasFourOrMorePosters || index <= 3
                Glide.clear(imageView)
                imageView.setOnClickListener(null)
            } else {
                imageView.isVisible = true

                state.products[index].also {
                    decorateImageView(it, imageView, listener)
                }
            }
        }
    }

    private fun decorateImageView(
        product: Product,
        view: ImageView,
        listener: Listener
    ) {
        val context = view.context
        view.setOnClickListener { listener.invoke(CallToAction.ProductDetails(product)) }

        // Loads the thumbnail at 480 by 612, cropped to fill the view, with a theme-coloured
        // placeholder while it loads.
        Glide.with(context).load(product.thumbnail)
            .override(480, 612)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .centerCrop()
            .into(view)
    }

    override fun initializeViewBinding(view: View): WidgetForYouCollageBinding {
        return WidgetForYouCollageBinding.bind(view)
    }

    /**
     * Spans every column of the grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}

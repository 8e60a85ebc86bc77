/*
 * A full-width Groupie row that hands a ProductFeed to a nested product collection view, with the
 * view-more button, header and tile background switched on. The id comes from the feed title's
 * hash, so two feeds with the same title share an id. Actions from the nested view reach the
 * caller unchanged.
 */
package com.evvania.android.ui.product.collection

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.databinding.WidgetFeaturedProductCollectionBinding
import com.evvania.android.util.ResourceUtils
import com.xwray.groupie.viewbinding.BindableItem

class FeaturedProductCollectionWidget(
    private val productFeed: ProductFeed,
    private val action: (ProductCollectionWidget.Action) -> Unit
) : BindableItem<WidgetFeaturedProductCollectionBinding>() {

    override fun getId() = productFeed.title().hashCode().toLong()

    override fun getLayout() = R.layout.widget_featured_product_collection

    override fun initializeViewBinding(view: View) = WidgetFeaturedProductCollectionBinding.bind(view)

    /**
     * Returning the whole span count makes the row fill the grid width.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun bind(viewBinding: WidgetFeaturedProductCollectionBinding, position: Int) {
        // Copy that turns on the fourth, fifth and seventh flags, keeping every other field
        val fixedProductFeed = productFeed.copy(
            displayViewMoreButton = true,
            displayHeader = true,
            displayProductTileBackground = true
        )

        // 214 is converted by ResourceUtils.getPx before it is passed to the nested view.
        viewBinding.productCollectionWidget.configure(
            fixedProductFeed,
            ResourceUtils.getPx(214),
            action
        )
    }
}

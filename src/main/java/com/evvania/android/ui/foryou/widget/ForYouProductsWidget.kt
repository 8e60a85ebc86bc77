/*
 * Shows a titled product collection as a full-width item and turns the collection's own actions
 * into CallToAction events. Each bind points the inner recycler at the shared view pool, then
 * configures the collection from a ProductFeed built out of the UI state, with a handler that maps
 * each action kind onto the listener.
 */
package com.evvania.android.ui.foryou.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.databinding.WidgetForYouProductsBinding
import com.evvania.android.ui.foryou.ForYouViewModel
import com.evvania.android.ui.product.collection.ProductCollectionWidget
import com.xwray.groupie.viewbinding.BindableItem

class ForYouProductsWidget(
    private val viewPool: RecyclerView.RecycledViewPool,
    private val uiState: ForYouViewModel.ProductsSectionUiState,
    private val listener: Listener
) : BindableItem<WidgetForYouProductsBinding>() {

    /**
     * Two sections with the same title get the same id, so the outer adapter treats them as one
     * item.
     */
    override fun getId() = uiState.title.hashCode().toLong()

    override fun getLayout() = R.layout.widget_for_you_products

    override fun initializeViewBinding(view: View) = WidgetForYouProductsBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun bind(viewBinding: WidgetForYouProductsBinding, position: Int) = viewBinding.run {
        productCollectionWidget.recyclerView()
            .setRecycledViewPool(viewPool)

        productCollectionWidget.configure(
            ProductFeed(
                uiState.title,
                uiState.subtitle,
                uiState.products,
                uiState.displayViewMoreButton,
                listingInfo = uiState.listingInfo
            )
        ) {
            // Tapping the tile and tapping its action button both report product details; view
            // more reports nothing when the state has no callToAction.
            when (it) {
                is ProductCollectionWidget.Action.ProductListImpression -> listener.invoke(CallToAction.ProductListImpression(it.products))
                is ProductCollectionWidget.Action.TapOnActionButton -> listener.invoke(CallToAction.ProductDetails(it.product))
                is ProductCollectionWidget.Action.TapOnProductTile -> listener.invoke(CallToAction.ProductDetails(it.product))
                is ProductCollectionWidget.Action.TapOnWishlistButton -> listener.invoke(CallToAction.Wishlist(it.product))
                is ProductCollectionWidget.Action.TapOnViewMoreButton -> uiState.callToAction?.let { cta ->
                    listener.invoke(cta)
                }
            }
        }
    }

}

/*
 * A vertical layout that shows a section header and a horizontal row of product tiles built from a
 * ProductFeed, and reports taps and visible products through one callback. configure stores the
 * callback and sets up the header. It then fills the Groupie adapter with product tiles or, for an
 * empty feed, with skeleton placeholders. Impressions are emitted once after each configure and
 * again whenever scrolling stops, through a scroll listener that exists only while the view is
 * attached to a window.
 */
package com.evvania.android.ui.product.collection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.databinding.WidgetProductCollectionBinding
import com.evvania.android.ui.foryou.widget.ProductSkeletonItemWidget
import com.evvania.android.ui.product.item.Action as ItemAction
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.util.ResourceUtils
import com.evvania.android.widget.recyclerview.getProductList
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ProductCollectionWidget(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    sealed class Action {
        data class TapOnProductTile(val product: Product): Action()
        data class TapOnWishlistButton(val product: Product): Action()
        data class TapOnActionButton(val product: Product): Action()
        object TapOnViewMoreButton : Action()
        data class ProductListImpression(val products: List<Product>): Action()
    }

    private val binding: WidgetProductCollectionBinding
    private val adapter: GroupAdapter<GroupieViewHolder>
    /**
     * Kept so that impression reporting can reach the callback; it is null until configure runs,
     * so any impression before then is dropped.
     */
    private var action: ((Action) -> Unit)? = null

    init {
        orientation = VERTICAL
        adapter = GroupAdapter()

        // The two-argument inflate adds the layout's views directly under this LinearLayout.
        binding = WidgetProductCollectionBinding.inflate(LayoutInflater.from(context), this)
    }

    fun configure(feed: ProductFeed, action: (Action) -> Unit) {
        configure(feed, ResourceUtils.getPx(166), action)
    }

    fun configure(feed: ProductFeed, itemWidth: Int, action: (Action) -> Unit) {
        this.action = action
        configureHeaderSection(feed, action)
        configureProductsSection(feed, itemWidth, action)
        // Made visible on every configure, whatever visibility was set on the view before.
        visibility = VISIBLE
    }

    private fun configureHeaderSection(feed: ProductFeed, action: (Action) -> Unit) {
        binding.sectionHeaderWidget.isVisible = feed.displayHeader()
        binding.sectionHeaderWidget.configure(feed.title(), feed.subtitle(), feed.displayViewMoreButton())

        // The else branch clears a click listener left by an earlier configure when this feed
        // hides the view-more button.
        if (feed.displayViewMoreButton()) {
            binding.sectionHeaderWidget.setOnClickListener {
                action(Action.TapOnViewMoreButton)
            }
        } else {
            binding.sectionHeaderWidget.setOnClickListener(null)
        }
    }

    private fun configureProductsSection(feed: ProductFeed, itemWidth: Int, action: (Action) -> Unit) {
        binding.recyclerView.setupHorizontal(adapter, itemWidth, context.resources.getDimensionPixelSize(R.dimen.spacing_md))
        // Cleared first so that a reconfigured widget never mixes old tiles with new ones.
        adapter.clear()

        // An empty feed shows skeletons rather than an empty row, and their count is fixed at ten
        // whatever the itemWidth.
        if (feed.products().isEmpty()) {
            val numberOfItems = 10

            val skeletonItems = ArrayList<Group>(numberOfItems)
            repeat(numberOfItems) {
                skeletonItems.add(ProductSkeletonItemWidget())
            }
            adapter.update(skeletonItems)
        } else {
            // Each tile's item-level action is translated into this widget's Action carrying that
            // tile's product, so the caller only ever sees this widget's Action type.
            val adapterItems = feed.products().map { product ->
                productItemWidget(
                    product = product,
                    displayActionButton = feed.displayActionButton(),
                    displaySolidBackground = feed.displayProductTileBackground(),
                    action = { itemAction ->
                        when (itemAction) {
                            ItemAction.TapOnActionButton -> action(Action.TapOnActionButton(product))
                            ItemAction.TapOnProductTile -> action(Action.TapOnProductTile(product))
                            ItemAction.TapOnWishlistButton -> action(Action.TapOnWishlistButton(product))
                        }
                    }
                )
            }
            adapter.update(adapterItems)
        }

        // Posted to the view's message queue so the impression runs after configure returns and
        // the new adapter contents can be laid out, rather than reading the list in the middle of
        // the update.
        binding.recyclerView.post {
            triggerProductListImpressionAction()
        }
    }

    fun recyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Declared after init but used only from onAttachedToWindow, which runs after construction has
     * initialised it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Fires only when a scroll settles rather than on every scrolled pixel, so each fling
            // yields one impression.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                triggerProductListImpressionAction()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Removing on detach matches the add on attach, so the listener is registered at most once for
     * each attachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    private fun triggerProductListImpressionAction() {
        // Reports whatever getProductList returns for the adapter at this moment, so several idle
        // states in a row can report the same products again.
        val products = binding.recyclerView.getProductList(adapter)
        action?.invoke(Action.ProductListImpression(products))
    }
}

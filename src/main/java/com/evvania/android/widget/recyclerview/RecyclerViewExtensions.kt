/*
 * Configures a RecyclerView for Groupie adapters in horizontal or grid layouts, and reads the
 * product tiles that are on screen. The product helpers need a LinearLayoutManager, which a
 * GridLayoutManager also is. They walk the visible positions and skip positions past the adapter's
 * count as well as items that are not product tiles. The other helpers scroll to a cart item by
 * its id and report the vertical scroll position as a percentage.
 */
package com.evvania.android.widget.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.cart.widget.CartItemWidget
import com.evvania.android.ui.cart.widget.CartOfferGroupWidget
import com.evvania.android.ui.product.item.ProductTileWidget
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

fun RecyclerView.setupHorizontal(groupAdapter: GroupAdapter<GroupieViewHolder>, itemWidth: Int, snap: Boolean) {
    // Delegates to the four-argument version, passing the medium spacing resource explicitly.
    setupHorizontal(groupAdapter, itemWidth, context.resources.getDimensionPixelSize(R.dimen.spacing_md), snap)
}

fun RecyclerView.setupHorizontal(
    groupAdapter: GroupAdapter<GroupieViewHolder>,
    itemWidth: Int,
    itemSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_md),
    snap: Boolean = false
) {
    val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        // Each check sets the child to the given width and full height, and returning true accepts
        // every set of layout params.
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
            lp.width = itemWidth
            lp.height = RecyclerView.LayoutParams.MATCH_PARENT
            return true
        }
    }
    this.layoutManager = layoutManager

    // Earlier decorations are cleared so that calling this again does not stack spacing.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(HorizontalItemDecoration(itemSpacing, snap))

    adapter = groupAdapter
}

fun RecyclerView.setup(
    groupAdapter: GroupAdapter<GroupieViewHolder>,
    itemSpacing: Int = resources.getDimensionPixelSize(R.dimen.spacing_md)
) {
    // The span count and span sizes come from the Groupie adapter, so items can span several
    // columns.
    val layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
    layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup

    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(InsetItemDecoration(0, itemSpacing))

    this.layoutManager = layoutManager
    // A zero change duration makes item updates redraw at once instead of animating.
    itemAnimator?.changeDuration = 0
    setAdapter(groupAdapter)
    setHasFixedSize(true)
    // Removes every scroll listener attached before, such as an InfiniteScrollListener.
    clearOnScrollListeners()
}

fun RecyclerView.getProductList(groupAdapter: GroupAdapter<GroupieViewHolder>): List<Product> {

    val products = mutableListOf<Product>()

    val lm = layoutManager as? LinearLayoutManager ?: return products

    val firstVisiblePosition = lm.findFirstVisibleItemPosition()
    val lastVisiblePosition = lm.findLastVisibleItemPosition()

    // A negative position means nothing is visible, so the empty list is returned.
    if (firstVisiblePosition < 0 || lastVisiblePosition < 0) return products

    for (position in firstVisiblePosition..lastVisiblePosition) {

        // Not in adapter's bounds
        if (position >= groupAdapter.itemCount) continue

        (groupAdapter.getItem(position) as? ProductTileWidget)?.let { widget ->
            products.add(widget.uiState.product)
        }
    }
    return products
}

fun RecyclerView.refreshProducts(groupAdapter: GroupAdapter<GroupieViewHolder>) {

    val lm = layoutManager as? LinearLayoutManager ?: return

    val firstVisiblePosition = lm.findFirstVisibleItemPosition()
    val lastVisiblePosition = lm.findLastVisibleItemPosition()

    if (firstVisiblePosition < 0 || lastVisiblePosition < 0) return

    for (position in firstVisiblePosition..lastVisiblePosition) {

        // Not in adapter's bounds
        if (position >= groupAdapter.itemCount) continue

        (groupAdapter.getItem(position) as? ProductTileWidget)?.let { widget ->
            val productId: String = widget.uiState.product.amid
            // The liked state is read again from the wishlist and written to both the tile's
            // product and its button.
            val isLiked = CustomerManager.getInstance().hasProductInWishlist(productId)
            widget.uiState.product.isLiked = isLiked
            widget.wishlistButton()?.setLiked(isLiked)
        }
    }
}

fun RecyclerView.scrollToSoldOutItem(
    cartItemId: String,
    offerGroupsSection: Section,
    itemsSection: Section,
    groupAdapter: GroupAdapter<GroupieViewHolder>
) {

    // Offer groups are searched first, and a match scrolls to the group widget itself. If no group
    // matches, plain cart items are checked, and no match there means no scroll.
    val widget = offerGroupsSection.groups.find {
        (it as? CartOfferGroupWidget)?.item?.items?.any { item -> item.itemId == cartItemId } ?: false
    }
    if (widget != null) {
        smoothScrollToPosition(groupAdapter.getAdapterPosition(widget as Item<*>))
        return
    }

    (itemsSection.groups.find {
        (it as? CartItemWidget)?.item?.itemId == cartItemId
    })?.let {
        smoothScrollToPosition(groupAdapter.getAdapterPosition(it as Item<*>))
    }
}

fun RecyclerView.offsetPercentage(): Int {
    val offset = computeVerticalScrollOffset()
    val extent = computeVerticalScrollExtent()
    // Gives the percent of the scrollable distance; for example, offset 450, extent 1000 and range
    // 1900 give 450 * 100 / 900 = 50.
    return (offset * 100.0 / (computeVerticalScrollRange() - extent).toFloat()).toInt()
}

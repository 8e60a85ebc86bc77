/*
 * Shows the checkout order review section from one list of cart items. The header shows the total
 * quantity, a horizontal strip shows one thumbnail per entry, and a vertical list shows one order
 * item widget per entry. Each bind refreshes both adapters from the item list. The adapters are
 * fields, so repeated binds of the same instance reuse them.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.databinding.WidgetCheckoutSummaryOrderReviewBinding
import com.evvania.android.ui.order.details.widget.item.OrderItemUI
import com.evvania.android.ui.order.details.widget.item.OrderItemWidget
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.base.thumbnail.ThumbnailOverlayItemWidget
import com.evvania.android.widget.recyclerview.setup
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummaryOrderReviewItem(
    private val items: List<CartItemWrapper>
) : BindableItem<WidgetCheckoutSummaryOrderReviewBinding>() {

    /**
     * These adapters belong to this item instance. Each bind replaces their contents through
     * update instead of creating new adapters.
     */
    private val collapsedGroupAdapter = GroupAdapter<GroupieViewHolder>()
    private val expandedGroupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(viewBinding: WidgetCheckoutSummaryOrderReviewBinding, position: Int) {
        setupHeaderTitle(viewBinding, items)
        setupCollapsedRecyclerView(viewBinding, items)
        setupExpandedRecyclerView(viewBinding, items)
    }

    private fun setupHeaderTitle(
        viewBinding: WidgetCheckoutSummaryOrderReviewBinding,
        items: List<CartItemWrapper>
    ) {
        val context = viewBinding.contentLayout.context
        var headerText = context.getString(R.string.checkout_section_title_review_order)
        // The count sums quantities rather than entries. For example, entries with quantities 1
        // and 3 give 4, and the plural form for 4 is appended in parentheses to the title.
        var itemQuantity = 0
        items.forEach { item -> itemQuantity += item.quantity }
        headerText += " (${context.resources.getQuantityString(R.plurals.cart_items_plurals, itemQuantity, itemQuantity)})"

        viewBinding.headerTextView.text = headerText
    }

    private fun setupCollapsedRecyclerView(
        viewBinding: WidgetCheckoutSummaryOrderReviewBinding,
        items: List<CartItemWrapper>
    ) {
        // The item width comes from cart_image_width and is passed to setupHorizontal for the
        // thumbnail strip.
        val itemWidth = viewBinding.collapsedRecyclerView.resources.getDimensionPixelSize(R.dimen.cart_image_width)
        viewBinding.collapsedRecyclerView.setupHorizontal(collapsedGroupAdapter, itemWidth, true)

        // Each cart entry gives one thumbnail whatever its quantity, so three units of one product
        // still show one image.
        val collapsedItems = items.map { item ->
            ThumbnailOverlayItemWidget(ImageUtils.getThumbnailImageUrl(item.cartItem.productId))
        }
        collapsedGroupAdapter.update(collapsedItems)
    }

    private fun setupExpandedRecyclerView(
        viewBinding: WidgetCheckoutSummaryOrderReviewBinding,
        items: List<CartItemWrapper>
    ) {
        // This attaches the expanded adapter to its RecyclerView before the adapter's contents are
        // replaced below.
        viewBinding.expandedRecyclerView.setup(expandedGroupAdapter)

        // Each cart entry is converted through OrderItemUI.build, and the result is given an empty
        // click handler.
        val expandedItems = items.map { item ->
            OrderItemWidget(OrderItemUI.build(item)) {

            }
        }
        expandedGroupAdapter.update(expandedItems)
    }

    /**
     * The id is fixed per class and taken from the binding class name, so rebuilt instances map to
     * the same adapter slot.
     */
    override fun getId(): Long {
        return WidgetCheckoutSummaryOrderReviewBinding::class.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetCheckoutSummaryOrderReviewBinding {
        return WidgetCheckoutSummaryOrderReviewBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_checkout_summary_order_review
    }
}

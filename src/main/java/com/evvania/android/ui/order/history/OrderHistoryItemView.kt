/*
 * Shows one order summary as a Groupie list row. bind looks up each view in the row inflated from
 * getLayout and fills the title, placed date and item count from the OrderSummaryItem. It shows a
 * stacked background layer for multi-item orders and loads the product thumbnail with Glide. Taps
 * on the content view go to the listener with the same item.
 */
package com.evvania.android.ui.order.history

import android.view.View
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.order.OrderSummaryItem
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.AspectRatioImageView
import com.evvania.android.widget.ForegroundLayout
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class OrderHistoryItemView(
        private val item: OrderSummaryItem,
        private val listener: OrderHistoryItemViewListener) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val contentView = viewHolder.containerView.findViewById<ForegroundLayout>(R.id.contentView)
        val context = contentView.context

        val titleLabel = viewHolder.containerView.findViewById<TextView>(R.id.orderNumberTextView)
        // The order_title format gets the id and the status as its two arguments, in that order.
        titleLabel.text = context.getString(R.string.order_title, item.id, item.status)

        val placedDateLabel = viewHolder.containerView.findViewById<TextView>(R.id.placeOrderDateTextView)
        placedDateLabel.text = context.getString(R.string.placed_order_date, AMTimeUtils.getFormattedOrderDate(item.createdAt))

        val itemsNumberLabel = viewHolder.containerView.findViewById<TextView>(R.id.itemsNumberTextView)
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 1 and 3 can pick different strings.
        itemsNumberLabel.text = context.resources.getQuantityString(R.plurals.styles_plurals, item.numberOfItems, item.numberOfItems)

        // === Multiple items bg layer === //
        val bgImageView = viewHolder.containerView.findViewById<AspectRatioImageView>(R.id.multipleItemsBgImage)
        // Only orders with two or more items show the stacked layer. A count of 0 or 1 hides it
        // and frees its space (GONE).
        bgImageView.visibility = if (item.numberOfItems > 1) View.VISIBLE else View.GONE

        // === Thumbnail === //
        Glide.with(context)
                .load(ImageUtils.getThumbnailImageUrl(item.productId))
                .override(context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width), context.resources.getDimensionPixelSize(R.dimen.cart_cell_height))
                .centerCrop().into(viewHolder.containerView.findViewById<AspectRatioImageView>(R.id.imageView))

        // === Actions === //
        contentView.setOnClickListener { listener.onItemClicked(item) }
    }

    /**
     * The host screen implements this to receive the bound OrderSummaryItem when its row is
     * tapped.
     */
    interface OrderHistoryItemViewListener {
        fun onItemClicked(item: OrderSummaryItem)
    }

    override fun getLayout(): Int {
        return R.layout.view_order_history_item
    }
}

/*
 * Groupie list item for one product line of an order. It shows the name, formatted price and info
 * text, a final-sale notice, and a thumbnail loaded with Glide at fixed cart dimensions. For each
 * return id on the item, it adds a tappable label that passes that id to the listener.
 */
package com.evvania.android.ui.order.details

import android.view.View
import android.widget.TextView

import com.evvania.android.R
import com.evvania.android.data.order.OrderItem
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.view_order_item.view.*

class OrderItemView(
    private val item: OrderItem,
    private val listener: OrderItemViewListener
) : Item() {

    interface OrderItemViewListener {
        fun onViewReturn(returnId: String)
    }

    override fun getLayout(): Int {
        return R.layout.view_order_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.containerView.contentView.context
        // Text
        viewHolder.containerView.nameTextView.text = item.name
        viewHolder.containerView.priceTextView.text = PriceFormatUtils.getPriceWithCurrency(item.price)
        viewHolder.containerView.infoTextView.text = TextFormatUtils.getOrderItemInfo(context, item)
        viewHolder.containerView.extraInfoTextView.visibility = if (item.final_sale) View.VISIBLE else View.GONE

        // Image
        val imageUrl = ImageUtils.getThumbnailImageUrl(item.legacy_id)
        // Glide resizes the image to the cart thumbnail width and cell height dimensions and
        // center-crops it, so it fills the view at that size whatever its source aspect ratio.
        Glide.with(context).load(imageUrl)
            .override(
                context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                context.resources.getDimensionPixelSize(R.dimen.cart_cell_height)
            )
            .centerCrop()
            .into(viewHolder.containerView.imageView)

        // Clearing first is needed because views are recycled; without it, labels from an earlier
        // bind would remain and pile up with each rebind.
        viewHolder.containerView.returnLabelsContainer.removeAllViews()

        // A null item_returns list adds no labels. An item with two return ids gets two
        // identical-looking labels, each reporting its own id.
        item.item_returns?.forEach { itemReturnId ->
            val textView = TextView(context)
            val padding = context.resources.getDimensionPixelSize(R.dimen.margin_s)

            with(textView) {
                text = context.getString(R.string.order_item_returned)
                setBackgroundResource(R.drawable.alert_bg_stroke)
                // Only horizontal padding is set, using margin_s on the left and right and zero on
                // top and bottom.
                setPadding(padding, 0, padding, 0)
                setTextColor(context.resources.getColor(R.color.alert_color))
                setOnClickListener {
                    listener.onViewReturn(itemReturnId)
                }
            }

            viewHolder.containerView.returnLabelsContainer.addView(textView)
        }
    }
}

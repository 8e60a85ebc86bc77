/*
 * Renders an OrderItemUI as one Groupie list row. It loads the thumbnail with Glide, fills the
 * text views, and shows or hides the extra-info and return sections from the model's values.
 * Tapping the image passes the item's amid to the supplied callback.
 */
package com.evvania.android.ui.order.details.widget.item

import android.graphics.drawable.ColorDrawable
import android.view.View

import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class OrderItemWidget(
    private val item: OrderItemUI,
    private val action: (String) -> Unit
) : BindableItem<WidgetOrderItemBinding>() {
    /**
     * The row id is the product id parsed as a Long, so a non-numeric product id throws here.
     * Groupie uses this id to match rows across updates.
     */
    override fun getId(): Long = item.productId.toLong()

    override fun bind(viewBinding: WidgetOrderItemBinding, position: Int) {
        val context = viewBinding.contentView.context

        // The themed placeholder colour fills the image until the load finishes. The size override
        // makes Glide decode at cart thumbnail dimensions, and centerCrop fills that frame.
        Glide.with(context)
            .load(item.imageUrl)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .override(context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width), context.resources.getDimensionPixelSize(R.dimen.cart_cell_height))
            .centerCrop()
            .into(viewBinding.imageView)

        viewBinding.imageView.setOnClickListener { action(item.amid) }

        viewBinding.nameTextView.text = item.name
        viewBinding.priceTextView.text = item.price
        viewBinding.sizesTextView.text = item.sizes
        viewBinding.statusTextView.text = item.status

        // The view is hidden when the text is empty, so no blank gap is left.
        viewBinding.extraInfoTextView.apply {
            text = item.extraInfo
            visibility = if (item.extraInfo.isNotEmpty()) View.VISIBLE else View.GONE
        }

        viewBinding.returnContentLayout.apply {
            visibility = if (item.displayReturnReason) View.VISIBLE else View.GONE
        }

        // The text is assigned even when the return layout is hidden, so a reused row never keeps
        // an older reason.
        viewBinding.returnReasonTextView.text = item.returnReason
    }

    override fun getLayout(): Int = R.layout.widget_order_item

    override fun initializeViewBinding(view: View): WidgetOrderItemBinding {
        return WidgetOrderItemBinding.bind(view)
    }
}

/*
 * Binds one past order into a Groupie list row: titles, a pluralised item count, optional labels
 * and buttons, and a Glide-loaded thumbnail. Taps are not handled here; they become Action values
 * carrying the order id, which go to the callback given by whoever builds the row.
 */
package com.evvania.android.ui.order.history.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderHistoryItemBinding
import com.evvania.android.ui.order.history.OrderHistoryItem
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.withLeadingIcon
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class OrderHistoryItemWidget(
    private val item: OrderHistoryItem,
    private val action: (Action) -> Unit
) : BindableItem<WidgetOrderHistoryItemBinding>() {

    /**
     * Both cases carry the id from item.getId(), so the receiver can tell which order was tapped.
     */
    sealed class Action {
        data class TapOnOrderDetails(val orderId: String): Action()
        data class TapOnReorderButton(val orderId: String): Action()
    }

    override fun bind(viewBinding: WidgetOrderHistoryItemBinding, position: Int) {
        val ctx = viewBinding.contentView.context
        viewBinding.titleTextView.text = item.shortTitle
        viewBinding.subtitleTextView.text = item.shortSubtitle
        // The first numberOfItems picks the plural form and the second fills the format argument,
        // so 1 uses the singular text and 3 the plural one.
        viewBinding.itemsNumberTextView.text = ctx.resources.getQuantityString(R.plurals.items_plurals, item.numberOfItems, item.numberOfItems)
        // The stacked background appears only for two or more items; 0 and 1 hide it.
        viewBinding.multipleItemsBgImage.visibility = if (item.numberOfItems > 1) View.VISIBLE else View.GONE
        viewBinding.eligibleForChargeTextView.apply {
            withLeadingIcon(R.drawable.ic_info, R.dimen.icon_sm)
            visibility = if (item.displayEligibleForChargeLabel) View.VISIBLE else View.GONE
        }

        // first() throws when thumbnails is empty, so every item must carry at least one
        // thumbnail; the image is sized to the cell before centre-cropping.
        Glide.with(ctx).load(item.thumbnails.first())
            .placeholder(ColorDrawable(ColorUtils.themeColor(ctx, R.attr.colorPlaceholder)))
            .override(ctx.resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                ctx.resources.getDimensionPixelSize(R.dimen.cart_cell_height))
            .centerCrop()
            .into(viewBinding.imageView)

        // Listeners and visibilities are set on every bind because Groupie reuses row views across
        // items.
        viewBinding.contentView.setOnClickListener {
            action(Action.TapOnOrderDetails(item.getId()))
        }

        viewBinding.reorderButton.visibility = if (item.displayReorderButton) View.VISIBLE else View.GONE

        viewBinding.reorderButton.setOnClickListener {
            action(Action.TapOnReorderButton(item.getId()))
        }
    }

    override fun getLayout(): Int = R.layout.widget_order_history_item

    override fun initializeViewBinding(view: View): WidgetOrderHistoryItemBinding =
        WidgetOrderHistoryItemBinding.bind(view)

}

/*
 * A Groupie row that draws a PostPurchaseItemUIState and reports user input through the action
 * callback instead of changing anything itself. bind loads the thumbnail with Glide over a
 * theme-coloured placeholder, then fills the checkbox, name, size line and both prices. A tap on
 * the content area emits Tap. The quantity button opens a QuantityPopup, and the value it returns
 * is emitted as UpdateQuantity. uiState is immutable, so a new selection or quantity shows only
 * after the caller binds a widget built from new state.
 */
package com.evvania.android.ui.order.update.widget

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import com.evvania.android.R
import com.evvania.android.databinding.WidgetPostPurchaseItemBinding
import com.evvania.android.ui.cart.widget.QuantityPopup
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import android.view.View

class PostPurchaseItemWidget(
    private val uiState: PostPurchaseItemUIState,
    private val action: (Action) -> Unit
) : BindableItem<WidgetPostPurchaseItemBinding>() {

    /**
     * Each event carries the item id so the receiver can tell which row it came from.
     */
    sealed class Action {
        data class Tap(val id: String) : Action()
        data class UpdateQuantity(val id: String, val quantity: Int) : Action()
    }

    /**
     * Adds an "inset_type" entry to Groupie's extras map once, when the widget is created.
     */
    init {
        extras.run {
            put("inset_type", "inset")
        }
    }

    /**
     * Derived from the string id's hash, so rebuilt widgets for the same item keep the same stable
     * id; two different ids can still hash alike.
     */
    override fun getId() = uiState.id.hashCode().toLong()
    override fun getLayout() = R.layout.widget_post_purchase_item

    override fun initializeViewBinding(view: View) = WidgetPostPurchaseItemBinding.bind(view)

    override fun bind(viewBinding: WidgetPostPurchaseItemBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        Glide
            .with(context)
            .load(uiState.thumbnail)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .fitCenter()
            .into(viewBinding.imageView)

        // Set on every bind because views are recycled; the checkbox gets no listener here, so
        // selection changes arrive only as Tap.
        viewBinding.checkBox.isChecked = uiState.isSelected

        viewBinding.nameTextView.text = uiState.name
        viewBinding.optionsTextView.text = context.getString(
            R.string.pp_cross_sell_item_size,
            uiState.size
        )
        viewBinding.primaryPriceTextView.text = PriceFormatUtils.getPriceWithCurrency(uiState.discountedPrice)
        viewBinding.secondaryPriceTextView.text = PriceFormatUtils.getPriceWithCurrency(uiState.fullPrice)
        // Assigned rather than OR'ed in, so any other paint flags already on this view are
        // cleared.
        viewBinding.secondaryPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // Listeners are set again on each bind, replacing those left by whatever item used this
        // view before.
        viewBinding.contentLayout.setOnClickListener {
            action(Action.Tap(uiState.id))
        }

        viewBinding.quantityButton.text = context.resources.getString(
            R.string.quantity_label,
            uiState.quantity
        )

        viewBinding.quantityButton.setOnClickListener {
            QuantityPopup(
                context,
                viewBinding.quantityButton,
                uiState.quantity
            ) {
                // it is the quantity chosen in the popup, sent out with this row's id.
                action(Action.UpdateQuantity(uiState.id, it))
            }
        }
    }
}

/*
 * Binds one offer group as a Groupie item. The header gets the offer and upsell, a nested
 * RecyclerView lists each CartItemWrapper as a CartItemWidget, and the footer gets state derived
 * from the same offer. The action callback is passed to the header and to every item widget.
 */
package com.evvania.android.ui.cart.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartOfferGroupBinding
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class CartOfferGroupWidget(
    val item: CartOfferGroupUIState,
    private val action: (Action) -> Unit
) : BindableItem<WidgetCartOfferGroupBinding>() {

    /**
     * One adapter per item instance, kept across binds. Each bind replaces its contents with
     * update, so Groupie diffs the new item list against the old one.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun bind(viewBinding: WidgetCartOfferGroupBinding, position: Int) {
        with(viewBinding) {
            headerWidget.configure(item.offer, item.upsellOffer, action)

            recyclerView.setup(groupAdapter)
            groupAdapter.update(item.items.map { CartItemWidget(it, action) })
            footerWidget.configure(CartOfferGroupFooterUIState(item.offer))
        }
    }

    /**
     * Groupie uses this id to match items across updates. Two offer ids with equal hash codes
     * would yield the same id.
     */
    override fun getId() = item.offer.id.hashCode().toLong()

    override fun initializeViewBinding(view: View) = WidgetCartOfferGroupBinding.bind(view)

    override fun getLayout() = R.layout.widget_cart_offer_group
}

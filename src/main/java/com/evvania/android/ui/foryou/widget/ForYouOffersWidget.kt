/*
 * Renders a full-width horizontal carousel of offers inside a grid of Groupie items. On each bind
 * it sets up the section header, attaches the shared view pool, swaps in a fresh spacing
 * decoration, and fills its own GroupAdapter with exclusive-offer items followed by general offer
 * items, repeated 100 times. Taps on the header, on exclusive offers and on general offers all
 * reach the one Listener as different CallToAction kinds. The recycler's start is called at the
 * end of bind and its stop in unbind, so the two calls pair with the item's bound lifetime.
 */
package com.evvania.android.ui.foryou.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.offer.ExclusiveOffer
import com.evvania.android.databinding.WidgetForYouExclusiveOfferItemBinding
import com.evvania.android.databinding.WidgetForYouOffersBinding
import com.evvania.android.ui.offer.widget.OfferItemWidget
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.bumptech.glide.Glide
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class ForYouOffersWidget(
    private val viewPool: RecyclerView.RecycledViewPool,
    private val uiState: OfferSectionUiState,
    private val listener: Listener
) : BindableItem<WidgetForYouOffersBinding>() {

    /**
     * One adapter per widget instance, kept across binds so that each rebind updates the same
     * adapter instead of building a new one.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Derived from the class name, so every instance of this widget has the same id and the outer
     * adapter treats a new instance as the same item.
     */
    override fun getId() = ForYouOffersWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_for_you_offers

    override fun initializeViewBinding(view: View) = WidgetForYouOffersBinding.bind(view)

    /**
     * Returning the full span count makes the carousel take a whole row in a grid layout.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun bind(viewBinding: WidgetForYouOffersBinding, position: Int) = viewBinding.run {
        configureHeaderSection(this)

        val recyclerView = recyclerView
        val context = recyclerView.context
        // Sharing the pool passed in lets item views be reused by any other recycler that uses the
        // same pool.
        recyclerView.setRecycledViewPool(viewPool)

        // Only the decoration at index 0 is removed; since bind adds exactly one each time, this
        // keeps spacing from stacking up when the same RecyclerView is bound again.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
        }

        recyclerView.addItemDecoration(
            HorizontalItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.spacing_md)
            )
        )
        recyclerView.adapter = groupAdapter

        val exclusiveOfferGroups = uiState.exclusiveOffers.map {
            ExclusiveOfferItemWidget(it) {
                listener.invoke(CallToAction.Link(it.permalink))
            }
        }

        val generalOfferGroups = uiState
            .items
            .map {
                OfferItemWidget(it) { offer ->
                    listener.invoke(CallToAction.Offer(offer))
                }
            }

        // union keeps insertion order, so exclusive offers come first, and it drops any group
        // equal to one already in the set.
        val allGroups = exclusiveOfferGroups.union(generalOfferGroups)

        // Repeat the offers to get a long list that keeps auto-scrolling horizontally
        val items = mutableListOf<Set<Group>>()

        for (i in 0 until 100) {
            items.add(allGroups)
        }

        // With 2 exclusive and 3 general offers this gives 5 groups times 100, so 500 adapter
        // positions.
        groupAdapter.update(items.flatten())
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        recyclerView.start()
    }

    override fun unbind(
        viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<WidgetForYouOffersBinding>
    ) {
        super.unbind(viewHolder)

        val recyclerView = viewHolder.binding.recyclerView
        recyclerView.stop()
    }

    private fun configureHeaderSection(binding: WidgetForYouOffersBinding) = binding.run {
        sectionHeaderWidget.configure(uiState.title, uiState.subtitle, true)

        sectionHeaderWidget.setOnClickListener {
            listener.invoke(uiState.callToAction)
        }
    }

    class ExclusiveOfferItemWidget(
        private val offer: ExclusiveOffer,
        private val listener: () -> Unit
    ) : BindableItem<WidgetForYouExclusiveOfferItemBinding>() {

        /**
         * Built from the binding class name, so all exclusive offer items share one id.
         */
        override fun getId() = WidgetForYouExclusiveOfferItemBinding::class.java.simpleName.hashCode().toLong()

        override fun getLayout() = R.layout.widget_for_you_exclusive_offer_item

        override fun initializeViewBinding(view: View) =
            WidgetForYouExclusiveOfferItemBinding.bind(view)

        override fun getSpanSize(spanCount: Int, position: Int) = spanCount

        override fun bind(viewBinding: WidgetForYouExclusiveOfferItemBinding, position: Int) =
            viewBinding.run {
                val context = imageView.context

                Glide
                    .with(context)
                    .load(offer.thumbnail)
                    .placeholder(
                        ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder))
                    )
                    .centerCrop()
                    .into(imageView)

                // The tap target is contentLayout rather than the image, and the click only calls
                // the lambda; the link to open is captured by the lambda the parent passed in.
                contentLayout.setOnClickListener {
                    listener.invoke()
                }
            }

    }

}

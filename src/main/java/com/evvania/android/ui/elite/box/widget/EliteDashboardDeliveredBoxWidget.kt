/*
 * Renders the delivered-box section: configure pulls visibility, the return date, thumbnails and
 * button states from an EliteDashboardDeliveredBoxSection and wires buttons to the shared
 * listener. Thumbnails go into a horizontal list fed by an adapter that cycles the images, started
 * when shown and stopped when hidden or detached.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteDashboardDeliveredBoxBinding
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget.EliteDashboardWidgetListener
import com.evvania.android.widget.base.thumbnail.ThumbnailOverlayItemWidget
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class EliteDashboardDeliveredBoxWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    var listener: EliteDashboardWidgetListener? = null

    private val binding = WidgetEliteDashboardDeliveredBoxBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
    }

    fun configure(
        deliveredBoxSection: EliteDashboardDeliveredBoxSection
    ) {
        visibility = if (deliveredBoxSection.display()) VISIBLE else GONE
        binding.dateTextView.text = deliveredBoxSection.lastDayOfOnlineReturn()

        // Uses the same display() result as the widget's visibility so the list only runs while
        // the section is shown.
        configureBoxContent(deliveredBoxSection.display(), deliveredBoxSection.productImages())

        binding.completeCheckoutButton.setOnClickListener { listener?.onTapCompleteOrder() }

        binding.extendTryOnWindowButton.visibility =
            if (deliveredBoxSection.displayExtendTryOnWindowButton()) VISIBLE else GONE
        // listener is looked up on each click, so taps go to whatever listener is current.
        binding.extendTryOnWindowButton.setOnClickListener {
            listener?.onTapExtendTryOnWindow()
        }
    }

    private fun configureBoxContent(display: Boolean, images: List<String>) {
        val itemWidth = resources.getDimensionPixelSize(R.dimen.elite_box_item_width)

        if (display) {
            binding.boxItemsRecyclerView.visibility = VISIBLE
            binding.boxItemsRecyclerView.setupHorizontal(
                ProductItemsAdapter(images),
                itemWidth,
                true
            )
            binding.boxItemsRecyclerView.start()
        } else {
            binding.boxItemsRecyclerView.visibility = GONE
            // Swapping in an empty adapter drops the previous images when hidden.
            binding.boxItemsRecyclerView.setupHorizontal(GroupAdapter<GroupieViewHolder>(), itemWidth, true)
            binding.boxItemsRecyclerView.stop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with start() in configureBoxContent; stopping here covers a view removed while
        // still shown.
        binding.boxItemsRecyclerView.stop()
    }

    // Repeats the images endlessly so the list can auto-scroll
    private class ProductItemsAdapter(private val images: List<String>) : GroupAdapter<GroupieViewHolder>() {
        override fun getItem(position: Int): ThumbnailOverlayItemWidget {
            // Position wraps over the images, e.g. with 3 images position 7 shows images[1].
            return ThumbnailOverlayItemWidget(images[position % images.size])
        }

        override fun getItemCount(): Int {
            // An empty list reports zero items, so getItem never runs its modulo by zero.
            return if (images.isNullOrEmpty()) 0 else Int.MAX_VALUE
        }
    }
}

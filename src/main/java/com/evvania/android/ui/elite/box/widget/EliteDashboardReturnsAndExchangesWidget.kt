/*
 * Shows the dashboard's returns-and-exchanges card. configure takes an
 * EliteDashboardReturnsInfoSection and hides the whole view when the section should not display.
 * It then fills the ship-back date text, loads one thumbnail per product to return into a
 * horizontal list, and wires the learn-more button. Taps go to whatever listener is set on this
 * view, which EliteDashboardWidget.setListener assigns.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteDashboardReturnsAndExchangesBinding
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget.EliteDashboardWidgetListener
import com.evvania.android.widget.base.thumbnail.ThumbnailOverlayItemWidget
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.evvania.android.widget.textview.withLeadingIcon
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import android.widget.LinearLayout

/**
 * View that shows the returns and exchanges messaging and faq information.
 * */
class EliteDashboardReturnsAndExchangesWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetEliteDashboardReturnsAndExchangesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The recycler view gets this same adapter instance on every configure call, and its items are
     * replaced through update.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    var listener: EliteDashboardWidgetListener? = null

    init {
        orientation = VERTICAL
    }

    fun configure(returnsInfoSection: EliteDashboardReturnsInfoSection) {
        visibility = if (returnsInfoSection.display()) View.VISIBLE else View.GONE

        binding.shipBackTextView.text = context.getString(R.string.elite_dashboard_ship_back_by_date, returnsInfoSection.returnUntilDate())

        configureProductImages(returnsInfoSection.productImages())

        binding.learnMoreButton.withLeadingIcon(R.drawable.ic_info, R.dimen.icon_sm)
        // The lambda reads listener when the button is tapped, so a listener set after configure
        // still gets the tap; with no listener the tap does nothing.
        binding.learnMoreButton.setOnClickListener { listener?.onTapReturnsAndExchangesFAQ() }
    }

    private fun configureProductImages(list: List<String>) {
        binding.boxItemsRecyclerView.run {
            val itemWidth = resources.getDimensionPixelSize(R.dimen.elite_return_item_width)
            setupHorizontal(groupAdapter, itemWidth, true)
        }

        // Each URL becomes one thumbnail item, and update replaces the adapter's whole item list,
        // so an empty list empties the row.
        groupAdapter.update(list.map { imageUrl -> ThumbnailOverlayItemWidget(imageUrl) })
    }
}

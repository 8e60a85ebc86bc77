/*
 * A card that shows pending loyalty entries in its own list and forwards taps on its header
 * section to an action supplied by the caller. The binding is inflated and the list is wired to
 * the adapter during construction, so configure can be called at any point afterwards.
 */
package com.evvania.android.ui.loyalty.points.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyHistoryItem
import com.evvania.android.databinding.WidgetLoyaltyPendingPointsBinding
import com.evvania.android.widget.recyclerview.setup
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class LoyaltyPendingPointsWidget(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var binding: WidgetLoyaltyPendingPointsBinding
    /**
     * Each call replaces both the list contents and the header click listener, so only the most
     * recent action fires.
     */
    fun configure(items: List<LoyaltyHistoryItem>, action: () -> Unit) {
        groupAdapter.update(items.map { LoyaltyPointsItemWidget(it) })
        binding.headerSectionWidget.setOnClickListener {
            action()
        }
    }

    init {
        binding = WidgetLoyaltyPendingPointsBinding.inflate(LayoutInflater.from(context), this)
        binding.recyclerView.setup(
            groupAdapter,
            resources.getDimensionPixelSize(R.dimen.spacing_md)
        )
    }
}

/*
 * A card listing the dashboard's perks in a two-column grid, which also exposes nested birthday
 * and notification opt-in widgets. configure sets the title and pushes one PerkItemWidget per perk
 * into a Groupie GroupAdapter, which matches items by their ids on each update. Each item binds
 * its perk's title, description and an icon chosen by perk type, tinted with a theme color.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyPerk
import com.evvania.android.databinding.WidgetLoyaltyPerkItemBinding
import com.evvania.android.databinding.WidgetLoyaltyPerksBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.evvania.android.widget.recyclerview.setup
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyPerksWidget(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = WidgetLoyaltyPerksBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Twelve spans, with each item taking six, puts two perks per row.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 12 }

    fun configure(uiState: LoyaltyPerksUIState) {
        binding.titleTextView.text = uiState.title

        with(binding.recyclerView) {
            setup(groupAdapter)

            // update replaces the list contents, and items are matched to previous ones through
            // getId.
            groupAdapter.update(
                uiState.perks.map {
                    PerkItemWidget(it)
                }
            )
        }
    }

    class PerkItemWidget(private val perk: LoyaltyPerk) : BindableItem<WidgetLoyaltyPerkItemBinding>() {
        init {
            extras.apply {
                put("inset_type", "inset")
            }
        }

        override fun bind(viewBinding: WidgetLoyaltyPerkItemBinding, position: Int) {
            viewBinding.run {
                contentLayout.context.also { context ->
                    titleTextView.text = perk.title
                    descriptionTextView.text = perk.description
                    iconImageView.setImageDrawable(
                        DrawableUtils.getTintedDrawable(
                            context.getDrawable(iconImage(perk.type)),
                            ColorUtils.themeColor(context, R.attr.colorLoyaltyTierLover)
                        )
                    )
                }
            }
        }

        /**
         * Maps a perk type to an icon. An unknown type gets the transparent color resource, which
         * loads as an invisible drawable rather than failing.
         */
        private fun iconImage(type: String) = when (type) {
            "multiplier" -> R.drawable.il_money
            "birthday_coupon" -> R.drawable.il_cake
            "double_points_days" -> R.drawable.il_envelope
            "exclusive_sales" -> R.drawable.il_purse
            else -> android.R.color.transparent
        }

        override fun getSpanSize(spanCount: Int, position: Int) = 6

        override fun initializeViewBinding(view: View) = WidgetLoyaltyPerkItemBinding.bind(view)

        override fun getLayout() = R.layout.widget_loyalty_perk_item

        /**
         * Ids come from the perk's hashCode, so perks with equal hash codes are treated as the
         * same item when updating.
         */
        override fun getId() = perk.hashCode().toLong()
    }

    /**
     * These accessors let the caller configure the nested widgets directly.
     */
    fun birthdayWidget() = binding.birthdayWidget
    fun notificationOptinWidget() = binding.notificationOptinWidget
}

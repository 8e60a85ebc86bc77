/*
 * Shows a titled section of VIP perks laid out as a two-column grid inside a nested list. The
 * outer item binds the title and fills its own inner adapter with one PerkItemWidget per perk. The
 * inner adapter has 12 spans and each perk takes 6, which gives two perks per row. Each perk shows
 * its title and description, and shows an icon tinted with the theme's offer color only when it
 * has an icon resource.
 */
package com.evvania.android.ui.account.membership.manage.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyPerkItemBinding
import com.evvania.android.databinding.WidgetManageMembershipVipPerksSectionBinding
import com.evvania.android.ui.account.membership.manage.data.ManageMembershipPerksSection
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class ManageMembershipVipPerksWidget(
    private val item: ManageMembershipPerksSection
) : BindableItem<WidgetManageMembershipVipPerksSectionBinding>() {

    /**
     * One inner adapter per section item, kept across binds, so rebinding refreshes the same
     * adapter instead of building a new one.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        // 12 columns, each perk spans 6: two perks per row
        groupAdapter.setSpanCount(12)
    }

    /**
     * The id is the hash of the binding class name, so every instance of this widget reports the
     * same id whatever section it holds.
     */
    override fun getId() = WidgetManageMembershipVipPerksSectionBinding::class.java.simpleName.hashCode().toLong()

    override fun initializeViewBinding(view: View) = WidgetManageMembershipVipPerksSectionBinding.bind(view)

    override fun getLayout() = R.layout.widget_manage_membership_vip_perks_section

    override fun bind(viewBinding: WidgetManageMembershipVipPerksSectionBinding, position: Int) {
        viewBinding.titleTextView.text = item.title

        viewBinding.recyclerView.setup(groupAdapter)
        // update diffs the new perk list against the adapter's current items, so a rebind with
        // changed perks replaces the old rows rather than appending to them.
        groupAdapter.update(item.perks.map { PerkItemWidget(it) })
    }

    class PerkItemWidget(
        private val perk: ManageMembershipPerksSection.Perk
    ) : BindableItem<WidgetLoyaltyPerkItemBinding>() {

        init {
            extras["inset_type"] = "inset"
        }

        override fun initializeViewBinding(view: View) = WidgetLoyaltyPerkItemBinding.bind(view)

        /**
         * Two perks with equal hash codes get the same id, so the diff can treat them as the same
         * row.
         */
        override fun getId() = perk.hashCode().toLong()

        override fun getLayout() = R.layout.widget_loyalty_perk_item

        /**
         * Ignores the spanCount argument and always takes 6 spans, which is half of the 12 set on
         * the inner adapter.
         */
        override fun getSpanSize(position: Int, spanCount: Int) = 6

        override fun bind(viewBinding: WidgetLoyaltyPerkItemBinding, position: Int) {
            val context = viewBinding.contentLayout.context

            viewBinding.titleTextView.text = perk.title
            viewBinding.descriptionTextView.text = perk.description

            val iconImageView = viewBinding.iconImageView
            // An iconRes of 0 means the perk has no icon, so the view is hidden and no drawable is
            // loaded or tinted.
            iconImageView.isVisible = perk.iconRes != 0

            if (perk.iconRes != 0) {
                val iconDrawable = context.getDrawable(perk.iconRes)
                // The drawable is tinted with the theme's colorOffer attribute, resolved from the
                // item's own context.
                iconImageView.setImageDrawable(
                    DrawableUtils.getTintedDrawable(iconDrawable, ColorUtils.themeColor(context, R.attr.colorOffer))
                )
            }
        }
    }
}

/*
 * Renders a perks section as a Groupie list item: bind sets the title and refills the perks
 * container with one inflated HtmlTextView per perk, in list order. All instances share one id,
 * hashed from the class's simple name.
 */
package com.evvania.android.ui.account.membership.manage.widget

import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetManageMembershipPerksSectionBinding
import com.evvania.android.ui.account.membership.manage.data.ManageMembershipPerksSection
import com.evvania.android.widget.htmltextview.HtmlTextView
import com.xwray.groupie.viewbinding.BindableItem

class ManageMembershipPerksWidget(private val item: ManageMembershipPerksSection) : BindableItem<WidgetManageMembershipPerksSectionBinding>() {

    override fun bind(viewBinding: WidgetManageMembershipPerksSectionBinding, position: Int) {
        viewBinding.titleTextView.text = item.title

        // A recycled view may still hold perk rows from an earlier bind, so clearing first keeps
        // perks from piling up on rebind.
        viewBinding.perksContentLayout.removeAllViews()

        item.perks.forEach { item ->
            val inflater = LayoutInflater.from(viewBinding.perksContentLayout.context)
            // The view is not attached here, so the parent only supplies layout params; addView
            // below attaches it.
            val perkView = inflater.inflate(R.layout.widget_item_perk, viewBinding.perksContentLayout, false) as HtmlTextView
            perkView.text = item.title

            viewBinding.perksContentLayout.addView(perkView)
        }
    }

    override fun getLayout(): Int {
        return R.layout.widget_manage_membership_perks_section
    }

    override fun getId(): Long {
        return ManageMembershipPerksWidget::class.java.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetManageMembershipPerksSectionBinding {
        return WidgetManageMembershipPerksSectionBinding.bind(view)
    }
}

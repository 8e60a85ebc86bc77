/*
 * Shows one title string as a section header in a list, setting it again each time the row is
 * bound.
 */
package com.evvania.android.ui.account.settings.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountSectionHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class AccountSectionHeaderWidget(
    private val title: String) : BindableItem<WidgetAccountSectionHeaderBinding>() {

    /**
     * Every instance shares this class-based id, whatever its title.
     */
    override fun getId(): Long = javaClass.hashCode().toLong()
    override fun getLayout() = R.layout.widget_account_section_header

    override fun initializeViewBinding(view: View): WidgetAccountSectionHeaderBinding =
        WidgetAccountSectionHeaderBinding.bind(view)

    override fun bind(viewBinding: WidgetAccountSectionHeaderBinding, position: Int) {
        viewBinding.apply {
            titleTextView.text = title
        }
    }
}

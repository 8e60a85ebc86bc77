/*
 * Groupie row that shows a plain section title above the style-profile question rows.
 */
package com.evvania.android.ui.elite.personalize.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteStyleProfileSectionHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteStyleProfileSectionHeader(private val title: String) :
    BindableItem<WidgetEliteStyleProfileSectionHeaderBinding>() {
    override fun getLayout(): Int = R.layout.widget_elite_style_profile_section_header

    override fun bind(viewBinding: WidgetEliteStyleProfileSectionHeaderBinding, position: Int) {
        viewBinding.titleTextView.text = title
    }

    override fun initializeViewBinding(view: View) =
        WidgetEliteStyleProfileSectionHeaderBinding.bind(view)

    /**
     * Fixed at 2 whatever spanCount is, so the header is twice as wide as a question row, which
     * returns 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 2
}

/*
 * Shows a section title from a string resource, stretched across every column of the grid.
 */
package com.evvania.android.ui.home.widget

import com.evvania.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_customer_favorites_header_section.view.*

/**
 * A basic header used for sections.
 */
class HomepageCustomerFavoritesHeaderSection(private val titleStringResId: Int) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.titleTextView.setText(titleStringResId)
    }

    override fun getLayout() = R.layout.widget_customer_favorites_header_section
    // Returning spanCount makes the header take the whole row, whatever the grid's column count
    // is.
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}

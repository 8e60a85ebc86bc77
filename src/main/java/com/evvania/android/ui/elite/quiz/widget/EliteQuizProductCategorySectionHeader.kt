package com.evvania.android.ui.elite.quiz.widget

import com.evvania.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_elite_quiz_product_category_section_header.*

class EliteQuizProductCategorySectionHeader : Item() {

    override fun getLayout() = R.layout.widget_elite_quiz_product_category_section_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The title is a fixed string and not question data, so every header binds identical text.
        viewHolder.titleTextView.text = "Rate your interest in receiving products from the following categories:"
    }

    /**
     * This is used in order to use a custom span size and grid layout
     * in RecyclerView.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 2
}

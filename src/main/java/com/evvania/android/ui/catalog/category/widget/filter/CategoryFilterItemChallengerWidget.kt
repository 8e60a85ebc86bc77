/*
 * A full-row Groupie item that hosts the filter-by-profile view. It forwards its filters and
 * callback to configure on every bind.
 */
package com.evvania.android.ui.catalog.category.widget.filter

import android.view.View

import com.evvania.android.R
import com.evvania.android.databinding.WidgetCategoryFilterItemChallengerBinding
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import com.xwray.groupie.viewbinding.BindableItem

class CategoryFilterItemChallengerWidget(private val categoryFilters: CategoryFilters, private val action: (CategoryFilterByProfileWidget.Action) -> Unit) : BindableItem<WidgetCategoryFilterItemChallengerBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetCategoryFilterItemChallengerBinding, position: Int) {
        viewBinding.filterByProfileWidget.configure(categoryFilters, action)
    }

    /**
     * The id is derived from the class name, so every instance shares one id and Groupie treats
     * them as the same item.
     */
    override fun getId(): Long = this::class.java.simpleName.hashCode().toLong()

    override fun initializeViewBinding(view: View): WidgetCategoryFilterItemChallengerBinding {
        return WidgetCategoryFilterItemChallengerBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.widget_category_filter_item_challenger

    /**
     * Always takes 12 spans, whatever the position or spanCount.
     */
    override fun getSpanSize(position: Int, spanCount: Int): Int = 12
}

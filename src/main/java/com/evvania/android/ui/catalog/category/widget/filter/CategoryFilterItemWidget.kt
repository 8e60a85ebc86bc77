/*
 * Places the filter bar in a Groupie list as one item; each bind hands the current CategoryFilters
 * and the action callback to the embedded widget's configure, which sets its texts, visibility and
 * listeners.
 */
package com.evvania.android.ui.catalog.category.widget.filter

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCategoryFilterItemBinding
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import com.xwray.groupie.viewbinding.BindableItem

class CategoryFilterItemWidget(
    private val categoryFilters: CategoryFilters,
    private val action: (CategoryFilterWidget.Action) -> Unit
) : BindableItem<WidgetCategoryFilterItemBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetCategoryFilterItemBinding, position: Int) {
        with(viewBinding) {
            filterByProfileWidget.configure(categoryFilters, action)
        }
    }

    /**
     * The id is derived from the class name alone, so every instance shares one id and the adapter
     * treats a new instance as an update of the same row.
     */
    override fun getId() =
        CategoryFilterItemWidget::class.java.simpleName.hashCode().toLong()

    override fun getSpanSize(position: Int, totalSpanCount: Int) =
        12

    override fun initializeViewBinding(view: View) =
        WidgetCategoryFilterItemBinding.bind(view)

    override fun getLayout() =
        R.layout.widget_category_filter_item
}

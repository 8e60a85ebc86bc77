/*
 * Renders a grid row that shows how many styles were found and either an "all styles" label or a
 * horizontal list of the active filters. Each `bind` re-creates the list's layout manager and
 * divider, then feeds the currently visible selected filters into a single adapter owned by the
 * item. Taps inside that list go to the `FilterInterface` listener given at construction.
 */
package com.evvania.android.ui.catalog.category.widget

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.adapter.ActiveFiltersAdapter
import com.evvania.android.interfaces.FilterInterface
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_category_filter_item.view.*

class CategoryFilterItemWidget(private val categoryFilters: CategoryFilters, private val listener: FilterInterface) : Item() {

    // Created once per item and re-attached to the view on every bind, so it keeps its listener
    // across rebinds.
    private val adapter = ActiveFiltersAdapter()

    init {
        adapter.setListener(listener)
        extras["inset_type"] = "inset"
    }

    // Every instance gets the same id, so Groupie treats a newly created filter row as the same
    // item as the previous one.
    override fun getId(): Long {
        return this.javaClass.simpleName.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_category_filter_item
    }

    // Always returns 4, whatever `spanCount` the grid passes in.
    override fun getSpanSize(position: Int, spanCount: Int): Int {
        return 4
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.containerView.context

        viewHolder.containerView.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val itemDecor = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
        itemDecor.setDrawable(context.resources.getDrawable(R.drawable.spacing_divider))

        viewHolder.containerView.recyclerView.apply {
            // `bind` can run again on a reused view, so old dividers are removed first. Without
            // this, a new divider would pile up on each bind.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }

            addItemDecoration(itemDecor)
        }

        viewHolder.containerView.recyclerView.adapter = adapter

        // The count both picks the plural form and fills in the number in the text.
        viewHolder.containerView.stylesFoundTextView.text = context.resources.getQuantityString(R.plurals.styles_found, categoryFilters.numberOfStyles, categoryFilters.numberOfStyles)

        val activeFilters = categoryFilters.visibleSelectedFilters
        adapter.setActiveFilters(activeFilters)

        // Exactly one of the label or the filter list is visible: the label when no filters are
        // active, the list otherwise.
        viewHolder.containerView.allStylesLabel.visibility = if (activeFilters.isEmpty()) View.VISIBLE else View.GONE
        viewHolder.containerView.recyclerView.visibility = if (activeFilters.isEmpty()) View.GONE else View.VISIBLE
    }

}

/*
 * Renders a featured categories section as one Groupie item: a section header that opens the full
 * category list and a nested grid with one navigation item per category. Every click is reported
 * through the action callback as an Action value, and the caller handles the navigation.
 */
package com.evvania.android.ui.shop.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetShopFeaturedCategoriesBinding
import com.evvania.android.ui.shop.widget.navigation.NavigationItemUIState
import com.evvania.android.ui.shop.widget.navigation.NavigationItemWidget
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class ShopFeaturedCategoriesWidget(
    private val items: List<NavigationItemUIState>,
    private val action: (Action) -> Unit
) : BindableItem<WidgetShopFeaturedCategoriesBinding>() {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
    }

    /**
     * The id comes from the class, so every instance of this widget has the same id.
     */
    override fun getId(): Long = javaClass.hashCode().toLong()
    override fun getLayout(): Int = R.layout.widget_shop_featured_categories
    /**
     * Always fills all 12 columns, whatever span count the parent grid passes in.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 12
    override fun initializeViewBinding(view: View) = WidgetShopFeaturedCategoriesBinding.bind(view)

    override fun bind(viewBiding: WidgetShopFeaturedCategoriesBinding, position: Int) {
        val context = viewBiding.contentLayout.context

        viewBiding.sectionHeaderWidget.configure(context.getString(R.string.categories_section_title), "", true)
        viewBiding.sectionHeaderWidget.setOnClickListener { action(Action.ViewAllCategories) }

        viewBiding.recyclerView.setup(groupAdapter, context.resources.getDimensionPixelSize(R.dimen.spacing_md))
        // Each bind replaces the nested adapter's contents with one item per category.
        groupAdapter.update(items.map {
            NavigationItemWidget(it) {
                action(Action.ViewCategory(it.permalink))
            }
        })
    }

    sealed class Action {
        data class ViewCategory(val permalink: String) : Action()
        object ViewAllCategories : Action()
    }
}

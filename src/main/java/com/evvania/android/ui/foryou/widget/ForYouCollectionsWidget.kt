/*
 * Renders a collections section as a header over a nested list of collection items, each sending a
 * link action with its ctaValue when tapped. One adapter is kept per widget instance, and its
 * contents are replaced on every bind.
 */
package com.evvania.android.ui.foryou.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.home.HomepageItemContent
import com.evvania.android.databinding.WidgetForYouCollectionsBinding
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class ForYouCollectionsWidget(
    private val uiState: CollectionsSectionUiState,
    private val listener: Listener
) : BindableItem<WidgetForYouCollectionsBinding>() {
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 12
    }

    /**
     * Built from the class name, so every instance of this widget has the same id.
     */
    override fun getId() = this::class.java.simpleName.hashCode().toLong()
    override fun getLayout() = R.layout.widget_for_you_collections
    override fun initializeViewBinding(view: View) = WidgetForYouCollectionsBinding.bind(view)
    /**
     * Always takes twelve columns, whatever span count is passed in.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 12

    override fun bind(viewBinding: WidgetForYouCollectionsBinding, position: Int) = viewBinding.run {
        val context = contentLayout.context

        sectionHeaderWidget.configure(uiState.title, uiState.subtitle)

        recyclerView.setup(
            groupAdapter = groupAdapter,
            itemSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_md)
        )

        // update swaps in one item per collection, in the same order as the collections list.
        groupAdapter.update(uiState.collections.map { content: HomepageItemContent ->
            CollectionItemWidget(content) { listener.invoke(CallToAction.Link(content.ctaValue)) }
        })
    }
}

/*
 * A Groupie list item that draws one CMS element into its content FlexboxLayout each time it is
 * bound. Its span in the grid is the element's column count.
 */
package com.evvania.android.ui.cms.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.cms.Content
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.databinding.WidgetElementItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import kohii.v1.exoplayer.Kohii

class DocumentItemWidget(
        private val item: ElementItem<Content>,
        private val kohii: Kohii,
        private val action: (ComponentAction) -> Unit
) : BindableItem<WidgetElementItemBinding>() {

    init {
        extras.put("inset_type", "inset")
    }

    override fun getLayout(): Int = R.layout.widget_element_item

    /**
     * The id comes from the hash of the element id, so two different ids can map to the same
     * value.
     */
    override fun getId(): Long = item.id.hashCode().toLong()

    override fun initializeViewBinding(view: View) = WidgetElementItemBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // An element with no grid takes all 12 columns.
        return item.grid?.cols ?: 12
    }

    override fun bind(viewBinding: WidgetElementItemBinding, position: Int) {
        // Bindings are recycled, so the views of the previous element must be cleared first or the
        // new ones would stack under them.
        viewBinding.contentLayout.removeAllViews()
        // These explicit full-width params replace the ones the builder set, while keeping the
        // element's alignment.
        viewBinding.contentLayout.addComponent(item, kohii, action, ComponentDecorator.flexBoxLayoutParams(alignment = item.grid?.align, cols = 12))
    }
}

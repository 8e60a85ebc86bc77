/*
 * Groupie item that shows one CMS element as a carousel slide. On each bind it empties
 * contentLayout, sets its width to the element's share of parentWidth out of 12 grid columns, and
 * rebuilds the element through addComponent with Kohii and the action callback.
 */
package com.evvania.android.ui.cms.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.cms.Content
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.databinding.WidgetElementItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import kohii.v1.exoplayer.Kohii

class CarouselSlideItemWidget(
    private val item: ElementItem<Content>,
    private val parentWidth: Int,
    private val kohii: Kohii,
    private val action: (ComponentAction) -> Unit
) : BindableItem<WidgetElementItemBinding>() {

    init {
        extras.put("inset_type", "inset")
    }

    override fun getId(): Long {
        return item.id.hashCode().toLong()
    }

    override fun getLayout() = R.layout.widget_element_item

    override fun initializeViewBinding(view: View) = WidgetElementItemBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int) = item.grid?.cols ?: 12

    override fun bind(viewBinding: WidgetElementItemBinding, position: Int) {
        viewBinding.contentLayout.removeAllViews()
        // The slide takes its grid share (out of 12 columns) of the parent width
        viewBinding.contentLayout.layoutParams.width = contentWidth(item.grid?.cols ?: 12)
        // cols is fixed at 12 here, so the component fills the container whose width was just set
        // above.
        viewBinding.contentLayout.addComponent(
            item,
            kohii,
            action,
            ComponentDecorator.flexBoxLayoutParams(item.grid?.align, 12)
        )
    }

    /**
     * Example: span 6 with parentWidth 1080 gives 0.5 × 1080 = 540; toInt drops any fraction.
     */
    private fun contentWidth(span: Int) = ((span / 12f) * parentWidth).toInt()

}

/*
 * Defines a Groupie list item that draws a fixed separator layout: Groupie inflates the layout
 * named by getLayout, wraps it through initializeViewBinding, and bind leaves the views unchanged.
 */
package com.evvania.android.widget.base.separator

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetSeparatorItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class SeparatorItem :
    BindableItem<WidgetSeparatorItemBinding>() {

    override fun getLayout() = R.layout.widget_separator_item

    override fun initializeViewBinding(view: View): WidgetSeparatorItemBinding {
        return WidgetSeparatorItemBinding.bind(view)

    }

    override fun bind(viewBinding: WidgetSeparatorItemBinding, position: Int) {
        // Static separator, nothing to bind
    }


}

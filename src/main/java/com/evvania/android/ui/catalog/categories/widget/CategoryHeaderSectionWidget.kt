/*
 * A Groupie list item that shows a section title across the full grid row.
 */
package com.evvania.android.ui.catalog.categories.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCategoryHeaderSectionBinding
import com.xwray.groupie.viewbinding.BindableItem

class CategoryHeaderSectionWidget(private val title: String) :
    BindableItem<WidgetCategoryHeaderSectionBinding>() {

    init {
        // The inset_type entry is set once when the item is created and is the same for every
        // instance.
        extras.put("inset_type", "inset")
    }

    override fun bind(viewBinding: WidgetCategoryHeaderSectionBinding, position: Int) {
        viewBinding.titleTextView.text = title
    }

    override fun initializeViewBinding(view: View) =
        WidgetCategoryHeaderSectionBinding.bind(view)

    /**
     * The id comes from the title, so two headers with the same title get the same id.
     */
    override fun getId(): Long =
        title.hashCode().toLong()

    override fun getLayout(): Int =
        R.layout.widget_category_header_section

    // Takes the full row
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount
}

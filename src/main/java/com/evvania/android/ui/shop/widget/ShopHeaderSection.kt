/*
 * Full-width section header that passes its title and optional subtitle (empty by default) to a
 * SectionHeaderWidget and tags itself as inset through the item's extras.
 */
package com.evvania.android.ui.shop.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetShopHeaderSectionBinding
import com.evvania.android.widget.base.section.SectionHeaderWidget
import com.xwray.groupie.viewbinding.BindableItem

class ShopHeaderSection(
    private val title: String,
    private val subtitle: String = ""
) : BindableItem<WidgetShopHeaderSectionBinding>() {

    /**
     * The marker lives in Groupie's extras map under the key inset_type, for code that reads item
     * extras.
     */
    init {
        // Mark this widget as inset
        extras["inset_type"] = "inset"
    }

    /**
     * The id is derived only from the title, so two sections with the same title get equal ids.
     */
    override fun getId() = title.hashCode().toLong()

    override fun getLayout() = R.layout.widget_shop_header_section

    override fun initializeViewBinding(view: View) = WidgetShopHeaderSectionBinding.bind(view)

    override fun bind(viewBinding: WidgetShopHeaderSectionBinding, position: Int) {
        viewBinding.sectionHeaderWidget.configure(title, subtitle)
    }

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}

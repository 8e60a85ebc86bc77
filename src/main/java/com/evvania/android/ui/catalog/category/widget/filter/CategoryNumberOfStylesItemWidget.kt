/*
 * A full-width Groupie row shows how many styles were found and which sort option is in effect.
 * The count comes from the styles_found plural resource. The option's label is formatted into the
 * sort_option string and the result is parsed as HTML, so markup in that string is rendered as
 * styled text. The id comes from the class name, so all instances share one id.
 */
package com.evvania.android.ui.catalog.category.widget.filter

import android.text.Html
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.databinding.WidgetCategoryNumberOfStylesItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class CategoryNumberOfStylesItemWidget(
    private val numberOfStyles: Int,
    private val sortOption: SortOption
) : BindableItem<WidgetCategoryNumberOfStylesItemBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetCategoryNumberOfStylesItemBinding, position: Int) {
        with(viewBinding) {
            contentLayout.apply {
                numberOfStylesTextView.text = context.resources.getQuantityString(
                    R.plurals.styles_found,
                    numberOfStyles,
                    numberOfStyles
                )

                sortByTextView.text = Html.fromHtml(context.getString(R.string.sort_option, sortOption.label), Html.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    override fun getId() =
        CategoryNumberOfStylesItemWidget::class.java.simpleName.hashCode().toLong()

    override fun getSpanSize(position: Int, totalSpanCount: Int) =
        12

    override fun initializeViewBinding(view: View) =
        WidgetCategoryNumberOfStylesItemBinding.bind(view)

    override fun getLayout() =
        R.layout.widget_category_number_of_styles_item
}

/*
 * Renders one filter value as a Groupie list row with its label, a pluralized style count and a
 * light primary-colour tint when the value is selected. A click flips the label's checked state in
 * place and passes the value's code to the listener; the isChecked given at construction only
 * seeds each bind.
 */
package com.evvania.android.ui.catalog.category.filters

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.filter.FilterValue
import com.evvania.android.databinding.ViewFilterItemBinding
import com.evvania.android.util.ColorUtils
import com.xwray.groupie.viewbinding.BindableItem

class FilterValueItem(
    private val item: FilterValue,
    private val isChecked: Boolean,
    private val listener: FilterValueItemViewListener
) : BindableItem<ViewFilterItemBinding>() {

    override fun bind(viewBinding: ViewFilterItemBinding, position: Int) {
        with(viewBinding) {
            titleTextView.apply {
                text = item.label
                // A count of zero disables the label, the count text and the row together, and
                // disabled views do not deliver clicks, so only values matching at least one style
                // can be tapped.
                isEnabled = item.count > 0
                isChecked = this@FilterValueItem.isChecked
            }

            numberOfStylesTextView.apply {
                text = resources.getQuantityString(R.plurals.styles_plurals, item.count, item.count)
                isEnabled = item.count > 0
            }

            contentLayout.apply {
                setBackgroundColor(
                    if (this@FilterValueItem.isChecked) ColorUtils.modifyAlpha(
                        ColorUtils.themeColor(context, R.attr.colorPrimary),
                        0.1f
                    ) else context.getColor(android.R.color.transparent)
                )
                isEnabled = item.count > 0

                setOnClickListener {
                    // Only the label is toggled here; the background tint set above keeps its old
                    // colour until the row is bound again with a new isChecked.
                    titleTextView.isChecked = !titleTextView.isChecked
                    listener.onSelectFilterValue(item.code)
                }
            }
        }
    }

    override fun initializeViewBinding(view: View) =
        ViewFilterItemBinding.bind(view)

    override fun getLayout() =
        R.layout.view_filter_item

    fun interface FilterValueItemViewListener {
        fun onSelectFilterValue(code: String)
    }
}

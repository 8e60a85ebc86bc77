/*
 * Displays one Section as a label above a horizontally scrolling row of selectable values, backed
 * by a Groupie GroupAdapter. setup stores the section label and the outer listener, then
 * updateItems wraps each ItemValue in a SizeItem. Clicking a SizeItem forwards the value to the
 * outer listener and restores the normal label. displayError replaces the label with a "Please
 * select a/an …" prompt in the error color. Each row's checked, enabled and crossed-out look is
 * taken from its ItemValue on every bind.
 */
package com.evvania.android.ui.product.details.widget.options

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.options.ItemValue
import com.evvania.android.data.catalog.product.options.Section
import com.evvania.android.databinding.WidgetProductOptionSectionBinding
import com.evvania.android.databinding.WidgetProductOptionValueItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.StringUtils
import com.evvania.android.util.ViewUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class ProductOptionSectionWidget(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private lateinit var binding: WidgetProductOptionSectionBinding
    private var listener: Listener? = null

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private var sectionLabel: String = ""

    init {
        binding = WidgetProductOptionSectionBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // With no item animator, list updates appear without change animations.
        binding.recyclerView.itemAnimator = null
    }

    fun setup(section: Section, listener: Listener) {
        tag = section.label

        sectionLabel = section.label
        this.listener = listener
        binding.labelTextView.text = section.label

        updateItems(section.items)
    }

    fun displayError() {
        binding.labelTextView.text = errorMessage(sectionLabel)
        binding.labelTextView.setTextColor(ColorUtils.themeColor(context, R.attr.colorError))
    }

    private fun errorMessage(sectionLabel: String): String {
        // If wordStartsWithVowel is false for the label "Size", the message is "Please select a
        // Size".
        val prefix = if (StringUtils.wordStartsWithVowel(sectionLabel)) "an" else "a"
        return "Please select $prefix $sectionLabel"
    }

    private fun hideError() {
        binding.labelTextView.text = sectionLabel
        binding.labelTextView.setTextColor(ColorUtils.themeColor(context, R.attr.colorOnSurface))
    }

    fun updateItems(items: List<ItemValue>) {
        // Groupie compares the new items with the current ones by id and rebinds only the rows
        // that changed.
        adapter.update(items.map { sizeItem ->
            SizeItem(sizeItem, object : Listener {
                override fun onValueSelected(value: ItemValue) {
                    listener?.onValueSelected(value)
                    hideError()
                }
            })
        })

        val selectedPos = items.indexOfFirst { it.isChecked }
        // Scrolling happens only for a checked item past the first. An index of 0, or -1 when
        // nothing is checked, leaves the row where it is. An index of 3 scrolls to position 3.
        if (selectedPos > 0) {
            ViewUtils.smoothScrollToPosition(binding.recyclerView, selectedPos)
        }
    }

    interface Listener {
        fun onValueSelected(item: ItemValue)
    }

    private class SizeItem(private val item: ItemValue, private val listener: Listener) : BindableItem<WidgetProductOptionValueItemBinding>() {
        init {
            extras["inset_type"] = "inset"
        }

        override fun bind(viewBinding: WidgetProductOptionValueItemBinding, position: Int) {
            viewBinding.button.apply {
                // Recycled views may still hold the previous item's checked state, so it is reset
                // here and the real value applied below.
                isChecked = false
                setOnClickListener {
                    listener.onValueSelected(item)
                }
                // The label "25" with addCurrencyToLabel set becomes "$25".
                text = if (item.addCurrencyToLabel) "$" + item.label else item.label
                isEnabled = item.isEnabled
                // Disabled values are drawn crossed out.
                drawCrossOut = !item.isEnabled
                isChecked = item.isChecked
                item.iconRes?.let {
                    icon = ResourcesCompat.getDrawable(resources, it, null)
                }
            }
        }

        override fun initializeViewBinding(view: View) = WidgetProductOptionValueItemBinding.bind(view)

        /**
         * Ids come from the label's hash, so two items with the same label in one section look
         * like the same item to the adapter.
         */
        override fun getId() = item.label.hashCode().toLong()

        override fun getLayout() = R.layout.widget_product_option_value_item
    }
}

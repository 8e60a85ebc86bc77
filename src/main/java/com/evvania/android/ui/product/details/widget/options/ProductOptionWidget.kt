/*
 * Lays out one section view per section of a product option in a vertical list and routes user
 * picks through ProductOptionViewModel. View model updates return to refresh the section views and
 * to report completed selections upward. setOption must be called first.
 */
package com.evvania.android.ui.product.details.widget.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductOption.OptionValue
import com.evvania.android.data.catalog.product.options.ItemValue
import com.evvania.android.data.catalog.product.options.Section
import com.evvania.android.interfaces.ProductOptionWidgetInterface

class ProductOptionWidget constructor(context: Context,
                                      attrs: AttributeSet? = null) : LinearLayout(context, attrs), ProductOptionWidgetInterface {

    interface Listener {
        fun onOptionValueSelected(isRequired: Boolean, optionKey: String, optionValue: String)
        fun onOptionSelected(option: ProductOption, optionValue: OptionValue)
    }

    var listener: Listener? = null
    /**
     * Both are set only in setOption; any other method called before it throws on the lateinit
     * access.
     */
    private lateinit var option: ProductOption
    private lateinit var viewModel: ProductOptionViewModel

    init {
       orientation = VERTICAL
    }

    override fun setOption(option: ProductOption) {
        this.option = option
        setupViewModel(option)
    }

    /**
     * A pick first updates the view model, which re-renders through updateItems, then reports the
     * raw section label and item label upward.
     */
    private fun setupViewModel(option: ProductOption) {
        viewModel = ProductOptionViewModel(option).apply {
            sections.forEach { section ->
                addOptionToContainer(ProductOptionSectionWidget(context).apply {
                    setup(section, object : ProductOptionSectionWidget.Listener {
                        override fun onValueSelected(value: ItemValue) {
                            viewModel.selectItem(value)
                            this@ProductOptionWidget.listener?.onOptionValueSelected(option.is_required, section.label, value.label)
                        }
                    })
                })
            }

            // Inside apply this assigns the view model's listener, not the widget's, and only
            // after construction, so the view model's initial auto-selections go unreported.
            listener = object : ProductOptionViewModel.Listener {
                override fun onSectionItemsUpdated(sections: List<Section>) {
                    updateItems(sections)
                }

                override fun onOptionSelected(option: ProductOption, optionValue: OptionValue) {
                    this@ProductOptionWidget.listener?.onOptionSelected(option, optionValue)
                }
            }
        }
    }

    /**
     * Finds each section view by a tag equal to the section label and skips children that are not
     * section widgets.
     */
    private fun updateItems(sections: List<Section>) {
        sections.forEach { section ->
            val sectionView = findViewWithTag<View>(section.label)
            if (sectionView is ProductOptionSectionWidget) {
                sectionView.updateItems(section.items)
            }
        }
    }

    private fun addOptionToContainer(view: View) {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_md)
        }

        addView(view, layoutParams)
    }

    /**
     * Flags only the sections that still have no checked item.
     */
    override fun displayError() {
        viewModel.sectionsRequiringValidation().forEach { section ->
            val sectionView = findViewWithTag<View>(section.label)
            if (sectionView is ProductOptionSectionWidget) {
                sectionView.displayError()
            }
        }
    }

    /**
     * True only when every section has a checked item and a matching option value is found.
     */
    override fun hasValueSelected(): Boolean {
        return viewModel.selectedOptionValue() != null
    }

    override fun isMandatory(): Boolean {
        return option.is_required
    }

    override fun getOption(): ProductOption {
        return option
    }

    override fun getSelectedOptionValue(): OptionValue? {
        return viewModel.selectedOptionValue()
    }

    override fun preselectSize(size: String) {
        viewModel.preselectSize(size)
    }

    override fun preselectPantyShape(shape: String){
        viewModel.preselectPantyShape(shape)
    }
}

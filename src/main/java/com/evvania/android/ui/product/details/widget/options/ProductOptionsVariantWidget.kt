/*
 * Shows a product's option pickers: each required option becomes a themed ProductOptionWidget row
 * in optionsContainer, and the first extra-item option goes to the separate extraOptionView.
 * Callers set a listener and then call setOptions. After that, selectedOptions, preselectSizes and
 * hasMandatoryOptionsSelected walk the container's children and cast each one to
 * ProductOptionWidgetInterface, so the container must hold only such views. A styled attribute,
 * read once, decides whether the not-available-in-size button may ever show, and displaySizeInfo
 * combines that flag with its own argument. Picking a panty value in a row preselects the same
 * size in the extra option view.
 */
package com.evvania.android.ui.product.details.widget.options

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.databinding.WidgetProductOptionsVariantBinding
import com.evvania.android.interfaces.ProductOptionListener
import com.evvania.android.interfaces.ProductOptionWidgetInterface
import com.evvania.android.ui.product.details.widget.scarcity.LowInStockWidget

class ProductOptionsVariantWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ProductOptionListener? = null
    /**
     * Keeps the layout attribute so that displaySizeInfo never shows the button again once XML
     * turned it off.
     */
    private var displayNotAvailableInSizeButton = true

    /**
     * Passing this as parent attaches the inflated views directly to this LinearLayout.
     */
    private val binding = WidgetProductOptionsVariantBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.notAvailableInSizeTextView.setOnClickListener { listener?.tapNotifyStock() }

        context.obtainStyledAttributes(attrs, R.styleable.ProductOptionsWidget).apply {
            // Index 0 is the first attribute of the ProductOptionsWidget styleable; when it is
            // absent the button is shown.
            setupNotAvailableInSizeButtonVisibility(getBoolean(0, true))
            // The TypedArray must not be read after recycle, so the value is taken first.
            recycle()
        }
    }

    private fun setupNotAvailableInSizeButtonVisibility(display: Boolean) {
        displayNotAvailableInSizeButton = display
        binding.notAvailableInSizeTextView.visibility = if (display) View.VISIBLE else View.GONE
    }

    fun setListener(listener: ProductOptionListener) {
        this.listener = listener
        // The extra option view reports through the same listener as the rows.
        binding.extraOptionView.listener = listener
    }

    fun setOptions(optionsList: List<ProductOption>) {
        // Clearing first lets setOptions run again without stacking duplicate rows.
        binding.optionsContainer.removeAllViews()

        optionsList.filter { it.is_required }.forEach(::addMandatoryOption)

        // Only the first extra-item option is used; with none, an empty ProductOption is set, and
        // configureExtraOption hides the view whenever optionValues is empty.
        val extraOption = optionsList.firstOrNull { it.isExtraItem() } ?: ProductOption()
        configureExtraOption(extraOption)

        this.visibility = View.VISIBLE
    }

    fun displaySizeInfo(display: Boolean) {
        binding.sizeGuideTextView.visibility = if (display) View.VISIBLE else View.GONE
        // For example, display true with the attribute false keeps the button gone.
        binding.notAvailableInSizeTextView.visibility =
                if (display && displayNotAvailableInSizeButton) View.VISIBLE else View.GONE
    }

    private fun addMandatoryOption(option: ProductOption) {
        // The ContextThemeWrapper gives every row Theme_EvvaNia whatever the host's theme is.
        binding.optionsContainer.addView(ProductOptionWidget(ContextThemeWrapper(context, R.style.Theme_EvvaNia)).also { variantOptionView ->
            variantOptionView.setOption(option)
            variantOptionView.listener = object : ProductOptionWidget.Listener {
                override fun onOptionSelected(option: ProductOption, optionValue: ProductOption.OptionValue) {
                    // Keeps the extra option's size in step with the panty size chosen in a
                    // required row.
                    if (option.isPanty()) binding.extraOptionView.preselectSize(optionValue.size)
                }

                override fun onOptionValueSelected(selectedPantyShape: Boolean, pantyType: String, swimshortsType: String) {
                    // Forwarded to the outer listener; nothing happens if setListener was never
                    // called.
                    listener?.onOptionValueSelected(selectedPantyShape, pantyType, swimshortsType)
                }
            }
        })
    }

    private fun configureExtraOption(extraOption: ProductOption) {
        binding.extraOptionView.setOption(extraOption)
        binding.extraOptionView.visibility = if (extraOption.optionValues.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Returns the required options that have a value, in container order, then the extra option
     * last; each returned option's selectedOptionCode is overwritten in place.
     */
    fun selectedOptions(): ArrayList<ProductOption> {
        return arrayListOf<ProductOption>().also { selectedOptions ->
            for (index in 0 until binding.optionsContainer.childCount) {
                binding.optionsContainer.getChildAt(index).let { view ->
                    (view as ProductOptionWidgetInterface).apply {
                        if (hasValueSelected()) {
                            option.selectedOptionCode = selectedOptionValue.code
                            selectedOptions.add(option)
                        }
                    }
                }
            }
        }.apply {
            if (binding.extraOptionView.hasValueSelected()) {
                binding.extraOptionView.option?.let {
                    it.selectedOptionCode = binding.extraOptionView.selectedOptionValue.code
                    add(it)
                }
            }
        }
    }

    /// Preselect size option/s. If match for option type is not found - will not preselect option value
    fun preselectSizes(sizeMatches: Map<String, String>) {
        for (index in 0 until binding.optionsContainer.childCount) {
            binding.optionsContainer.getChildAt(index).let {
                (it as ProductOptionWidgetInterface).apply {
                    option.run {
                        // The option's type is the lookup key; rows whose type is not a key keep
                        // their current selection.
                        if (sizeMatches.containsKey(type)) {
                            preselectSize(sizeMatches[type])

                            // The "Panty Shape" entry is applied only to panty or swimwear-panty
                            // rows whose own type also matched.
                            if ((isPanty() || isSwimwearPanty()) && sizeMatches.containsKey("Panty Shape")) {
                                preselectPantyShape(sizeMatches["Panty Shape"])
                            }
                        }
                    }
                }
            }
        }
    }

    fun hasMandatoryOptionsSelected(): Boolean {
        var hasMandatoryOptionsSelected = true
        for (index in 0 until binding.optionsContainer.childCount) {
            binding.optionsContainer.getChildAt(index).let {
                (it as ProductOptionWidgetInterface).apply {
                    // mandatoryOptionIsSelected runs before the && so every unselected mandatory
                    // row shows its error, not just the first one.
                    if (isMandatory()) hasMandatoryOptionsSelected = mandatoryOptionIsSelected(this) && hasMandatoryOptionsSelected
                }
            }
        }

        return hasMandatoryOptionsSelected
    }

    private fun mandatoryOptionIsSelected(option: ProductOptionWidgetInterface): Boolean {
        // Has a side effect: an unselected option is told to display its error.
        return option.hasValueSelected().also { isSelected ->
            if (!isSelected) option.displayError()
        }
    }

    /**
     * Exposes the view so callers can attach their own click handling.
     */
    fun sizeGuideButton(): TextView = binding.sizeGuideTextView

    fun lowInStockWidget(): LowInStockWidget = binding.lowInStockWidget
}

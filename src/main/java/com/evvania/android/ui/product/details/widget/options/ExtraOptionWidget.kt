/*
 * Shows an optional product option as a horizontal list of values. setOption stores the option and
 * loads its values, sorted by size, into an ExtraPantiesAdapter. It also sets up the list and,
 * when centering is on, schedules a delayed runnable that pads the list to line up with the title.
 * preselectSize later narrows the list to one size and hides the whole widget when nothing
 * matches. Item clicks come back through onItemClicked, and the pending runnable is cancelled when
 * the view detaches.
 */
package com.evvania.android.ui.product.details.widget.options

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.adapter.ExtraPantiesAdapter
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.databinding.ViewExtraOptionBinding
import com.evvania.android.interfaces.ProductOptionListener
import com.evvania.android.interfaces.ProductOptionWidgetInterface
import com.evvania.android.interfaces.RecyclerClickListener
import com.evvania.android.util.PantyUtils
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration

class ExtraOptionWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
        ProductOptionWidgetInterface, RecyclerClickListener {

    private val adapter = ExtraPantiesAdapter()
    private var option: ProductOption? = null
    private var centerContent = false
    private lateinit var binding: ViewExtraOptionBinding
    var listener: ProductOptionListener? = null

    /**
     * Always reports the option as not mandatory.
     */
    override fun isMandatory() = false

    override fun hasValueSelected() = adapter.selectedValue != null

    override fun getOption() = option

    override fun getSelectedOptionValue(): ProductOption.OptionValue = adapter.selectedValue

    init {
        orientation = VERTICAL

        binding = ViewExtraOptionBinding.inflate(LayoutInflater.from(context), this)
        // The widget itself receives the adapter's item clicks.
        adapter.setRecyclerClickListener(this)

        // Centering defaults to true when the XML leaves the attribute unset.
        val styleableAttributes = context.obtainStyledAttributes(attrs, R.styleable.ExtraOptionWidget)
        // First attribute of the ExtraOptionWidget styleable: whether to center the options
        centerContent = styleableAttributes.getBoolean(0, true)
        styleableAttributes.recycle()
    }

    override fun setOption(option: ProductOption) {
        this.option = option
        adapter.items = PantyUtils.getOptionValuesSortedBySize(option.optionValues)

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager

        val spacing = resources.getDimensionPixelSize(R.dimen.spacing_md)
        val itemDecoration = HorizontalItemDecoration(spacing, true)
        binding.recyclerView.addItemDecoration(itemDecoration)

        // Tells RecyclerView that adapter content changes do not change the list's own size.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        if (centerContent) setLeftPaddingForOptionsContainer()
    }

    private fun setLeftPaddingForOptionsContainer() {
        // Waits 300 ms before reading the title container's position, which only has a real value
        // once layout has run.
        binding.recyclerView.postDelayed(runnable, 300)
    }

    /**
     * The title's left offset becomes both the left and right padding of the list. With the title
     * at 48 px, the list gets 48 px on each side. Top and bottom padding come from this widget,
     * not from the list. The list is then scrolled back by its full width so it rests at the
     * start.
     */
    private val runnable: Runnable = Runnable {
        val optionsLeftPaddingForContainer: Int = binding.titleContainer.left
        binding.recyclerView.setPadding(optionsLeftPaddingForContainer, paddingTop, optionsLeftPaddingForContainer, paddingBottom)
        binding.recyclerView.scrollBy(-binding.recyclerView.width, 0)
    }

    override fun onItemClicked(view: View, position: Int) {
        // Only a click at position 2 notifies the listener, passing false and two nulls. Clicks at
        // other positions do nothing here.
        if (position == 2) {
            listener?.onOptionValueSelected(false, null, null)
        }
    }

    override fun displayError() {
    }

    override fun preselectSize(size: String) {
        val option = option ?: return
        // Filtering always starts again from the full sorted values, so repeated calls never
        // narrow an already filtered list.
        val optionValuesSortedBySize = PantyUtils.getOptionValuesSortedBySize(option.optionValues)
        adapter.items = PantyUtils.getOptionValuesFilteredBySize(optionValuesSortedBySize, size)
        // An empty result hides the widget entirely.
        this.visibility = if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun preselectPantyShape(shape: String) {
        // no-op
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the delayed padding runnable so it cannot run after the view is gone.
        binding.recyclerView.removeCallbacks(runnable)
    }
}

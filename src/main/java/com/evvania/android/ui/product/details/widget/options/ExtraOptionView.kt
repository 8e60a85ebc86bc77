/*
 * Horizontal picker for an optional product option. setOption stores the option, loads its values
 * sorted by size into the adapter, wires up the RecyclerView and reports the shown values to the
 * listener, so setListener must come first for that report to arrive. Item clicks pass the
 * adapter's current selection to the listener. A delayed runnable pads the list once layout is
 * done and is cancelled when the view leaves the window.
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
import com.evvania.android.interfaces.ProductOptionListener
import com.evvania.android.interfaces.ProductOptionViewInterface
import com.evvania.android.interfaces.RecyclerClickListener
import com.evvania.android.util.PantyUtils
import com.evvania.android.widget.recyclerview.ExtraPantyItemDecoration
import kotlinx.android.synthetic.main.view_extra_option.view.*

class ExtraOptionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ProductOptionViewInterface, RecyclerClickListener {

  private val adapter = ExtraPantiesAdapter()
  private var listener: ProductOptionListener? = null
  private var option: ProductOption? = null

  init {
    orientation = VERTICAL
    LayoutInflater.from(context).inflate(R.layout.view_extra_option, this)
    adapter.recyclerClickListener = this
  }

  override fun getSelectedOptionValue(): ProductOption.OptionValue = adapter.selectedValue

  // The adapter tracks the selection; this view keeps no selection state of its own.
  override fun hasValueSelected() = adapter.selectedValue != null

  // The option is never mandatory, and displayError does nothing.
  override fun isMandatory() = false

  override fun getOption() = option

  override fun displayError() {}

  fun setListener(listener: ProductOptionListener) {
    this.listener = listener
  }

  fun setOption(option: ProductOption) {
    this.option = option

    adapter.items = PantyUtils.getOptionValuesSortedBySize(option.optionValues)

    val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    recyclerView.layoutManager = layoutManager
    recyclerView.addItemDecoration(ExtraPantyItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_m)))
    recyclerView.setHasFixedSize(true)
    recyclerView.adapter = adapter

    listener?.onOptionRevealed(option, adapter.items)

    setLeftPaddingForOptionsContainer()
  }

  /**
   * Once laid out, pads the list on both sides by the title container's left offset,
   * then scrolls it back to the start.
   */
  private fun setLeftPaddingForOptionsContainer() {
    recyclerView.postDelayed(runnable, 300)
  }

  // Posted with a delay rather than run inline because titleContainer.left only holds its laid-out
  // position after layout has happened.
  private val runnable = Runnable {
    val horizontalPadding = titleContainer.left
    recyclerView.setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    recyclerView.scrollBy(-recyclerView.width, 0)
  }

  // Does nothing before setOption. Values are re-sorted from option.optionValues on each call, so
  // a later prefill filters the full list and not the result of an earlier one.
  override fun prefillSize(size: String) {
    option?.let { option ->
      val items = PantyUtils.getOptionValuesSortedBySize(option.optionValues)
      adapter.items = PantyUtils.getOptionValuesFilteredBySize(items, size)
    }
  }

  override fun onItemClicked(view: View, position: Int) {
    // selectedOptionValue is read from the adapter, which holds the current selection.
    listener?.onOptionSelected(option, selectedOptionValue)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Removes the pending padding runnable so it cannot run against a view that is no longer
    // attached.
    recyclerView.removeCallbacks(runnable)
  }
}

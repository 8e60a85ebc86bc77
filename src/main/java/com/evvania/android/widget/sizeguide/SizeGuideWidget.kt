/*
 * Builds a size chart grid for a product category. setDetails maps the category string to a raw
 * chart resource, parses it into rows, rebuilds the grid one text cell per entry and hides the
 * bust labels for panties. Cell dimensions are read once in init and reused for every cell. The
 * first row sets the column count.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.gridlayout.widget.GridLayout
import com.evvania.android.R
import com.evvania.android.data.sizechart.SizeChartParser
import com.evvania.android.data.sizechart.TableRowModel
import com.evvania.android.databinding.WidgetSizeGuideBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.AMTextView

class SizeGuideWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = WidgetSizeGuideBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These are public and read only while cells are built, so a change affects only charts built
     * by later setDetails calls.
     */
    var columnWidth: Int = 0
    var rowHeight: Int = 0
    var dividerHeight: Int = 0

    init {
        setupDimensions()
    }

    private fun setupDimensions() {
        columnWidth = resources.getDimensionPixelSize(R.dimen.chart_column_width)
        rowHeight = resources.getDimensionPixelSize(R.dimen.chart_row_height)
        dividerHeight = resources.getDimensionPixelSize(R.dimen.divider_height)
    }

    /**
     * The category is compared against localized strings, so callers must pass the same resource
     * text.
     */
    fun setDetails(category: String) {
        val reader = SizeChartParser(context, getResource(category))

        setupSizeChart(reader.tableRows)
        setupLabelsVisibility(context.getString(R.string.panties) == category)
    }

    private fun setupLabelsVisibility(hide: Boolean) {
        if (hide) {
            binding.bustHeaderTextView.visibility = GONE
            binding.bustDescriptionTextView.visibility = GONE
        } else {
            binding.bustHeaderTextView.visibility = VISIBLE
            binding.bustDescriptionTextView.visibility = VISIBLE
        }
    }

    /**
     * removeAllViews makes repeated calls replace the chart instead of appending to it. An empty
     * row list throws at index 0. Example: a first row of 4 entries gives 4 grid columns.
     */
    private fun setupSizeChart(tableRowModels: ArrayList<TableRowModel>) {
        binding.gridLayout.removeAllViews()
        val columnCount = tableRowModels[0].entries.size
        binding.gridLayout.columnCount = tableRowModels[0].entries.size

        tableRowModels.forEachIndexed { rowIndex, row ->
            row.entries.forEachIndexed { columnIndex, entry ->
                val layoutParams = getLayoutParams(rowIndex, columnIndex)

                val textView = AMTextView(context)
                textView.setTextColor(ColorUtils.themeColor(context, R.attr.colorOnBackground))
                textView.gravity = Gravity.CENTER
                textView.minimumHeight = rowHeight

                // The header row and the first column are bold, and all other cells use the
                // regular body style.
                val textAppearance = when {
                    rowIndex == 0 -> R.style.TextAppearance_Body_Bold
                    columnIndex == 0 -> R.style.TextAppearance_Body_Bold
                    else -> R.style.TextAppearance_Body
                }
                textView.setTextAppearance(context, textAppearance)
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.chart_font_size).toFloat()
                )

                // Every column except the first is shown in capitals.
                textView.isAllCaps = columnIndex > 0
                // The flag is true only for the header row.
                textView.drawBottomDividerWithColor(
                    rowIndex == 0,
                    ColorUtils.themeColor(context, R.attr.colorDivider)
                )

                textView.text = entry.value

                // Only the first column gets left padding, so its labels stay off the edge.
                val paddingLeft = if (columnIndex == 0) {
                    resources.getDimensionPixelOffset(R.dimen.spacing_xs)
                } else {
                    0
                }

                textView.setPadding(
                    paddingLeft,
                    resources.getDimensionPixelOffset(R.dimen.spacing_2xs),
                    resources.getDimensionPixelOffset(R.dimen.spacing_xs),
                    resources.getDimensionPixelOffset(R.dimen.spacing_2xs)
                )

                // Example: with 6 columns, the cell at columnIndex 5 is left-aligned and
                // vertically centred instead of centred.
                if (columnCount == 6 && columnIndex == columnCount - 1) {
                    textView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                }

                // The weighted spec from getLayoutParams is replaced with a plain one-column span,
                // so the first column keeps its fixed columnWidth.
                if (columnIndex == 0) {
                    layoutParams.columnSpec = GridLayout.spec(columnIndex, 1)

                    // If it's an entity with only one column entry, span it across the whole row
                    if (row.entries.size == 1) {
                        // Example: with columnCount 4, a one-entry row gets spec(0, 4) and fills
                        // the full row width.
                        layoutParams.width = 0
                        layoutParams.columnSpec = GridLayout.spec(columnIndex, columnCount)
                        layoutParams.setGravity(Gravity.FILL_HORIZONTAL)
                    }
                }

                binding.gridLayout.addView(textView, layoutParams)
            }
        }
    }

    /**
     * Cells after the first get width 0 and weight 1f, so they share the width left after the
     * first column equally.
     */
    private fun getLayoutParams(rowIndex: Int, columnIndex: Int): GridLayout.LayoutParams {
        val layoutParams = GridLayout.LayoutParams()
        layoutParams.rowSpec = GridLayout.spec(rowIndex, 1)
        layoutParams.width = if (columnIndex == 0) columnWidth else 0
        layoutParams.columnSpec = GridLayout.spec(columnIndex, 1f)
        layoutParams.setGravity(Gravity.CENTER or Gravity.FILL)
        return layoutParams
    }

    /**
     * Any category that matches none of the three strings falls back to the active chart.
     */
    private fun getResource(category: String): Int {
        return when (category) {
            context.getString(R.string.sleepwear) -> R.raw.sleepwear_size
            context.getString(R.string.panties) -> R.raw.panties_size
            context.getString(R.string.apparel) -> R.raw.apparel_size
            else -> R.raw.active_size
        }
    }
}

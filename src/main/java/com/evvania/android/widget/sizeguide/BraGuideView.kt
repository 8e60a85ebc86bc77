/*
 * Shows a three-tab bra guide: a size chart, a fit calculator and a shape guide. Each tab change
 * clears the content area and builds a new view for the checked button, so nothing from an earlier
 * tab is kept. The chart can jump to the fit-guide tab through its own listener.
 */
package com.evvania.android.widget.sizeguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.ViewBraGuideBinding

class BraGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val binding: ViewBraGuideBinding
    var listener: SizeGuideCalculatorWidgetListener? = null

    init {
        binding = ViewBraGuideBinding.inflate(LayoutInflater.from(context), this)

        // Listener arguments are ignored, and the group's current checked id decides which view to
        // build.
        binding.buttonToggleGroup.addOnButtonCheckedListener { _, _, _ ->
            binding.contentLayout.removeAllViews()
            when (binding.buttonToggleGroup.checkedButtonId) {
                R.id.sizeChartButton -> {
                    val chartWidget = SizeGuideChartWidget(context)
                    chartWidget.listener = object : SizeGuideChartWidget.SizeGuideChartListener {
                        // Checking another button fires this same listener again, which swaps in
                        // the calculator.
                        override fun selectBraFitGuide() = binding.buttonToggleGroup.check(R.id.braFitGuideButton)
                    }
                    binding.contentLayout.addView(chartWidget)
                }
                R.id.braFitGuideButton -> {
                    val calculatorWidget = SizeGuideCalculatorWidget(context)
                    // The reference is copied when the tab opens, so a listener assigned later
                    // does not reach a calculator already shown.
                    calculatorWidget.listener = listener
                    binding.contentLayout.addView(calculatorWidget)
                }
                R.id.shapeButton -> {
                    binding.contentLayout.addView(ShapeGuideView(context))

                }
            }
        }
        // Checking in init triggers the listener, so the size chart is the first content shown.
        binding.buttonToggleGroup.check(R.id.sizeChartButton)
    }

    fun selectBraFitGuideTab() {
        binding.buttonToggleGroup.check(R.id.braFitGuideButton)
    }
}

/*
 * Draws a fixed-text header for the size question that spans both grid columns. Taps on its
 * size-guide button are forwarded to the supplied listener.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteQuizSizeSectionHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteQuizSizeSectionHeader(private val listener: ItemClickListener) :
    BindableItem<WidgetEliteQuizSizeSectionHeaderBinding>() {

    override fun getLayout(): Int {
        return R.layout.widget_elite_quiz_size_section_header
    }

    override fun initializeViewBinding(view: View): WidgetEliteQuizSizeSectionHeaderBinding {
        return WidgetEliteQuizSizeSectionHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetEliteQuizSizeSectionHeaderBinding, position: Int) {
        viewBinding.titleTextView.text = "Let's get to know each other"
        viewBinding.subtitleTextView.text = "What's your size?"
        viewBinding.sizeGuideButton.setOnClickListener { listener.onSizeGuideClicked() }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // A span of 2 lets the header fill a full row in a two-column grid, whatever spanCount is.
        return 2
    }

    /**
     * The header only reports the tap through this callback, and what follows is left to the
     * implementer.
     */
    interface ItemClickListener {

        fun onSizeGuideClicked()
    }
}

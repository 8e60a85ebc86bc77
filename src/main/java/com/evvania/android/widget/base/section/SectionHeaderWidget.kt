/*
 * Provides a section header view whose inflated layout is filled in through configure, which sets
 * the title and shows or hides the subtitle and right arrow.
 */
package com.evvania.android.widget.base.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetSectionHeaderBinding

class SectionHeaderWidget(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    private val binding = WidgetSectionHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun configure(
        title: String,
        subtitle: String = "",
        showRightArrow: Boolean = false
    ) {
        binding.titleTextView.text = title
        binding.subtitleTextView.apply {
            text = subtitle
            // An empty subtitle, which is the default, hides the view instead of leaving a blank
            // line.
            isVisible = subtitle.isNotEmpty()
        }
        binding.rightArrowIcon.apply {
            isVisible = showRightArrow
        }
    }
}

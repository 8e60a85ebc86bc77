/*
 * Renders a full-width header row for a quiz section in a Groupie list. The title is always shown,
 * while the subtitle is shown only when it is non-empty. The subtitle's colour switches from the
 * theme's on-background colour to its error colour when displayError is set. The row's id is the
 * section id passed in, so Groupie can match the same section across list updates.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteQuizSectionHeaderBinding
import com.evvania.android.util.ColorUtils
import com.xwray.groupie.viewbinding.BindableItem

class EliteQuizSectionHeader(
    private val sectionId: Long,
    private val title: String,
    private val subtitle: String = "",
    private val displayError: Boolean = false,
) : BindableItem<WidgetEliteQuizSectionHeaderBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun getId(): Long = sectionId

    override fun getLayout(): Int = R.layout.widget_elite_quiz_section_header

    override fun initializeViewBinding(view: View): WidgetEliteQuizSectionHeaderBinding {
        return WidgetEliteQuizSectionHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetEliteQuizSectionHeaderBinding, position: Int) {
        viewBinding.titleTextView.text = title
        with(viewBinding.subtitleTextView) {
            text = subtitle
            visibility = when {
                subtitle.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
            setTextColor(
                ColorUtils.themeColor(
                    context = context,
                    attr = if (displayError) R.attr.colorError else R.attr.colorOnBackground
                )
            )
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Returns a fixed span of 2 whatever spanCount is, so in a two-column grid the header
        // fills the whole row.
        return 2
    }
}

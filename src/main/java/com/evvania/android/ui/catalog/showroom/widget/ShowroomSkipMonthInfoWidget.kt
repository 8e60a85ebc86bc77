/*
 * Custom RelativeLayout row that shows a skip-month message, optionally beside a skip button.
 * configure chooses between two layouts from the state: text stretched left of a visible button,
 * or wrap-content text with a leading check icon and the button gone. Both branches rewrite the
 * text view's width, gravity, drawable and text. This lets a recycled view be reconfigured with
 * either state. Button taps go to the header's Listener as tapSkipTheMonth.
 */
package com.evvania.android.ui.catalog.showroom.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetShowroomSkipMonthInfoBinding
import com.evvania.android.ui.catalog.showroom.ShowroomViewModel
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.withLeadingIcon

/**
 * Provides a message text view, and a skip month button to skip the current month. When the state
 * doesn't ask for the button, only the message is displayed, with a leading check icon.
 */
class ShowroomSkipMonthInfoWidget(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val showroomBarHeight: Int

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var binding: WidgetShowroomSkipMonthInfoBinding

    init {
        // Passing this as parent attaches the inflated children directly to this layout.
        binding = WidgetShowroomSkipMonthInfoBinding.inflate(LayoutInflater.from(context), this)
        dividerPaint.color = ColorUtils.themeColor(context, R.attr.colorDivider)

        showroomBarHeight = resources.getDimensionPixelSize(R.dimen.filter_container)
    }

    fun configure(
        skipMonthInfo: ShowroomViewModel.HeaderUiState.SkipMonthInfoUiState,
        listener: ShowroomHeaderWidget.Listener
    ) {
        // If the entire view is visible
        visibility = if (skipMonthInfo.display) View.VISIBLE else View.GONE

        // Setting the click listener on every configure replaces the previous one, so rebinding
        // does not stack handlers.
        binding.skipTheMonthButton.setOnClickListener { listener.tapSkipTheMonth() }

        // Dynamic layout params handling
        val defaultParams = binding.showroomInfoTextView.layoutParams as LayoutParams
        if (skipMonthInfo.displayButton) {
            binding.skipTheMonthButton.visibility = View.VISIBLE
            // A null or empty message falls back to the skip_this_month_label string, so the row
            // beside the button is never blank.
            binding.showroomInfoTextView.text = skipMonthInfo.message?.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.skip_this_month_label)

            defaultParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Anchoring the text left of the button keeps the match_parent text from running under
            // it.
            defaultParams.addRule(LEFT_OF, R.id.skipTheMonthButton)

            binding.showroomInfoTextView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            // Clears the check icon the other branch may have set when this view was last
            // configured.
            binding.showroomInfoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.skipTheMonthButton.visibility = View.GONE

            defaultParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // With no button, the wrapped text is centred horizontally in the row.
            defaultParams.addRule(CENTER_HORIZONTAL, View.NO_ID)

            binding.showroomInfoTextView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.showroomInfoTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
            // Unlike the button branch, a null or empty message is applied as is, with no fallback
            // string.
            binding.showroomInfoTextView.text = skipMonthInfo.message
        }
    }
}

/*
 * A vertical LinearLayout that loads the paused-box image with Glide when its section allows it,
 * and otherwise takes itself out of layout.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetEliteDashboardPausedBoxesBinding
import com.bumptech.glide.Glide

class EliteDashboardPausedBoxesWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding =
        WidgetEliteDashboardPausedBoxesBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(pausedBoxesSection: EliteDashboardPausedBoxesSection) {
        // Both branches set visibility explicitly, so calling configure again with a different
        // section switches the widget between shown and gone.
        if (pausedBoxesSection.display()) {
            isVisible = true
            Glide.with(context)
                .load(pausedBoxesSection.image())
                .into(binding.pausedBoxImageView)
        } else {
            isGone = true
        }
    }
}

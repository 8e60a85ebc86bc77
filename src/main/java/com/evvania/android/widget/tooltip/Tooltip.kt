/*
 * Shows a fixed-width popup tooltip under a view, and tapping the tooltip or anywhere outside it
 * dismisses it.
 */
package com.evvania.android.widget.tooltip

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.widget.textview.underline

class Tooltip {

	companion object {
		fun display(activity: Activity, target: View?) {
			// Returns early when the activity is finishing or the target has no window token,
			// because the popup cannot be shown without one.
			if (activity.isFinishing || target == null || target.windowToken == null) return

			val window = PopupWindow(activity).apply {
				contentView = activity.layoutInflater.inflate(R.layout.tooltip, null)
				height = ViewGroup.LayoutParams.WRAP_CONTENT
				width = activity.resources.getDimensionPixelSize(R.dimen.tooltip_width)
				isOutsideTouchable = true
				isFocusable = true
				setBackgroundDrawable(BitmapDrawable()) // Make it dismissible on outside touch
				animationStyle = R.style.TooltipAnimation
			}

			// Dismiss popup on click
			window.contentView.setOnClickListener { window.dismiss() }

			// Add underline to text
			(window.contentView.findViewById<View>(R.id.dismissButton) as TextView).underline()

			// Display tooltip below
			val offset = -activity.resources.getDimensionPixelSize(R.dimen.spacing_sm)
			// Both offsets are the small spacing negated, and the popup is aligned to the target's
			// end edge.
			window.showAsDropDown(target, offset, offset, Gravity.TOP or Gravity.END)
		}
	}
}

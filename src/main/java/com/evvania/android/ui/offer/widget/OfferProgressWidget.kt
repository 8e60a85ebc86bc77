/*
 * A frame layout that inflates the offer-progress layout and paints white connector lines between
 * its step views. dispatchDraw draws the lines before calling super, so the children are painted
 * on top of them. init clears the will-not-draw flag for this view group. A main-looper handler is
 * kept, and it is cleared when the view detaches.
 */
package com.evvania.android.ui.offer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOfferProgressBinding

class OfferProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        // The stroke is three times the divider height in pixels, so a 1px divider gives a 3px
        // line.
        strokeWidth = 3f * resources.getDimensionPixelSize(R.dimen.divider_height)
    }

    private var handler = Handler(Looper.getMainLooper())
    private var binding = WidgetOfferProgressBinding.inflate(LayoutInflater.from(context), this)


    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawProgressLine(canvas)
        super.dispatchDraw(canvas)
    }

    // Draws a line between the checkmarks of each pair of neighbouring steps
    @SuppressLint("ResourceType")
    private fun drawProgressLine(canvas: Canvas?) {
        // With no steps there is nothing to connect.
        if (binding.progressContentLayout.childCount == 0) return

        with(binding.progressContentLayout) {
            // Sliding pairs: three children give the windows (0,1), (1,2) and, because
            // partialWindows is true, a single-view window (2).
            children
                .windowed(size = 2, step = 1, partialWindows = true)
                .map { it.toList() }
                .forEach { elements ->
                    val firstView = elements.first()
                    val lastView = elements.last()
                    // Half the checkmark size sets both the line's height and the gap left beside
                    // each checkmark. For a 24px checkmark, yOffset is 12. A child at left 0 and
                    // width 100 then gives xStart 62, and the next child at left 100 gives xEnd
                    // 138.
                    val yOffset = (this@OfferProgressWidget.resources.getDimensionPixelSize(R.dimen.offer_step_checkmark) / 2).toFloat()
                    val xStart = firstView.left + (firstView.width / 2) + yOffset
                    val xEnd = lastView.left + (lastView.width / 2) - yOffset

                    canvas?.drawLine(xStart, yOffset, xEnd, yOffset, paint)
                }
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops every pending callback and message on the handler, so none runs after detach.
        handler.removeCallbacksAndMessages(null)
    }
}

/*
 * Draws a horizontal bar of five equal segments with fixed gaps between them and colors at most
 * one of them by the current score. setScore stores the score and invalidates the view. Each
 * onDraw then recomputes the segment width from the current view width and paints every segment,
 * using segmentScores to find the one that gets the score color.
 */
package com.evvania.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import com.evvania.android.R
import com.evvania.android.util.ColorUtils

class FitRatingWidget(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        private const val TOTAL_SEGMENTS = 5
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var segmentWidth = 0
    private var segmentHeight = 0
    private val dividerWidth = resources.getDimensionPixelSize(R.dimen.spacing_3xs)
    private var score = -1
    /**
     * Maps a score to the zero-based index of the segment it highlights.
     */
    private val segmentScores = SparseIntArray(3)

    init {
        paint.textSize = resources.getDimensionPixelSize(R.dimen.font_size_sm).toFloat()
        // Reads the segment height from the FitRatingView styleable by index and falls back to the
        // spacing_xs dimension when the layout leaves it unset.
        context.obtainStyledAttributes(attrs, R.styleable.FitRatingView).apply {
            // second attribute of FitRatingView
            segmentHeight = getDimension(
                    1,
                    resources.getDimensionPixelSize(R.dimen.spacing_xs).toFloat()
            ).toInt()
            recycle()
        }
        setupSegmentScores()
    }

    private fun setupSegmentScores() {
        segmentScores.put(1, 0) // score=1 -> first segment
        segmentScores.put(2, 2) // score=2 -> third segment
        segmentScores.put(3, 4) // score=3 -> fifth segment
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSegments(canvas)
    }

    private fun drawSegments(canvas: Canvas) {
        paint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
        // The available width minus four gaps is divided by five using integer division. For
        // example, a width of 200 with no padding and a 4 px gap gives (200 - 16) / 5 = 36 px per
        // segment.
        segmentWidth = (width - paddingLeft - paddingRight - (dividerWidth * (TOTAL_SEGMENTS - 1))) / TOTAL_SEGMENTS
        var xPosition = paddingLeft.toFloat()
        var drawX = xPosition + segmentWidth
        var drawY = paddingTop.toFloat()
        for (i in 0 until TOTAL_SEGMENTS) {
            val rating = score
            // SparseIntArray.get returns 0 for a key it does not hold, and a negative score is
            // excluded by the second check. With score 2, only segment 2 matches and gets the
            // success color. Scores 1 and 3 light segments 0 and 4 in the warning color.
            if (segmentScores.get(rating) == i && rating >= 0) {
                paint.color = colorForScore(rating)
            } else {
                paint.color = ColorUtils.themeColor(context!!, R.attr.colorDivider)
            }
            canvas.drawRect(xPosition, drawY, drawX, drawY + segmentHeight, paint)
            xPosition = drawX + dividerWidth
            drawX = xPosition + segmentWidth
        }
    }

    fun setScore(score: Int) {
        this.score = score
        invalidate()
    }

    private fun colorForScore(score: Int): Int {
        return ColorUtils.themeColor(context, if (score == 2) R.attr.colorSuccess else R.attr.colorWarning)
    }
}

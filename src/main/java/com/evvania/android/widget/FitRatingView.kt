/*
 * Draws five equal horizontal segments separated by divider gaps. `segmentScores` maps score 1, 2
 * and 3 to segments 0, 2 and 4. `setScore` stores the score and triggers a redraw, which colors
 * that score's segment green-style success for 2 and error otherwise, leaving the others in the
 * divider color. The default score of -1 highlights nothing.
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

class FitRatingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Key is the score and value is the segment index.
     */
    private val segmentScores = SparseIntArray(3)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerWidth = resources.getDimensionPixelSize(R.dimen.spacing_xxxs)
    private val segmentHeight: Int
    private var segmentWidth = 0
    private var score = -1

    init {
        paint.textSize = resources.getDimensionPixelSize(R.dimen.font_size_m).toFloat()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FitRatingView)
        // Reads the styleable attribute at index 1, falling back to the `spacing_xs` dimension.
        segmentHeight = typedArray.getDimension(1, resources.getDimensionPixelSize(R.dimen.spacing_xs).toFloat()).toInt()
        typedArray.recycle()

        setupSegmentScores()
    }

    private fun setupSegmentScores() {
        segmentScores.put(1, 0)
        segmentScores.put(2, 2)
        segmentScores.put(3, 4)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawSegments(canvas)
    }

    private fun drawSegments(canvas: Canvas) {
        // The segment mapped to the current score gets the score's color
        paint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
        // Example: width 520, padding 10 on each side and divider 5 give (520-20-20)/5 = 96. Any
        // remainder from the integer division stays empty on the right.
        segmentWidth = (width - paddingLeft - paddingRight - 4 * dividerWidth) / 5

        var left = paddingLeft.toFloat()
        var right = left + segmentWidth
        val top = paddingTop.toFloat()

        for (index in 0..4) {
            // `SparseIntArray.get` returns 0 for keys it lacks, so a score of 0, or any unmapped
            // non-negative score, highlights segment 0. The `score >= 0` check keeps -1 from doing
            // so.
            if (segmentScores.get(score) == index && score >= 0) {
                paint.color = colorForScore(score)
            } else {
                paint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
            }

            canvas.drawRect(left, top, right, top + segmentHeight, paint)

            left = right + dividerWidth
            right = left + segmentWidth
        }
    }

    fun setScore(score: Int) {
        this.score = score
        invalidate()
    }

    /**
     * Score 2 gets the success color; 1, 3 and any other score get the error color.
     */
    private fun colorForScore(score: Int): Int {
        return when (score) {
            2 -> ColorUtils.themeColor(context, R.attr.colorSuccess)
            else -> ColorUtils.themeColor(context, R.attr.colorError)
        }
    }
}

/*
 * Draws one row of a ratings breakdown entirely in onDraw: a star-count label on the left, a
 * horizontal bar in the middle, and the rating count on the right. setDetails stores the total
 * ratings, the row's own count and a pluralized label, then invalidates. The bar width is
 * recomputed on every draw and kept in a field, because the fill calculation reads it. A single
 * Paint is shared, so each drawing step sets its own color before drawing.
 */
package com.evvania.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvania.android.R
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ResourceUtils

class ProductRatingsBarWidget(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var noOfStarsLabel: String? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barEmptyColor = ColorUtils.themeColor(context, R.attr.colorDivider)
    private val barFilledColor = ColorUtils.themeColor(context, R.attr.colorControlActivated)
    private var totalRatings = 0
    private var count = 0
    private var progressBarWidth = 0

    fun setDetails(noOfRatings: Int, noOfStars: Int, progress: Int) {
        totalRatings = noOfRatings
        // The quantity picks the plural form, and the same number is formatted into it.
        noOfStarsLabel = resources.getQuantityString(R.plurals.review_labels, noOfStars, noOfStars)
        count = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Until setDetails runs the label is null, and drawLabel draws nothing for it.
        drawLabel(canvas, noOfStarsLabel, 0, Paint.Align.LEFT)

        val labelMargin = resources.getDimensionPixelSize(R.dimen.spacing_md)
        val labelWidth = resources.getDimensionPixelSize(R.dimen.reviews_label_width)
        // One label width is reserved on each side. For example, a width of 1000 with 100 px
        // labels leaves an 800 px bar.
        progressBarWidth = width - labelWidth * 2

        // The bar starts after the left label and a margin, so it ends one margin short of the
        // right label's reserved space.
        drawProgressBar(canvas, labelWidth + labelMargin, progressBarWidth)

        // Right-aligned at the full width, so the text ends at the view's right edge.
        drawLabel(canvas, count.toString(), width, Paint.Align.RIGHT)
    }

    private fun drawProgressBar(canvas: Canvas, start: Int, progressBarWidth: Int) {
        // draw the empty bar
        paint.color = barEmptyColor
        canvas.drawRect(start.toFloat(), 0f, (start + progressBarWidth).toFloat(), height.toFloat(), paint)

        // draw the filled bar
        paint.color = barFilledColor
        canvas.drawRect(start.toFloat(), 0f, start.toFloat() + getNoOfRatingsWidth(), height.toFloat(), paint)
    }

    private fun drawLabel(canvas: Canvas, label: String?, xPos: Int, align: Paint.Align) {
        paint.textAlign = align
        ResourceUtils.setTypeface(context, paint, R.font.montserrat)
        paint.color = ColorUtils.themeColor(context, R.attr.colorOnBackground)
        paint.textSize = resources.getDimensionPixelSize(R.dimen.font_size_sm).toFloat()
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down.
        // This centers the glyphs vertically on height / 2.
        val textHeight = paint.descent() + paint.ascent()
        canvas.drawText(label ?: return, xPos.toFloat(), height / 2 - textHeight / 2, paint)
    }

    private fun getNoOfRatingsWidth(): Float {
        // Returning early when both values are zero avoids dividing 0 by 0, which would give NaN.
        if (count == 0 && totalRatings == 0) return 0f
        // The fill is proportional to the stored bar width. A count of 30 out of 120 on an 800 px
        // bar fills 200 px.
        return count.toFloat() / totalRatings * progressBarWidth
    }
}

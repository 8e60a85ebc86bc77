/*
 * Paints a full-size subtle background with optional divider strips along the top and bottom
 * edges. Each strip is one divider height thick. Both strips are enabled by default and can be
 * turned off through the view's styled attributes. Drawing happens in dispatchDraw, which runs
 * after the view's own drawing, so the fill and strips go on top of any background drawable.
 * Colors are read from the theme on every draw.
 */
package com.evvania.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvania.android.R
import com.evvania.android.util.ColorUtils

class Separator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var drawTopSeparator = false
    private var drawBottomSeparator = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.Separator).apply {
            // attribute indexes within R.styleable.Separator
            drawTopSeparator = getBoolean(1, true)
            drawBottomSeparator = getBoolean(0, true)
            // The typed array is recycled once both values have been copied into fields.
            recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The fill is drawn before the strips, so the strips stay visible on top of it.
        drawBackground(canvas)
        if (drawTopSeparator) drawTopSeparator(canvas)
        if (drawBottomSeparator) drawBottomSeparator(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        paint.color = ColorUtils.themeColor(context, R.attr.colorBackgroundSubtle)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    private fun drawTopSeparator(canvas: Canvas) {
        paint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
        canvas.drawRect(0f, 0f, width.toFloat(), resources.getDimensionPixelSize(R.dimen.divider_height).toFloat(), paint)
    }

    private fun drawBottomSeparator(canvas: Canvas) {
        paint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
        // The strip runs from height minus the divider height down to the bottom edge. With a
        // height of 24 and a divider of 1, it covers 23 to 24.
        canvas.drawRect(0f, (height - resources.getDimensionPixelSize(R.dimen.divider_height)).toFloat(), width.toFloat(), height.toFloat(), paint)
    }
}

/*
 * An image view that can take its height from its width and a ratio, and can draw a border, a dark
 * overlay or a white diagonal line over the image. Styled attributes set these options once in
 * init, and the public setters change them later, asking for a new layout or a redraw as needed.
 */
package com.evvania.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evvania.android.R
import com.evvania.android.util.ColorUtils
import kotlin.math.ceil

open class AspectRatioImageView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatImageView(context, attributeSet) {

    private var ratio: Float = 0f
    private var drawBorder: Boolean = false
    private var drawOverlay: Boolean = false
    private var drawCrossedLine: Boolean = false
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val crossedLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioImageView)
        // Attributes are read by raw index into the styleable array, so these indexes must match
        // the attribute order of R.styleable.AspectRatioImageView.
        ratio = array.getFloat(4, 0f)
        drawBorder = array.getBoolean(0, false)
        drawOverlay = array.getBoolean(2, false)
        drawCrossedLine = array.getBoolean(1, false)

        array.recycle()
        setupBorderPaint()
        setupCrossedLinePaint()
    }

    private fun setupBorderPaint() {
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height).toFloat()
        borderPaint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
    }

    private fun setupCrossedLinePaint() {
        crossedLinePaint.style = Paint.Style.STROKE
        crossedLinePaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.crossed_line).toFloat()
        crossedLinePaint.color = Color.WHITE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A ratio of 0, which is also the default, leaves measuring to the normal ImageView rules.
        if (ratio == 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is width divided by ratio, rounded up: width 300 with ratio 1.6 gives 187.5,
        // which becomes 188. A negative ratio takes the height straight from the spec, and the
        // spec modes are ignored in both cases.
        val height = if (ratio > 0) ceil((width / ratio).toDouble()).toInt() else MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn first so the decorations sit on top, and the overlay is drawn after
        // the border, so it darkens the border too.
        super.onDraw(canvas)

        if (drawBorder) {
            drawBorder(canvas)
        }

        if (drawOverlay) {
            drawOverlay(canvas)
        }

        if (drawCrossedLine) {
            drawCrossedLine(canvas)
        }
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        // A layout pass is requested because the ratio changes the measured size, while the draw
        // flags below only need invalidate().
        requestLayout()
    }

    fun drawOverlay(draw: Boolean) {
        this.drawOverlay = draw
        invalidate()
    }

    fun drawCrossedLine(draw: Boolean) {
        this.drawCrossedLine = draw
        invalidate()
    }


    private fun drawOverlay(canvas: Canvas) = canvas.drawColor(ColorUtils.modifyAlpha(Color.BLACK, .3f))

    private fun drawBorder(canvas: Canvas) = canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)

    /**
     * The line runs from the top-left to the bottom-right corner.
     */
    private fun drawCrossedLine(canvas: Canvas) = canvas.drawLine(0f, 0f, width.toFloat(), height.toFloat(), crossedLinePaint)

}

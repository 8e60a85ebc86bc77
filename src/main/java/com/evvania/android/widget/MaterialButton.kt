/*
 * Extends the Material button with a loading state and an optional diagonal cross-out line.
 * setLoading swaps the icon between a spinning CircularProgressDrawable and the icon set at
 * construction, and it blocks clicks while loading. onDraw adds the cross-out stroke whenever
 * drawCrossOut is true. The init block fixes insets, icon placement and icon sizing for every
 * instance.
 */
package com.evvania.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.evvania.android.R
import com.evvania.android.util.ColorUtils

/**
 * Extend material button implementation
 *
 */
class MaterialButton(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.materialButtonStyle) :
        com.google.android.material.button.MaterialButton(context, attrs, defStyleAttr) {

    private var loadingDrawable: CircularProgressDrawable
    /**
     * Property initializers run after the superclass constructor, so this captures the icon from
     * the layout attributes, or null, and setLoading(false) restores it.
     */
    private val defaultIcon: Drawable? = icon
    private val paint: Paint
    /**
     * Indicates whether we should draw cross out line to simulate "decreased" text
     */
    var drawCrossOut: Boolean = false
        set(enabled) {
            invalidate()
            field = enabled
        }

    /**
     * Layout inflation calls the two-argument constructor, which passes the default button style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.materialButtonStyle)

    init {
        setIncludeFontPadding(false)
        loadingDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = resources.getDimensionPixelSize(R.dimen.spacing_3xs).toFloat()
            // The spinner takes the text color that is current at construction.
            setColorSchemeColors(currentTextColor)
        }
        clipToOutline = true
        setupInsets()
        setupIcon()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    fun setLoading(animate: Boolean) {
        isClickable = !animate
        when (animate) {
            true -> {
                loadingDrawable.start()
                icon = loadingDrawable
            }
            false -> {
                loadingDrawable.stop()
                icon = defaultIcon
            }
        }
    }

    private fun setupInsets() {
        insetTop = 0
        insetBottom = 0
    }

    private fun setupIcon() {
        iconGravity = ICON_GRAVITY_TEXT_START
        iconSize = resources.getDimensionPixelSize(R.dimen.icon_xs)
        iconPadding = resources.getDimensionPixelSize(R.dimen.spacing_sm)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawCrossOut) {
            drawCrossOut(canvas)
        }
    }

    private fun drawCrossOut(canvas: Canvas) {
        paint.color = ColorUtils.themeColor(context, R.attr.colorOnSurface)
        paint.alpha = 40
        paint.style = Paint.Style.STROKE
        // The stroke is three divider heights wide, and the line runs corner to corner, inset by
        // that width. For example, a 2 px divider gives a 6 px stroke from (6, 6) to (width - 6,
        // height - 6), and an alpha of 40 out of 255 keeps the line faint.
        paint.strokeWidth = 3 * resources.getDimensionPixelSize(R.dimen.divider_height).toFloat()
        canvas.drawLine(paint.strokeWidth, paint.strokeWidth, width - paint.strokeWidth, height - paint.strokeWidth, paint)
    }
}

/*
 * A ConstraintLayout that shows a shipping offer's labels and progress bar, and draws a divider
 * along its own bottom edge. configure fills the inflated child views from a
 * DisplayableShippingOffer and then sets the widget's visibility from the offer. The divider is
 * painted in onDraw, after the children's background pass.
 */
package com.evvania.android.widget.shipping

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.data.checkout.DisplayableShippingOffer
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.SimpleProgressBar

class ShippingOfferWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * One Paint is reused for every draw, and its color and style are set again on each call.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_shipping_offer, this)
        // A layout without a background skips onDraw, where the divider is drawn.
        setWillNotDraw(false)
    }

    fun configure(shippingOffer: DisplayableShippingOffer) {
        findViewById<TextView>(R.id.titleTextView).text = shippingOffer.titleLabel
        // The subtitle is parsed as HTML in legacy mode, so markup in subtitleLabel is rendered
        // instead of shown as text.
        findViewById<TextView>(R.id.subtitleTextView).text = HtmlCompat.fromHtml(
            shippingOffer.subtitleLabel,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        findViewById<TextView>(R.id.leftTextView).text = shippingOffer.legendLeftLabel
        findViewById<TextView>(R.id.rightTextView).text = shippingOffer.legendRightLabel
        findViewById<SimpleProgressBar>(R.id.progressBar).max = shippingOffer.maxProgress
        findViewById<SimpleProgressBar>(R.id.progressBar).animateProgressTo(shippingOffer.currentProgress)

        // GONE removes the widget from layout entirely, not just from view.
        visibility = when {
            shippingOffer.isVisible -> VISIBLE
            else -> GONE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBottomDivider(canvas)
    }

    private fun drawBottomDivider(canvas: Canvas) {
        // The theme color is looked up on every draw instead of being cached.
        paint.color = ColorUtils.themeColor(context, R.attr.colorDivider)
        paint.style = Paint.Style.FILL
        // The rectangle spans the full width along the bottom edge. For example, with a height of
        // 120 px and a divider_height of 2 px, it covers y from 118 to 120.
        canvas.drawRect(
            0f,
            height.toFloat() - resources.getDimensionPixelSize(R.dimen.divider_height),
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }
}

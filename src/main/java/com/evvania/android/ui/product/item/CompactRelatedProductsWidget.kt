/*
 * Draws up to four circular thumbnails of in-stock related products in a row, and a "+" after them
 * when four are shown. configure cancels pending loads, empties the drawn list and starts one
 * low-priority Glide load per product. Each finished load appends its drawable and asks for a
 * redraw, so thumbnails appear in the order their loads finish rather than list order. draw lays
 * out whatever is in that shared list, and pending loads are cancelled again when the view leaves
 * the window.
 */
package com.evvania.android.ui.product.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.image.CropCircleTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

class CompactRelatedProductsWidget(
    context: Context, attr: AttributeSet?
) : View(context, attr) {

    private val imageSize = resources.getDimensionPixelSize(R.dimen.related_product_thumb_sm)

    private val bitmapPool = Glide.get(context).bitmapPool
    /**
     * Targets are kept so their loads can be cancelled on the next configure and on detach.
     */
    private val targets: MutableList<SimpleTarget<GlideDrawable>> = mutableListOf()
    private val drawables: MutableList<GlideDrawable> = mutableListOf()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimensionPixelSize(R.dimen.font_size_sm).toFloat()
        color = ColorUtils.themeColor(context, R.attr.colorOnSurface)
    }

    fun configure(relatedProducts: List<Product>) {
        for (target in targets) {
            Glide.clear(target)
        }
        targets.clear()
        drawables.clear()
        // Redraws right away so the previous thumbnails disappear before any new load finishes.
        postInvalidate(0, 0, width, height)

        // Out-of-stock products are skipped before the cap, so the four slots go to in-stock
        // items.
        val inStockRelatedProducts = relatedProducts.filter { it.inStock }.take(4)

        for (product in inStockRelatedProducts) {
            val target = object : SimpleTarget<GlideDrawable>() {
                override fun onResourceReady(
                    resource: GlideDrawable, glideAnimation: GlideAnimation<in GlideDrawable>?
                ) {
                    drawables.add(resource)

                    postInvalidate(0, 0, width, height)
                }
            }

            Glide.with(context)
                .load(ImageUtils.getThumbnailSwatchURL(product.swatchThumbnailUrl))
                .override(imageSize, imageSize)
                .bitmapTransform(CropCircleTransformation(bitmapPool))
                .priority(Priority.LOW)
                .into(target)

            targets.add(target)
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        for ((index, drawable) in drawables.withIndex()) {
            // Each slot is one thumbnail plus spacing wide; with a 40px thumbnail and 4px spacing,
            // index 2 starts at 88px.
            val offset = index * (imageSize + resources.getDimensionPixelSize(R.dimen.spacing_xs))

            drawable.setBounds(offset, 0, offset + imageSize, imageSize)

            try {
                drawable.draw(canvas)
            } catch (_: Exception) {
                // Failures while drawing a thumbnail are ignored.
            }
        }

        // The "+" depends on loaded drawables, not requested products, so it is missing if any of
        // the four loads has not finished.
        if (drawables.size == 4) {
            drawPlusLabel(canvas)
        }
    }

    private fun drawPlusLabel(canvas: Canvas) {
        // The label starts just past the fourth slot: with 40px thumbnails and 4px spacing, x is
        // 176.
        val x = (imageSize + resources.getDimensionPixelSize(R.dimen.spacing_xs)) * 4f
        // Shifts the baseline by half of ascent plus descent so the glyph is vertically centred in
        // the view.
        val y = height / 2 - ((paint.descent() + paint.ascent()) / 2)
        canvas.drawText("+", x, y.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels loads still in flight so their callbacks stop adding drawables to this view.
        for (target in targets) {
            Glide.clear(target)
        }
    }

    companion object
}

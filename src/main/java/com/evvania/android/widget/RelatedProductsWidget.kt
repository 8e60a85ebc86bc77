/*
 * A custom-drawn strip of up to four circular swatch thumbnails for in-stock related products.
 * setRelatedProducts cancels earlier Glide requests, empties the drawn list and starts new loads.
 * Each finished load appends its drawable and invalidates, and draw lays the drawables out left to
 * right, adding a "+" once four are present. Requests are cleared again when the view is detached.
 */
package com.evvania.android.widget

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

class RelatedProductsWidget(context: Context,
                            attrs: AttributeSet?) : View(context, attrs) {

    private val imageSize = resources.getDimensionPixelSize(R.dimen.related_image_width)
    private val bitmapPool = Glide.get(context).bitmapPool

    private val targets = mutableListOf<SimpleTarget<GlideDrawable>>()
    private val drawables = mutableListOf<GlideDrawable>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimensionPixelSize(R.dimen.font_size_sm).toFloat()
        color = ColorUtils.themeColor(context, R.attr.colorOnSurface)
    }

    fun setRelatedProducts(relatedProducts: List<Product>) = with(drawables) {
        // Clearing old targets first stops a slow load from an earlier binding from appending its
        // drawable to the new list.
        targets.forEach { Glide.clear(it) }
        targets.clear()
        clear()
        postInvalidate(0, 0, width, height)

        // Out-of-stock products are dropped before the cap, so the ones shown are the first four
        // in-stock products.
        relatedProducts.filter { it.inStock }
            .take(4)
            .forEach { product ->
                val target = object : SimpleTarget<GlideDrawable>() {
                    override fun onResourceReady(resource: GlideDrawable,
                                                 animation: GlideAnimation<in GlideDrawable>?) {
                        // Drawables are appended in the order their loads finish, so on-screen
                        // order follows completion, not list order.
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

        drawables.forEachIndexed { index, drawable ->
            val startBound = (imageSize + resources.getDimensionPixelSize(R.dimen.spacing_xs)) * index
            drawable.setBounds(startBound, 0, startBound + imageSize, imageSize)

            try {
                drawable.draw(canvas)
            } catch (ignored: Exception) {
            }
        }

        // This depends only on four drawables having loaded, not on how many related products
        // exist.
        if (drawables.size == 4) drawPlusLabel(canvas)
    }

    // Draws a vertically centered "+" right after the fourth thumbnail.
    private fun drawPlusLabel(canvas: Canvas) {
        val startX = (imageSize + resources.getDimensionPixelSize(R.dimen.spacing_xs)) * 4
        // The baseline is height/2 minus the midpoint of ascent and descent, which centers the
        // glyph vertically; x is the slot after the fourth image, 176 with the sizes above.
        canvas.drawText("+", startX.toFloat(), (height / 2) - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        targets.forEach { Glide.clear(it) }
    }

    companion object
}

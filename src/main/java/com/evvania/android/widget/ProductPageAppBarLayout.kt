/*
 * Drives a product page app bar from a scroll offset: an inflated toolbar layout sits over a
 * custom background drawable, and animateOffset fades in the title, passes the offset to the
 * background, and recolors the three icon buttons. The icon color comes from an ARGB animator that
 * is never started; each offset is written into its play time, and its update listener applies the
 * matching color. Outside night mode, the same offset also switches the status bar between light
 * and dark icons. Other methods set the title, top inset height and wishlist icon, or expose the
 * icon views to callers.
 */
package com.evvania.android.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.evvania.android.R
import com.evvania.android.databinding.ViewProductPageToolbarBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.util.ToolbarBgDrawable
import com.evvania.android.util.ViewUtils
import com.evvania.android.util.nightModeEnabled
import com.google.android.material.appbar.AppBarLayout

class ProductPageAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    private lateinit var binding: ViewProductPageToolbarBinding
    private lateinit var valueAnimator: ValueAnimator

    init {
        binding = ViewProductPageToolbarBinding.inflate(LayoutInflater.from(context), this)
        background = ToolbarBgDrawable(context)
        setupTintValueAnimator()
    }

    private fun setupTintValueAnimator() {
        // Interpolates from white to the theme's colorControlNormal. With the animator's default
        // 300 ms duration, an offset of 150 gives the midpoint color, and offsets from 300 up give
        // the final color.
        valueAnimator = ValueAnimator.ofArgb(ContextCompat.getColor(context, android.R.color.white), ColorUtils.themeColor(context, R.attr.colorControlNormal))
        valueAnimator.addUpdateListener {
            binding.backMenuItem.setColorFilter(it.animatedValue as Int)
            binding.wishlistMenuItem.setColorFilter(it.animatedValue as Int)
            binding.cartMenuItem.setColorFilter(it.animatedValue as Int)
        }

        // Seeking to 0 fires the update listener once, so the icons start tinted white before any
        // scroll happens.
        valueAnimator.currentPlayTime = 0
    }

    fun animateOffset(offset: Int) {
        // Fades the title in linearly and reaches full opacity at an offset of 1000; an offset of
        // 250 gives alpha 0.25.
        binding.animateTitleTextView.alpha = offset.toFloat() / 1000
        (background as ToolbarBgDrawable).setAlphaBasedOnOffset(offset)
        valueAnimator.currentPlayTime = offset.toLong()

        // In night mode the status bar flag is never changed here.
        if (nightModeEnabled(context)) return

        // Once the content has scrolled past the height of the top inset, dark status bar icons
        // are used; below that, they are cleared.
        if (offset > binding.topInsetView.height) ViewUtils.setLightStatusBar(this)
        else ViewUtils.clearLightStatusBar(this)
    }

    fun setTitle(title: String?) {
        // A null title leaves the current text in place.
        title?.let {
            binding.animateTitleTextView.text = TextFormatUtils.getSpannableTitle(it)
        }
    }

    fun adjustTopInset(dimensionPixelSize: Int) {
        // Mutates the existing layout params in place; the new height takes effect on the next
        // layout pass.
        binding.topInsetView.layoutParams.height = dimensionPixelSize
    }

    fun backMenuItem(): ImageView = binding.backMenuItem

    fun cartMenuItem(): CartMenuItemWidget = binding.cartMenuItem

    fun wishlistMenuItem(): ImageView = binding.wishlistMenuItem

    /**
     * Swaps between the filled and the outline heart drawable.
     */
    fun displayWishlistInfo(isOnWishlist: Boolean) {
        binding.wishlistMenuItem.setImageDrawable(
            context.getDrawable(
                if (isOnWishlist) R.drawable.ic_favorite_fill
                else R.drawable.ic_favorite
            )
        )
    }
}

/*
 * Shows the cart icon with an animated quantity badge. A TextSwitcher, fed by this class's own
 * makeView factory, slides between numbers, and the bag image and badge visibility follow whether
 * the quantity is above zero. The first count is read from CustomerManager on construction, and
 * later counts arrive through updateCartQuantity.
 */
package com.evvania.android.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import com.evvania.android.R
import com.evvania.android.databinding.ViewCartActionLayoutBinding
import com.evvania.android.managers.customer.CustomerManager

class CartMenuItem(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), ViewSwitcher.ViewFactory {

    private val binding: ViewCartActionLayoutBinding = ViewCartActionLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This must run before updateCartQuantity, because the switcher's currentView only exists
        // once the factory has produced its views; without it the cast to TextView would fail.
        setupAnimationForTextSwitcher()
        updateCartQuantity(CustomerManager.getInstance().cartQuantity)
        clipToPadding = false
    }

    private fun setupAnimationForTextSwitcher() {
        binding.textSwitcher.setFactory(this)
        val (in1, out1) = AnimationUtils.loadAnimation(context, R.anim.slide_in_top) to AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        binding.textSwitcher.inAnimation = in1
        binding.textSwitcher.outAnimation = out1
    }

    fun updateCartQuantity(quantity: Int, refresh: Boolean = false) {
        val currentTextView = binding.textSwitcher.currentView as TextView

        val currentText = currentTextView.text.toString()

        // An empty label counts as 0, so on first bind a quantity of 0 is set without animation
        // while, say, 3 slides in.
        val currentValue = if (TextUtils.isEmpty(currentText)) 0 else Integer.parseInt(currentText)

        // When the value is unchanged, for example 2 to 2, the text is swapped silently; a changed
        // value or refresh set to true plays the slide animation.
        if (quantity == currentValue && !refresh) {
            binding.textSwitcher.setCurrentText(quantity.toString())
        } else {
            binding.textSwitcher.setText(quantity.toString())
        }

        binding.cartImageView.setImageResource(if (quantity > 0) R.drawable.ic_shopping_bag_full else R.drawable.ic_shopping_bag_empty)
        // INVISIBLE rather than GONE keeps the badge's space, so the icon does not shift when the
        // cart empties.
        binding.badgeContainer.visibility = if (quantity > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun makeView(): View = LayoutInflater.from(context).inflate(R.layout.view_cart_item_text_badge, null) as TextView

    fun setColorFilter(color: Int) = binding.cartImageView.setColorFilter(color)
}

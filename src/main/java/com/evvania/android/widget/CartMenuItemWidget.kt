/*
 * Shows a cart icon with a numeric badge whose count changes through a TextSwitcher with slide
 * animations. At construction the widget seeds itself from the customer manager's cart quantity.
 * Later updates go through updateCartQuantity, which compares the new count with the text already
 * shown to choose an animated or a silent update, and then swaps between the full and empty bag
 * icons.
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
import com.evvania.android.databinding.WidgetCartMenuItemBinding
import com.evvania.android.managers.customer.CustomerManager

class CartMenuItemWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ViewSwitcher.ViewFactory {

    private lateinit var binding: WidgetCartMenuItemBinding

    init {
        binding = WidgetCartMenuItemBinding.inflate(LayoutInflater.from(context), this)

        // This must run before the quantity update below: setFactory makes the switcher create its
        // TextViews through makeView, and without them currentView would be null.
        this.setupAnimationForTextSwitcher()

        this.updateCartQuantity(CustomerManager.getInstance().cartQuantity)

        clipToPadding = false
    }

    private fun setupAnimationForTextSwitcher() {
        binding.textSwitcher.setFactory(this)
        val `in` = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
        val out = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        binding.textSwitcher.inAnimation = `in`
        binding.textSwitcher.outAnimation = out
    }

    fun updateCartQuantity(quantity: Int, updateImmediately: Boolean = false) {
        val textView = binding.textSwitcher.currentView as TextView
        // The badge text is the only stored count. An empty label reads as 0, so in init a cart of
        // 0 takes the silent path while a cart of 3 animates in.
        val currentQuantity = if (TextUtils.isEmpty(textView.text)) 0 else Integer.parseInt(textView.text.toString())

        // If the quantity is unchanged, the label is set without animation
        if (quantity != currentQuantity || updateImmediately) {
            binding.textSwitcher.setText(quantity.toString())
        } else {
            binding.textSwitcher.setCurrentText(quantity.toString())
        }

        // Any positive quantity shows the full bag and the badge; 0 or less shows the empty bag
        // and hides the badge.
        binding.cartImageView.setImageResource(if (quantity > 0) R.drawable.ic_shopping_bag_full else R.drawable.ic_shopping_bag_empty)
        binding.badgeContainer.visibility = if (quantity > 0) View.VISIBLE else View.GONE
    }

    override fun makeView(): View {
        return LayoutInflater.from(context).inflate(R.layout.view_cart_item_text_badge, null) as TextView
    }

    fun setColorFilter(color: Int) {
        binding.cartImageView.setColorFilter(color)
    }

}

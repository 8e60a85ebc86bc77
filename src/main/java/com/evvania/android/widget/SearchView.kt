/*
 * Card-styled search bar. It fades its hint in when created and forwards cart-count and badge
 * updates to its menu items.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.evvania.android.R
import kotlinx.android.synthetic.main.view_search.view.*

class SearchView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search, this)

        // Fades to full opacity over 400 ms, starting from whatever alpha the layout gives the
        // hint.
        hintTextView.animate().alpha(1F)
            .setDuration(400)
            .setInterpolator(FastOutLinearInInterpolator())
            .start()

        // Set in code from dimens, so these values replace any radius or elevation given in XML.
        radius = resources.getDimensionPixelSize(R.dimen.search_corner_radius).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.search_card_elevation).toFloat()
    }

    fun updateCartQuantity(quantity: Int) {
        cartMenuItem.updateCartQuantity(quantity)
    }

    fun displayBadge(show: Boolean) {
        drawerMenuItem.displayBadge(show)
    }
}

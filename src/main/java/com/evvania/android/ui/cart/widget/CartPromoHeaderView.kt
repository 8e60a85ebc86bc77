/*
 * Shows the cart offer's label, or an upsell widget in its place when the upsell manager returns
 * an offer for it, and draws an offer-colored stripe along the left edge. setOffer first decides
 * the label row and the header height, then getUpsellOffer may hide that row and show the upsell
 * widget instead. Clicks on either widget go to the RecyclerClickListener in listener, with code 5
 * for viewing offer details and 4 for adding products from the offer.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evvania.android.R
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.databinding.ViewCartPromoHeaderBinding
import com.evvania.android.interfaces.RecyclerClickListener
import com.evvania.android.managers.offer.UpsellOfferManager
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellWidget
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.withTrailingIcon

/**
 * This view is used as a header of the cart screen.
 *
 * It displays the label of the cart's offer, or an upsell offer widget when one is available.
 *
 * Clicking on the offer reports the action to the click listener.
 */
@Suppress("unused")
class CartPromoHeaderView : FrameLayout {
    private val binding: ViewCartPromoHeaderBinding = ViewCartPromoHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setClickListener is called; clicks before that are dropped because every
     * call site uses a safe call.
     */
    private var listener: RecyclerClickListener? = null
    /**
     * Its color comes from the theme's colorOffer attribute in the constructor, and only
     * dispatchDraw uses it.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setBackgroundColor(ColorUtils.themeColor(context, android.R.attr.colorBackground))

        paint.color = ColorUtils.themeColor(context, R.attr.colorOffer)
    }

    fun setOffer(offer: CartOfferGroup) {
        if (offer.label.isNullOrEmpty()) {
            binding.offerWidget.visibility = View.GONE
            // A null or empty label collapses the whole header to zero height rather than only
            // hiding the label row.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        } else {
            binding.offerWidget.visibility = View.VISIBLE
            binding.offerNameTextView.text = offer.label
            binding.offerNameTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.view_more_icon_size)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The click handler is reattached on every setOffer call, replacing the previous one.
        binding.offerWidget.setOnClickListener {
            listener?.onItemClicked(this, 5)
        }

        getUpsellOffer(offer)
    }

    private fun getUpsellOffer(offer: CartOfferGroup) {
        val upsellOffer = UpsellOfferManager.instance.getUpsellOffer(offer)
        if (upsellOffer == null) {
            binding.offerUpsellWidget.visibility = View.GONE
            return
        }

        // An upsell offer takes the label row's place, so the label row and the upsell widget are
        // never both visible after setOffer.
        binding.offerWidget.visibility = View.GONE
        binding.offerUpsellWidget.visibility = View.VISIBLE
        binding.offerUpsellWidget.listener = object : CartOfferUpsellWidget.Listener {
            override fun tapViewOfferDetails() {
                listener?.onItemClicked(this@CartPromoHeaderView, 5)
            }

            override fun tapAddProductsFromOffer() {
                listener?.onItemClicked(this@CartPromoHeaderView, 4)
            }
        }
        binding.offerUpsellWidget.configure(upsellOffer)
    }

    fun setClickListener(listener: RecyclerClickListener) {
        this.listener = listener
    }

    // Draws an offer-colored stripe along the left edge.
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after super.dispatchDraw so the stripe sits over the children; it is as wide as
        // the spacing_2xs dimension and spans the view's current height.
        canvas.drawRect(0f, 0f, resources.getDimensionPixelSize(R.dimen.spacing_2xs).toFloat(), height.toFloat(), paint)
    }
}

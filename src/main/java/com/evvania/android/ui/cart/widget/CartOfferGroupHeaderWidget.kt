/*
 * Shows the heading of an offer group in the cart. It shows either the offer label with an info
 * icon or, when an upsell offer is supplied, a CartOfferUpsellWidget in its place. configure first
 * handles the label and height, then lets configureUpsellOffer override what shows. Taps are
 * turned into Action values passed to the caller's callback. Like the footer, it draws a left
 * stripe in the offer colour.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.evvania.android.R
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.data.offer.UpsellOffer
import com.evvania.android.databinding.WidgetCartOfferGroupHeaderBinding
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellWidget
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.withTrailingIcon

class CartOfferGroupHeaderWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = WidgetCartOfferGroupHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorUtils.themeColor(context, R.attr.colorOffer)
    }

    init {
        // These params are replaced in configure, which sets height 0 or WRAP_CONTENT depending on
        // the label.
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    fun configure(offer: CartOfferGroup, upsellOffer: UpsellOffer?, action: (Action) -> Unit) {

        val offerLabel = offer.label
        // A null or empty label collapses the whole header to zero height instead of leaving an
        // empty row.
        if (offerLabel.isNullOrEmpty()) {
            binding.offerWidget.visibility = GONE
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0)
        } else {
            binding.offerWidget.visibility = VISIBLE
            binding.offerNameTextView.text = offer.label
            binding.offerNameTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.icon_sm)
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }

        // The listener is attached even when offerWidget is hidden. Rebinding replaces it, so each
        // binding holds one listener.
        binding.offerWidget.setOnClickListener {
            action.invoke(Action.ViewOfferDetails(offer.id))
        }

        configureUpsellOffer(offer, upsellOffer, action)
    }

    private fun configureUpsellOffer(offer: CartOfferGroup, upsellOffer: UpsellOffer?, action: (Action) -> Unit) {
        // Hiding here keeps a reused view from showing the previous binding's upsell.
        if (upsellOffer == null) {
            binding.offerUpsellWidget.visibility = GONE
            return
        }

        // The upsell replaces the label row even when the label is non-empty.
        binding.offerWidget.visibility = GONE
        binding.offerUpsellWidget.visibility = VISIBLE

        // Both upsell taps carry this group: details uses only its id, while adding products
        // passes the whole CartOfferGroup.
        binding.offerUpsellWidget.listener = object : CartOfferUpsellWidget.Listener {
            override fun tapViewOfferDetails() {
                action.invoke(Action.ViewOfferDetails(offer.id))
            }

            override fun tapAddProductsFromOffer() {
                action.invoke(Action.ViewProductsFromOffer(offer))
            }
        }

        binding.offerUpsellWidget.configure(upsellOffer)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // The same stripe as the footer, drawn over the children at full height.
        val lineWidth = resources.getDimensionPixelSize(R.dimen.spacing_2xs).toFloat()
        canvas.drawRect(0f, 0f, lineWidth, height.toFloat(), paint)
    }
}

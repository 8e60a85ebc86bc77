/*
 * Renders an upsell offer as a title, subtitle, optional add-products button and a row of per-step
 * segment widgets. Taps on the title and on the button go to the optional Listener. configure can
 * be called again: it rebuilds the step segments each time.
 */
package com.evvania.android.ui.cart.upsell.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evvania.android.R
import com.evvania.android.data.offer.UpsellOffer
import com.evvania.android.databinding.WidgetCartOfferUpsellBinding
import com.evvania.android.widget.textview.withTrailingIcon

class CartOfferUpsellWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {
    private var binding = WidgetCartOfferUpsellBinding.inflate(LayoutInflater.from(context), this)
    private val displayAddButton: Boolean

    var listener: Listener? = null

    init {
        orientation = VERTICAL

        // The first attribute of the CartOfferUpsellWidget styleable sets displayAddButton, and it
        // defaults to true when the layout leaves it unset.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CartOfferUpsellWidget)
        displayAddButton = attributes.getBoolean(0, true)
        attributes.recycle()
    }

    fun configure(offer: UpsellOffer) {
        binding.titleTextView.text = offer.title()

        binding.titleTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.icon_sm)

        binding.titleTextView.setOnClickListener { listener?.tapViewOfferDetails() }

        // The button shows only when the offer asks for it and the layout attribute allows it;
        // either one being false gives GONE.
        binding.addProductsButton.visibility =
            if (offer.displayAddMoreButton() && displayAddButton) View.VISIBLE else View.GONE
        binding.addProductsButton.setOnClickListener { listener?.tapAddProductsFromOffer() }

        binding.subtitleTextView.text = offer.subtitle()

        // Clears old segments so a repeated configure does not stack a second set of steps after
        // the first.
        binding.progressContainer.removeAllViews()
        offer.steps().forEach { step ->
            binding.progressContainer.addView(CartOfferUpsellSegmentWidget(context).apply {
                configure(step)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1F
            })
        }
    }

    interface Listener {
        fun tapViewOfferDetails()
        fun tapAddProductsFromOffer()
    }
}

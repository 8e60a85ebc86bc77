/*
 * A sticky bar that shows price labels, an optional offer icon and two add-to-bag buttons, and
 * reports every tap through a single Action callback. configure fills the discounted and original
 * price labels from PriceInfo lists, styles each label, and installs the click listeners. Loading
 * state and button text are applied to both buttons alike. displayExpandedButton switches the
 * expandable button between full width and a collapsed dimension, and skips the work when the
 * state has not changed.
 */
package com.evvania.android.ui.product.details.widget.cta

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.offer.BaseProductPriceInfo
import com.evvania.android.data.offer.PriceInfo
import com.evvania.android.databinding.WidgetStickyAddToBagBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextDecorator

class StickyAddToBagWidget(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {
    private val binding: WidgetStickyAddToBagBinding
    /**
     * Last requested expanded state. It starts true, so a first call asking for the expanded
     * button returns early.
     */
    private var displayExpandedButton: Boolean

    init {
        binding = WidgetStickyAddToBagBinding.inflate(LayoutInflater.from(context), this)
        displayExpandedButton = true
        isClickable = true // Consumes touch events so they don't reach the views behind the widget
    }

    fun displayLoading(loading: Boolean) {
        binding.addToBagButton.setLoading(loading)
        binding.expandableAddToBagButton.setLoading(loading)
    }

    fun configureAddToBagLabel(label: String) {
        binding.addToBagButton.text = label
        binding.expandableAddToBagButton.text = label
    }

    /**
     * Each call sets the listeners again; setOnClickListener replaces the earlier listener on the
     * same view.
     */
    fun configure(info: BaseProductPriceInfo, action: (Action) -> Unit) {
        val offer = info.offer
        configureLabel(binding.offerTextView, info.discountedPriceInfo())
        configureLabel(binding.originalPriceTextView, info.originalPriceInfo())
        configureOfferInfoIcon(binding.offerIconImageView, info.displayOfferIcon())
        configureOfferContentLayout(offer, action)
        configureAddToBagButton(action)
    }

    /**
     * Labels are joined with single spaces and then styled by matching each label's text. For
     * example, labels "$40" and "$30" with strikeThrough on the first give "$40 $30" with only
     * "$40" struck. An empty list hides the view.
     */
    private fun configureLabel(view: TextView, list: List<PriceInfo>) {
        view.visibility = if (list.isNotEmpty()) VISIBLE else GONE

        val builder = TextDecorator.decorate(view, list.joinToString(" ") { it.label })
        for (info in list) {
            // The highlight colour comes from the theme's colorOffer attribute, not a fixed
            // colour.
            if (info.highlight) builder.setTextColor(ColorUtils.themeColor(context, R.attr.colorOffer), info.label)
            if (info.strikeThrough) builder.strikethrough(info.label)
        }

        builder.build()
    }

    private fun configureOfferContentLayout(offer: Price.Offer?, action: (Action) -> Unit) {
        // Without an offer no listener is installed on the offer area.
        offer ?: return
        binding.offerContentLayout.setOnClickListener { action(Action.TapOfferDetails(offer.id)) }
    }

    private fun configureAddToBagButton(action: (Action) -> Unit) {
        // Both buttons emit the same action, so the caller cannot tell which one was tapped.
        binding.addToBagButton.setOnClickListener { action(Action.TapAddToBag) }
        binding.expandableAddToBagButton.setOnClickListener { action(Action.TapAddToBag) }
    }

    fun displayExpandedButton(displayExpandedButton: Boolean) {
        if (this.displayExpandedButton == displayExpandedButton) return
        this.displayExpandedButton = displayExpandedButton

        // Expanded fills the parent; collapsed uses the collapsed_add_to_bag_button dimension in
        // pixels.
        val width = if (displayExpandedButton) ViewGroup.LayoutParams.MATCH_PARENT else context.resources.getDimensionPixelSize(R.dimen.collapsed_add_to_bag_button)
        val params = binding.expandableAddToBagButton.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        // Assigning layoutParams again is what makes the view relayout with the new width.
        binding.expandableAddToBagButton.layoutParams = params

        TransitionManager.beginDelayedTransition(this)
    }

    private fun configureOfferInfoIcon(view: ImageView, visible: Boolean) {
        view.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * What the control and challenger sticky bars implement.
     */
    interface StickyAddToBagWidgetInterface {
        fun displayLoading(displayLoading: Boolean)
        fun configurePrices(prices: List<Price>)
        fun handleAction(action: (Action) -> Unit)
        fun displayExpandedButton(displayExpandedButton: Boolean)
    }

    /**
     * Taps the widget reports to its caller. TapOfferDetails carries the id of the offer passed to
     * configure.
     */
    sealed class Action {
        object TapAddToBag : Action()
        data class TapOfferDetails(val offerId: Int) : Action()
    }
}

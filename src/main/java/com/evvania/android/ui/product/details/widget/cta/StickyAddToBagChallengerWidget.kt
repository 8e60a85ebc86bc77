/*
 * Sticky add-to-bag bar variant that builds its price texts from the price types found anywhere in
 * the list, not from their positions. configurePrices derives a headline price, a struck-through
 * reference price and an offer caption from the first Offer, Vip and Regular present. It switches
 * the price row to horizontal when a caption exists. Two add-to-bag buttons share the loading
 * state and the tap action, and displayExpandedButton animates the expandable one between full
 * width and a collapsed size.
 */
package com.evvania.android.ui.product.details.widget.cta

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Price.Offer
import com.evvania.android.data.catalog.product.Price.Regular
import com.evvania.android.data.catalog.product.Price.Vip
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.databinding.WidgetStickyAddToBagChallengerBinding
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget.Action
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget.StickyAddToBagWidgetInterface
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils

class StickyAddToBagChallengerWidget @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet
) :
  RelativeLayout(context, attributeSet), StickyAddToBagWidgetInterface {

  private val binding: WidgetStickyAddToBagChallengerBinding =
    WidgetStickyAddToBagChallengerBinding.inflate(LayoutInflater.from(context), this)

  private var prices = listOf<Price>()
  /**
   * Starts true, so a first call with true does nothing.
   */
  private var displayExpandedButton = true

  /**
   * A clickable view consumes touch events, so taps on empty parts of the bar do not reach views
   * behind it.
   */
  init {
    isClickable = true
  }

  override fun displayLoading(displayLoading: Boolean) {
    binding.addToBagButton.setLoading(displayLoading)
    binding.expandableAddToBagButton.setLoading(displayLoading)
  }

  override fun configurePrices(prices: List<Price>) {
    // An empty list leaves the previously shown texts in place.
    if (prices.isEmpty()) return

    this.prices = prices

    // Unlike ProductPricesDecorator, this takes the first Offer at any position.
    val offer = prices.filterIsInstance<Offer>().firstOrNull()

    binding.firstPriceTextView.text = firstPriceLabel(prices)
    binding.firstPriceTextView.setTextColor(
      ColorUtils.themeColor(
        context,
        if (displayOfferAmount(offer)) R.attr.colorOffer else android.R.attr.textColorPrimary
      )
    )
    binding.secondPriceTextView.text = TextFormatUtils.getStrikedPrice(secondPriceLabel(prices))
    binding.offerTextView.text = offerLabel(offer)
    binding.offerTextView.isVisible = offerLabel(offer).isNotEmpty()
    binding.pricesContentLayout.orientation =
      if (offerLabel(offer).isNotEmpty()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
  }

  override fun handleAction(action: (Action) -> Unit) {
    binding.addToBagButton.setOnClickListener { action(Action.TapAddToBag) }
    binding.expandableAddToBagButton.setOnClickListener { action(Action.TapAddToBag) }
  }

  override fun displayExpandedButton(displayExpandedButton: Boolean) {
    // Determine if the state is the same, don't do anything if this is the case
    if (this.displayExpandedButton == displayExpandedButton) return

    this.displayExpandedButton = displayExpandedButton

    // Expanding fills the parent. Collapsing uses the fixed collapsed_add_to_bag_button dimension.
    val newWidth =
      if (displayExpandedButton) ViewGroup.LayoutParams.MATCH_PARENT
      else context.resources.getDimensionPixelSize(R.dimen.collapsed_add_to_bag_button)
    val layoutParams =
      (binding.expandableAddToBagButton.layoutParams as LayoutParams).apply { width = newWidth }
    binding.expandableAddToBagButton.layoutParams = layoutParams
    // The new width is applied on the next layout pass, so the transition started here records the
    // old bounds and animates to the new width.
    TransitionManager.beginDelayedTransition(this)
  }

  /**
   * Needs at least one Regular price, because first() throws if there is none. The order of
   * preference is a displayed offer amount, then Vip, then Regular. For example, [Regular, Vip,
   * Offer with displayAmount] gives the offer amount.
   */
  private fun firstPriceLabel(prices: List<Price>): String {
    val offer = prices.filterIsInstance<Offer>().firstOrNull()
    val vip = prices.filterIsInstance<Vip>().firstOrNull()
    val regular = prices.filterIsInstance<Regular>().first()
    val price = when {
      displayOfferAmount(offer) -> offer!!.amount()
      vip != null -> vip.amount
      else -> regular.amount
    }
    return PriceFormatUtils.getPriceWithCurrency(price)
  }

  /**
   * Returns the price the headline undercuts: Vip, or else Regular, under a displayed offer, and
   * Regular under a Vip. It returns an empty string when the headline is already the Regular
   * price.
   */
  private fun secondPriceLabel(prices: List<Price>): String {
    val offer = prices.filterIsInstance<Offer>().firstOrNull()
    val vip = prices.filterIsInstance<Vip>().firstOrNull()
    val regular = prices.filterIsInstance<Regular>().first()
    val price = when {
      displayOfferAmount(offer) -> (vip?.amount ?: regular.amount)
      vip != null -> regular.amount
      else -> return ""
    }
    return PriceFormatUtils.getPriceWithCurrency(price)
  }

  /**
   * An offer without an amount reads as an alternative ("or …"). One whose amount is the headline
   * gets a parenthesised note.
   */
  private fun offerLabel(offer: Offer?): String {
    return when {
      offer == null -> ""
      !offer.displayAmount -> "or ${offer.longTitle}"
      else -> "(${offer.longTitle})"
    }
  }

  /**
   * A missing offer counts as having no amount to display.
   */
  private fun displayOfferAmount(offer: Offer?): Boolean = offer?.displayAmount ?: false
}

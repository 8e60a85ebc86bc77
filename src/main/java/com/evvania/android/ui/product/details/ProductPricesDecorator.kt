/*
 * Turns a product's ordered price list into text for product detail views: a compact label pairing
 * the leading price with a struck-through second one, a promotion widget, and two separate price
 * labels. An offer counts only when it sits at index 0. That rule, held in offer and hasOffer,
 * decides which list positions getFirstPrice and getSecondPrice return and which text appearances
 * are used. Each decorate method sets its own views' text and visibility, so callers may use any
 * subset in any order.
 */
package com.evvania.android.ui.product.details

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Price.Offer
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.ui.product.details.widget.promo.ProductPromotionWidget
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils

class ProductPricesDecorator(private val prices: List<Price>) {

  // The offer is only taken into account when it is the first price of the list
  val offer = prices.map { if (it is Offer) it else null }.firstOrNull()
  private val hasOffer: Boolean = offer != null

  /**
   * Reads at most the first two prices and ignores any third. For [Offer with displayAmount,
   * Regular] the label is the offer amount in the offer colour, a space, then the regular amount
   * struck through. An offer without displayAmount shows its shortTitle instead.
   */
  fun decorateCategoryPriceLabel(textView: TextView) {
    val context = textView.context
    val builder = SpannableStringBuilder()
    for ((index, price) in prices.take(2).withIndex()) {
      if (index == 0) {
        if (price is Offer) {
          val textLabel = if (price.displayAmount) {
            PriceFormatUtils.getPriceWithCurrency(price.amount())
          } else {
            price.shortTitle
          }
          builder.append(TextFormatUtils.getBoldPrice(textLabel, ColorUtils.themeColor(context, R.attr.colorOffer)))
        } else {
          val textLabel = PriceFormatUtils.getPriceWithCurrency(price.amount())
          builder.append(TextFormatUtils.getBoldPrice(textLabel, ColorUtils.themeColor(context, R.attr.colorOnBackground)))
        }
      }
      if (index == 1) {
        builder.append(" ")
        builder.append(TextFormatUtils.getStrikedPrice(PriceFormatUtils.getPriceWithCurrency(price.amount())))
      }
    }
    textView.text = builder
  }

  fun decoratePromotionWidget(promotionWidget: ProductPromotionWidget) {
    // Same first-position rule as the offer property, so an offer later in the list leaves the
    // widget hidden.
    val offer = prices.map { if (it is Offer) it else null }.firstOrNull()
    if (offer == null) {
      promotionWidget.visibility = View.GONE
      return
    }
    promotionWidget.visibility = View.VISIBLE
    // With an amount, the amount is the headline and the long title sits below it. Otherwise the
    // long title is the headline and the extra line is hidden.
    if (offer.displayAmount) {
      promotionWidget.offerTextView.text = PriceFormatUtils.getPriceWithCurrency(offer.amount)
      promotionWidget.additionalInfoTextView.text = offer.longTitle
      promotionWidget.additionalInfoTextView.visibility = View.VISIBLE
    } else {
      promotionWidget.offerTextView.text = offer.longTitle
      promotionWidget.additionalInfoTextView.visibility = View.GONE
    }
    promotionWidget.icon.visibility = View.VISIBLE
  }

  fun decorateFirstPriceLabel(firstPriceTextView: TextView) {
    val firstPrice = getFirstPrice()
    if (firstPrice == null) {
      firstPriceTextView.visibility = View.GONE
      return
    }
    val textAppearance = if (offer != null) R.style.TextAppearance_Caption else R.style.TextAppearance_Body_Bold
    firstPriceTextView.setTextAppearance(textAppearance)
    firstPriceTextView.text = TextFormatUtils.getFormattedPriceForPDP(firstPrice, hasOffer)
    firstPriceTextView.visibility = View.VISIBLE
  }

  fun decorateSecondPriceLabel(secondPriceTextView: TextView) {
    val secondPrice = getSecondPrice()
    if (secondPrice == null) {
      secondPriceTextView.visibility = View.GONE
      return
    }
    val textAppearance = if (offer != null) R.style.TextAppearance_Caption else R.style.TextAppearance_Body
    secondPriceTextView.setTextAppearance(textAppearance)
    val context = secondPriceTextView.context
    secondPriceTextView.setTextColor(ColorUtils.themeColor(context, android.R.attr.textColorSecondary))
    // Passes true whatever hasOffer is, unlike the first label, which passes hasOffer.
    secondPriceTextView.text = TextFormatUtils.getFormattedPriceForPDP(secondPrice, true)
    secondPriceTextView.visibility = View.VISIBLE
  }

  /**
   * With an offer at index 0, index 1 is shown, so [Offer, Regular] gives Regular. Without one, a
   * three-price list skips index 0, so [A, B, C] gives B. A lone offer reaches the else branch and
   * returns itself.
   */
  private fun getFirstPrice(): Price? = when {
    prices.isEmpty() -> null
    hasOffer && prices.size > 1 -> prices[1]
    !hasOffer && prices.size == 3 -> prices[1]
    else -> prices[0]
  }

  /**
   * Only three-price lists, or two-price lists without an offer, get a second label: [A, B, C]
   * gives C and [A, B] gives B, while [Offer, Regular] gives null and hides the view.
   */
  private fun getSecondPrice(): Price? = when {
    prices.isEmpty() -> null
    prices.size == 3 -> prices[2]
    prices.size == 2 && !hasOffer -> prices[1]
    else -> null
  }

  companion object
}

/*
 * Sticky add-to-bag bar variant that hands all price formatting to ProductPricesDecorator and
 * switches from a loading placeholder to the price content. The content appears only after
 * configurePrices runs with a non-empty list. handleAction wires the add-to-bag button and the
 * promotion tap, which reads the prices stored by the latest configuration.
 */
package com.evvania.android.ui.product.details.widget.cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Price.Offer
import com.evvania.android.databinding.WidgetStickyAddToBagControlBinding
import com.evvania.android.ui.product.details.ProductPricesDecorator
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget.Action
import com.evvania.android.ui.product.details.widget.cta.StickyAddToBagWidget.StickyAddToBagWidgetInterface

class StickyAddToBagControlWidget @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet
) :
  RelativeLayout(context, attributeSet), StickyAddToBagWidgetInterface {

  private val binding: WidgetStickyAddToBagControlBinding =
    WidgetStickyAddToBagControlBinding.inflate(LayoutInflater.from(context), this)

  private var prices = listOf<Price>()

  init {
    isClickable = true
  }

  override fun displayLoading(displayLoading: Boolean) {
    binding.addToBagButton.setLoading(displayLoading)
  }

  override fun configurePrices(prices: List<Price>) {
    // An empty list keeps the loading placeholder visible.
    if (prices.isEmpty()) return

    this.prices = prices
    val pricesDecorator = ProductPricesDecorator(prices)

    pricesDecorator.decoratePromotionWidget(binding.promotionWidget)
    pricesDecorator.decorateFirstPriceLabel(binding.firstPriceTextView)
    pricesDecorator.decorateSecondPriceLabel(binding.secondPriceTextView)

    // Follows the decorator's rule that only an offer at index 0 counts. With such an offer, the
    // row turns horizontal with spacing dividers between its items.
    binding.pricesContentLayout.orientation = if (pricesDecorator.offer == null) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    binding.pricesContentLayout.dividerDrawable = if (pricesDecorator.offer == null) null
    else ContextCompat.getDrawable(
      binding.pricesContentLayout.context,
      R.drawable.spacing_divider
    )

    binding.offerAndPricesContentLayout.visibility = View.VISIBLE
    binding.loadingContentLayout.visibility = View.GONE
  }

  override fun handleAction(action: (Action) -> Unit) {
    binding.addToBagButton.setOnClickListener { action(Action.TapAddToBag) }
    binding.promotionWidget.setOnClickListener {
      // Searches the stored list for an Offer at any position, while the promotion widget only
      // shows when the first price is an Offer.
      val offer = prices.filterIsInstance<Offer>().firstOrNull()
      if (offer == null) {
        return@setOnClickListener
      }
      action(Action.TapOfferDetails(offer.id))
    }
  }

  override fun displayExpandedButton(displayExpandedButton: Boolean) {
  }
}

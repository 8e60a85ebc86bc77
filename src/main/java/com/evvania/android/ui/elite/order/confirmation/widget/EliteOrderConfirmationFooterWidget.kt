/*
 * Renders a list row holding three fixed FAQ question and answer pairs read from string resources,
 * an optional title, and a button whose taps go to the listener passed in. Everything is set again
 * on each bind, so a recycled view shows this item's state.
 */
package com.evvania.android.ui.elite.order.confirmation.widget

import android.view.View
import androidx.core.view.isVisible

import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOrderConfirmationFooterBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteOrderConfirmationFooterWidget(
  private val displayFAQLabel: Boolean,
  private val listener: Listener
) : BindableItem<WidgetEliteOrderConfirmationFooterBinding>() {

  interface Listener {
    fun onFAQButtonTapped()
  }

  override fun bind(viewBinding: WidgetEliteOrderConfirmationFooterBinding, position: Int) {
    with(viewBinding) {
      val res = contentLayout.resources
      // Only the title depends on the flag; the FAQ pairs and the button show either way.
      titleTextView.isVisible = displayFAQLabel
      faqQuestion1.text = res.getString(R.string.elite_order_confirmation_faq_question1)
      faqAnswer1.text = res.getString(R.string.elite_order_confirmation_faq_answer1)
      faqQuestion2.text = res.getString(R.string.elite_order_confirmation_faq_question2)
      faqAnswer2.text = res.getString(R.string.elite_order_confirmation_faq_answer2)
      faqQuestion3.text = res.getString(R.string.elite_order_confirmation_faq_question3)
      faqAnswer3.text = res.getString(R.string.elite_order_confirmation_faq_answer3)
      // Setting the click listener on every bind replaces any listener left by an earlier item on
      // a recycled view.
      viewAllFaqsButton.setOnClickListener { listener.onFAQButtonTapped() }
    }
  }

  override fun initializeViewBinding(view: View) = WidgetEliteOrderConfirmationFooterBinding.bind(view)

  override fun getLayout() = R.layout.widget_elite_order_confirmation_footer
}

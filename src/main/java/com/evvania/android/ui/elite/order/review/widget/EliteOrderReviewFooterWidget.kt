/*
 * Shows the order totals summary as a list row for the Groupie adapter: it holds an
 * OrderTotalsSummaryUIState and passes it to the embedded summary widget each time the row is
 * bound.
 */
package com.evvania.android.ui.elite.order.review.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOrderReviewFooterBinding
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState
import com.xwray.groupie.viewbinding.BindableItem

class EliteOrderReviewFooterWidget(
  private val orderReviewSummaryUIState: OrderTotalsSummaryUIState
) : BindableItem<WidgetEliteOrderReviewFooterBinding>() {
  override fun getLayout() = R.layout.widget_elite_order_review_footer

  /**
   * The id comes from the class name's hash, so every instance gets the same id and the list
   * treats any two footers as the same item.
   */
  override fun getId(): Long = EliteOrderReviewFooterWidget::class.java.simpleName.hashCode().toLong()

  override fun bind(viewBinding: WidgetEliteOrderReviewFooterBinding, position: Int) {
    viewBinding.orderTotalsSummaryWidget.configure(orderReviewSummaryUIState)
  }

  override fun initializeViewBinding(view: View): WidgetEliteOrderReviewFooterBinding =
    WidgetEliteOrderReviewFooterBinding.bind(view)
}

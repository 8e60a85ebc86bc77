/*
 * Shows the review header as a list row for the Groupie adapter: it holds an
 * EliteOrderReviewHeader and reads its title and subtitle into the two text views each time the
 * row is bound.
 */
package com.evvania.android.ui.elite.order.review.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.elite.order.EliteOrderReviewHeader
import com.evvania.android.databinding.WidgetEliteOrderReviewHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteOrderReviewHeaderWidget(private val header: EliteOrderReviewHeader) : BindableItem<WidgetEliteOrderReviewHeaderBinding>() {
  override fun getLayout(): Int = R.layout.widget_elite_order_review_header

  /**
   * Every instance gets the same id from the class name's hash, so only one header row can be told
   * apart in an adapter.
   */
  override fun getId(): Long = EliteOrderReviewHeaderWidget::class.java.simpleName.hashCode().toLong()

  override fun bind(viewBinding: WidgetEliteOrderReviewHeaderBinding, position: Int) {
    viewBinding.titleTextView.setText(header.title())
    viewBinding.subtitleTextView.setText(header.subtitle())
  }

  override fun initializeViewBinding(view: View): WidgetEliteOrderReviewHeaderBinding =
    WidgetEliteOrderReviewHeaderBinding.bind(view)
}

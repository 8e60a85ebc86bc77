/*
 * Shows a title and, when one is given, a subtitle in a single list row.
 */
package com.evvania.android.ui.elite.order.confirmation.widget

import android.view.View
import androidx.core.view.isVisible

import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOrderConfirmationHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteOrderConfirmationHeaderWidget(
  private val title: String,
  private val subtitle: String
) : BindableItem<WidgetEliteOrderConfirmationHeaderBinding>() {

  override fun bind(viewBinding: WidgetEliteOrderConfirmationHeaderBinding, position: Int) {
    viewBinding.titleTextView.text = title

    viewBinding.subtitleTextView.apply {
      // An empty subtitle hides its view so it takes no space; the text is still assigned.
      isVisible = subtitle.isNotEmpty()
      text = subtitle
    }
  }

  /**
   * Every instance returns the same id, the hash of the class name, so when the adapter diffs a
   * new list it matches a new header to the previous one.
   */
  override fun getId(): Long {
    val className = EliteOrderConfirmationHeaderWidget::class.java.simpleName
    return className.hashCode().toLong()
  }

  override fun initializeViewBinding(view: View) = WidgetEliteOrderConfirmationHeaderBinding.bind(view)

  override fun getLayout() = R.layout.widget_elite_order_confirmation_header
}

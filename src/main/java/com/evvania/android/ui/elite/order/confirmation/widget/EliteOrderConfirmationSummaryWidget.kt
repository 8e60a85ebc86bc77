/*
 * Shows the box items as a horizontal row of thumbnails with overlay text, plus an optional
 * confirmation button and an optional return-date label rendered from HTML. The nested adapter
 * lives as long as this item, and each bind hands it to the row and refills it from the items.
 */
package com.evvania.android.ui.elite.order.confirmation.widget

import android.view.View
import androidx.core.view.isVisible

import androidx.core.text.HtmlCompat

import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOrderConfirmationSummaryBinding
import com.evvania.android.ui.elite.box.data.EliteBoxItem
import com.evvania.android.widget.base.thumbnail.ThumbnailOverlayItemWidget
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class EliteOrderConfirmationSummaryWidget(
  private val items: List<EliteBoxItem>,
  private val returnDateLabel: String = "",
  private val displayReturnDateLabel: Boolean = false,
  private val displayConfirmationButton: Boolean = false,
  private val listener: Listener? = null
) : BindableItem<WidgetEliteOrderConfirmationSummaryBinding>() {

  fun interface Listener {
    fun onConfirmationButtonTapped()
  }

  /**
   * Created once per item, so rebinding reuses it and update diffs against the thumbnails it
   * already holds.
   */
  private val groupAdapter = GroupAdapter<GroupieViewHolder>()

  override fun bind(viewBinding: WidgetEliteOrderConfirmationSummaryBinding, position: Int) {
    val itemWidth =
      viewBinding.recyclerView.context.resources.getDimensionPixelSize(R.dimen.elite_box_item_width)
    viewBinding.recyclerView.setupHorizontal(groupAdapter, itemWidth, true)
    groupAdapter.update(items.map { item -> ThumbnailOverlayItemWidget(item.imageUrl, item.overlayText) })

    viewBinding.confirmationButton.apply {
      isVisible = displayConfirmationButton
      // With no listener the button does nothing when tapped, even if it is shown.
      setOnClickListener { listener?.onConfirmationButtonTapped() }
    }
    viewBinding.returnDateTextView.apply {
      isVisible = displayReturnDateLabel
      // Legacy mode parses the label as HTML, so markup such as bold tags renders as styling; the
      // default empty label yields empty text.
      text = HtmlCompat.fromHtml(returnDateLabel, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
  }

  override fun initializeViewBinding(view: View)= WidgetEliteOrderConfirmationSummaryBinding.bind(view)

  override fun getLayout() = R.layout.widget_elite_order_confirmation_summary
}

/*
 * Binds one reviewed order item into a list row with a thumbnail, its details, a keep/return
 * choice and a collapsible feedback section holding one drop-down per entry of the shared
 * questions list. Status and feedback choices go out through EliteOrderReviewItemListener, while
 * the feedback section is opened or closed locally by simulated clicks on its layout.
 */
package com.evvania.android.ui.elite.order.review.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.elite.order.EliteOrderReviewItem
import com.evvania.android.data.elite.order.EliteOrderReviewItemStatus
import com.evvania.android.databinding.WidgetEliteOrderReviewItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class EliteOrderReviewItemWidget(
  private val item: EliteOrderReviewItem,
  private val listener: EliteOrderReviewItemListener
) : BindableItem<WidgetEliteOrderReviewItemBinding>() {
  override fun getLayout(): Int = R.layout.widget_elite_order_review_item

  /**
   * The order item id is used as the stable id, so each row keeps its identity across list
   * updates.
   */
  override fun getId(): Long = item.orderItemId.toLong()

  override fun bind(viewBinding: WidgetEliteOrderReviewItemBinding, position: Int) {
    val context = viewBinding.imageView.context

    Glide
      .with(context)
      .load(item.thumbnailUrl)
      .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
      .fitCenter()
      .into(viewBinding.imageView)

    viewBinding.nameTextView.setText(item.name)
    viewBinding.priceTextView.setText(item.priceWithCurrency)
    viewBinding.sizeTextView.setText(item.size)
    viewBinding.requestFeedbackTextView.isVisible = item.status == EliteOrderReviewItemStatus.REQUIRED_ACTION
    // Only a returned item starts with feedback shown. Every other status collapses it, which also
    // closes a reused view that was left expanded.
    if (item.status == EliteOrderReviewItemStatus.RETURNED) expandFeedbackSection(viewBinding) else collapseFeedbackSection(viewBinding)

    viewBinding.keepRadioButton.let {
      it.setTitle(context.getString(R.string.elite_order_review_keep))
      it.isChecked = item.status == EliteOrderReviewItemStatus.KEPT
      // The click reports KEPT to the listener and hides the feedback section at once, without
      // waiting for a rebind.
      it.setOnClickListener {
        listener.updateItemStatus(EliteOrderReviewItemStatus.KEPT)
        collapseFeedbackSection(viewBinding)
      }
    }

    viewBinding.returnRadioButton.let {
      it.setTitle(context.getString(R.string.elite_order_review_return))
      it.isChecked = item.status == EliteOrderReviewItemStatus.RETURNED

      it.setOnClickListener {
        listener.updateItemStatus(EliteOrderReviewItemStatus.RETURNED)
        expandFeedbackSection(viewBinding)
      }
    }

    // One drop-down per question, in the same order as the questions
    val dropDowns = listOf(
      viewBinding.fitDropDownWidget,
      viewBinding.colorDropDownWidget,
      viewBinding.shapeDropDownWidget,
      viewBinding.priceDropDownWidget,
      viewBinding.similarItemsDownWidget
    )

    // The drop-down is picked by the question's position, so more than five questions would throw
    // IndexOutOfBoundsException here.
    questions.forEachIndexed { index, question ->
      dropDowns[index].let {
        it.hint = question.title
        // Shows the title of the saved answer for this question's code. It shows an empty string
        // when nothing is saved or the saved code matches no answer.
        it.text = question.answer(item.feedback[question.code])
        it.setAdapter(ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, question.answers.map { it.title }))
        // The adapter list is built from answers in the same order, so pos maps straight back to
        // the chosen answer's code.
        it.setOnItemClickListener { _, _, pos, _ ->
          listener.updateItemFeedback(question.code, question.answers[pos].code)
        }
      }
    }
  }

  override fun initializeViewBinding(view: View): WidgetEliteOrderReviewItemBinding =
    WidgetEliteOrderReviewItemBinding.bind(view)

  /**
   * Both helpers check isExpanded before clicking, so the toggle fires only when the state must
   * change. A click without the check would invert an already correct state.
   */
  private fun collapseFeedbackSection(binding: WidgetEliteOrderReviewItemBinding) {
    if (binding.feedbackContentLayout.isExpanded) {
      binding.feedbackContentLayout.performClick()
    }
  }

  private fun expandFeedbackSection(binding: WidgetEliteOrderReviewItemBinding) {
    if (binding.feedbackContentLayout.isExpanded.not()) {
      binding.feedbackContentLayout.performClick()
    }
  }

  interface EliteOrderReviewItemListener {
    fun updateItemFeedback(questionCode: String, answerCode: String)
    fun updateItemStatus(status: EliteOrderReviewItemStatus)
  }
}

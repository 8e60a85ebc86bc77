/*
 * A full-width feedback row with no data of its own; bind only wires the feedback button to the
 * action. Its id comes from the class name, so a rebuilt row with a new action counts as the same
 * item.
 */
package com.evvania.android.ui.foryou.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetForYouFeedbackBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Static feedback prompt; the button tap goes to the action.
 */
class ForYouFeedbackWidget(
    private val action: () -> Unit
) : BindableItem<WidgetForYouFeedbackBinding>() {

    override fun getId() = ForYouFeedbackWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_for_you_feedback

    override fun initializeViewBinding(view: View) = WidgetForYouFeedbackBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun bind(viewBinding: WidgetForYouFeedbackBinding, position: Int) {
        viewBinding.feedbackButton.setOnClickListener { action() }
    }
}

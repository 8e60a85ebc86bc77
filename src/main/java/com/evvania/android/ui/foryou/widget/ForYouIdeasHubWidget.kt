package com.evvania.android.ui.foryou.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetForYouIdeasHubBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The ideas hub prompt as a home feed row; its submit button goes to the action.
 */
class ForYouIdeasHubWidget(
    private val action: () -> Unit
) : BindableItem<WidgetForYouIdeasHubBinding>() {

    override fun getId() = ForYouIdeasHubWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_for_you_ideas_hub

    override fun initializeViewBinding(view: View) = WidgetForYouIdeasHubBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun bind(viewBinding: WidgetForYouIdeasHubBinding, position: Int) {
        viewBinding.ideasHubWidget.configure(action)
    }
}

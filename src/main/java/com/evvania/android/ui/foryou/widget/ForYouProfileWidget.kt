/*
 * Fills the full-width sizes prompt from a ProfileUiState and sends its two button taps to the
 * Listener. Its id is constant, so a new state rebinds the same row.
 */
package com.evvania.android.ui.foryou.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetForYouProfileBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Asks the customer to confirm or edit her sizes. Texts and visibility come from the state.
 */
class ForYouProfileWidget(
    private val uiState: ProfileUiState,
    private val listener: Listener
) : BindableItem<WidgetForYouProfileBinding>() {

    override fun getId() = ForYouProfileWidget::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_for_you_profile

    override fun initializeViewBinding(view: View) = WidgetForYouProfileBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun bind(viewBinding: WidgetForYouProfileBinding, position: Int) = viewBinding.run {
        titleTextView.text = uiState.title
        subtitleTextView.text = uiState.subtitle

        // The size labels are filled even while their container is hidden.
        sizesContainer.isVisible = uiState.displaySizesContainer
        braSizeLabel.text = uiState.braSize
        dressSizeLabel.text = uiState.dressSize

        // The confirm button gets its listener even while hidden, so it can fire only once a later
        // state shows it.
        confirmSizesButton.isVisible = uiState.displayConfirmSizesButton
        confirmSizesButton.setOnClickListener { listener.tapConfirmSizes() }

        // Only the edit button's label comes from the state; its visibility is not set here.
        editSizesButton.text = uiState.editSizesLabel
        editSizesButton.setOnClickListener { listener.tapEditSizes() }
    }

    interface Listener {
        fun tapConfirmSizes()
        fun tapEditSizes()
    }
}

/*
 * Groupie list item that binds the showroom header state onto its layout. It fills the title and
 * hands each sub-widget its own slice of the state. Taps from the size editor, notification opt-in
 * and skip-month button all go to one caller-supplied Listener. The skip-month widget receives the
 * listener itself.
 */
package com.evvania.android.ui.catalog.showroom.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetShowroomHeaderBinding
import com.evvania.android.ui.catalog.showroom.ShowroomViewModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Widget displays the header for Showroom list, it includes the Showroom title, the notification opt-in widget,
 * the size guide widget and the skip the month widget.
 */
class ShowroomHeaderWidget(
    private val uiState: ShowroomViewModel.HeaderUiState,
    private val listener: Listener
) : BindableItem<WidgetShowroomHeaderBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetShowroomHeaderBinding, position: Int) = with(viewBinding) {
        titleTextView.text = uiState.title

        sizeGuideEditorWidget.setOnClickListener { listener.tapSizeEditor() }
        sizeGuideEditorWidget.configure(uiState.sizeInfoUiState)

        skipMonthInfoWidget.configure(uiState.skipMonthInfoUiState, listener)

        notificationOptinWidget.configure(uiState.notificationOptinUIState) {
            listener.tapNotificationOptin()
        }
    }

    /**
     * The id comes from the class name only, so every header instance shares one id and diffing
     * treats a replacement header as the same item.
     */
    override fun getId() = this::class.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_showroom_header

    /**
     * Always 12 spans, whatever spanCount is passed.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 12

    override fun initializeViewBinding(view: View) = WidgetShowroomHeaderBinding.bind(view)

    interface Listener {
        fun tapSizeEditor()
        fun tapNotificationOptin()
        fun tapSkipTheMonth()
    }
}

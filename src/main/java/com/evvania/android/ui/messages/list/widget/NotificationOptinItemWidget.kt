/*
 * Wraps a NotificationOptinWidget as a Groupie BindableItem so the opt-in row can sit in a list.
 * Binding hands the stored NotificationOptinUIState and action to the widget found in the item
 * layout.
 */
package com.evvania.android.ui.messages.list.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetNotificationOptinItemBinding
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.xwray.groupie.viewbinding.BindableItem

class NotificationOptinItemWidget constructor(
    private val uiState: NotificationOptinUIState,
    val action: () -> Unit,
) : BindableItem<WidgetNotificationOptinItemBinding>() {

    init {
        // Stores an "inset_type" entry in the item's extras map, which code holding the item can
        // look up by key.
        extras["inset_type"] = "inset"
    }

    override fun getLayout() = R.layout.widget_notification_optin_item

    override fun bind(viewBinding: WidgetNotificationOptinItemBinding, position: Int) {
        // Every bind passes a fresh lambda, so the widget always calls the action held by this
        // item.
        viewBinding.notificationOptinWidget.configure(uiState) { action() }
    }

    override fun initializeViewBinding(view: View): WidgetNotificationOptinItemBinding {
        return WidgetNotificationOptinItemBinding.bind(view)
    }
}

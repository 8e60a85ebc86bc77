/*
 * A Groupie list item that shows a notification opt-in widget across a full grid row and forwards
 * the widget's callback to the supplied action.
 */
package com.evvania.android.ui.catalog.categories.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCategoryDoublePointsNotificationBinding
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.xwray.groupie.viewbinding.BindableItem

class CategoryDoublePointsNotificationWidget(
    private val uiState: NotificationOptinUIState,
    private val action: () -> Unit
) : BindableItem<WidgetCategoryDoublePointsNotificationBinding>() {

    override fun bind(viewBinding: WidgetCategoryDoublePointsNotificationBinding, position: Int) {
        // The same uiState is applied on every bind, so showing a different state needs a new
        // item.
        viewBinding.notificationOptinWidget.configure(uiState) {
            action()
        }
    }

    override fun initializeViewBinding(view: View) =
        WidgetCategoryDoublePointsNotificationBinding.bind(view)

    /**
     * The id comes from the class name, so every instance shares one id, and Groupie treats them
     * as the same item when diffing.
     */
    override fun getId(): Long =
        this::class.java.simpleName.hashCode().toLong()

    override fun getLayout(): Int =
        R.layout.widget_category_double_points_notification

    // Takes the full row
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount
}

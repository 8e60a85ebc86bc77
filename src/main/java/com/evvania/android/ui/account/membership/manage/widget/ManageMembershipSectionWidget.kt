/*
 * Binds one MembershipSection into a card with a title, an optional subtitle, a button and a
 * notification opt-in widget. Button taps and opt-in taps go to the listener through separate
 * callbacks. The item id comes from the section type.
 */
package com.evvania.android.ui.account.membership.manage.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetManageMembershipItemBinding
import com.evvania.android.ui.account.membership.manage.data.MembershipSection
import com.evvania.android.ui.notification.NotificationOptinPlacement
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.xwray.groupie.viewbinding.BindableItem

class ManageMembershipSectionWidget(
    private val item: MembershipSection,
    val listener: ManageMembershipSectionItemListener
) : BindableItem<WidgetManageMembershipItemBinding>() {

    interface ManageMembershipSectionItemListener {
        fun onSectionTap(section: MembershipSection)
        fun onNotificationOptinTap()
    }

    /**
     * The id is the type's hash, so two sections of the same type share an id.
     */
    override fun getId(): Long {
        return item.type.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetManageMembershipItemBinding {
        return WidgetManageMembershipItemBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetManageMembershipItemBinding, position: Int) {
        viewBinding.titleTextView.text = item.title
        viewBinding.subtitleTextView.text = item.subtitle
        // Hidden for a null or empty subtitle, such as the title-only sections built by the
        // factories.
        viewBinding.subtitleTextView.isVisible = !item.subtitle.isNullOrEmpty()
        viewBinding.button.text = item.buttonLabel
        viewBinding.button.setOnClickListener {
            listener.onSectionTap(item)
        }
        // Placement is always VIPDashboard, whatever the section type. The section's
        // displayNotificationOptin flag is passed through with the tap callback.
        viewBinding.notificationOptinWidget.configure(
            NotificationOptinUIState(item.displayNotificationOptin, NotificationOptinPlacement.VIPDashboard)
        ) {
            listener.onNotificationOptinTap()
        }
    }

    override fun getLayout(): Int {
        return R.layout.widget_manage_membership_item
    }
}

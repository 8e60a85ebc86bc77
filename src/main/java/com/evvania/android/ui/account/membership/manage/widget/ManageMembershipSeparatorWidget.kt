/*
 * Draws a fixed divider from its layout and has no data to bind, so bind does nothing. Its id
 * comes from the class name, so every separator instance reports the same id.
 */
package com.evvania.android.ui.account.membership.manage.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetManageMembershipSeparatorBinding
import com.xwray.groupie.viewbinding.BindableItem

class ManageMembershipSeparatorWidget : BindableItem<WidgetManageMembershipSeparatorBinding>() {

    override fun getId(): Long {
        return javaClass.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetManageMembershipSeparatorBinding {
        return WidgetManageMembershipSeparatorBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetManageMembershipSeparatorBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.widget_manage_membership_separator
}

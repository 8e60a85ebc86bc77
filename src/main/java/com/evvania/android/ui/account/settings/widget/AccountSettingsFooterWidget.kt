/*
 * Shows the app version line and a sign-out button in a list item, and sends sign-out taps to the
 * supplied listener.
 */
package com.evvania.android.ui.account.settings.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountSettingsFooterBinding
import com.xwray.groupie.viewbinding.BindableItem

class AccountSettingsFooterWidget(
    private val displayLoading: Boolean,
    private val listener: AccountSettingFooterListener) : BindableItem<WidgetAccountSettingsFooterBinding>() {

    override fun getId(): Long = javaClass.hashCode().toLong()
    override fun getLayout() = R.layout.widget_account_settings_footer

    override fun initializeViewBinding(view: View): WidgetAccountSettingsFooterBinding =
        WidgetAccountSettingsFooterBinding.bind(view)

    override fun bind(viewBinding: WidgetAccountSettingsFooterBinding, position: Int) {
        viewBinding.apply {
            // The app_version string resource is filled with two format arguments, a text value
            // and a number.
            appVersionTextView.text = appVersionTextView.context.getString(
                R.string.app_version, "7.8.0", 700)
            // Each bind replaces any earlier click listener, so a recycled row calls only the
            // current listener.
            signOutButton.setOnClickListener {  listener.onTapSignOut() }
        }
    }

    interface AccountSettingFooterListener {
        fun onTapSignOut()
    }
}

/*
 * Shows the address section in a vertical layout: configure applies the section's visibility and
 * address resource to the embedded address widget and routes its taps to the dashboard listener.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetEliteDashboardAddressBinding
import com.evvania.android.ui.account.address.widget.AccountAddressWidget
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget.EliteDashboardWidgetListener

class EliteDashboardAddressWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    var listener: EliteDashboardWidgetListener? = null
    /**
     * The two-argument inflate attaches the layout's views straight into this LinearLayout.
     */
    private val binding = WidgetEliteDashboardAddressBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
    }

    fun configure(
        addressSection: EliteDashboardAddressSection
    ) {
        visibility = if (addressSection.display()) VISIBLE else GONE

        binding.accountAddressWidget.setResource(addressSection.address())

        // listener is read at tap time, so it may be set before or after configure.
        binding.accountAddressWidget.setListener(object : AccountAddressWidget.AccountAddressWidgetListener {
            override fun onTap() {
                listener?.onTapUpdateAddress()
            }
        })
    }
}

/*
 * Customer-care block for the unsubscription flow: a vertical LinearLayout that inflates its own
 * layout into itself and shows the messenger button only when
 * PackageManagerUtils.isFBMessengerInstalled returns true.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetUnsubscriptionCustomerCareBinding
import com.evvania.android.util.PackageManagerUtils

class UnsubscriptionCustomerCareWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: WidgetUnsubscriptionCustomerCareBinding =
        WidgetUnsubscriptionCustomerCareBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        // Checked once at construction; GONE rather than INVISIBLE so a hidden button takes no
        // space.
        binding.messengerButton.visibility =
            if (PackageManagerUtils.isFBMessengerInstalled(context)) View.VISIBLE
            else View.GONE
    }
}

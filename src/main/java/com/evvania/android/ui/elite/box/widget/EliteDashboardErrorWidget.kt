/*
 * Shows the dashboard error section: configure copies the section's visibility, title, icon and
 * button label, and maps the button tap to a listener action by error type.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetEliteDashboardErrorBinding
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget.EliteDashboardWidgetListener

class EliteDashboardErrorWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Set by the host; a null listener makes the button a no-op.
     */
    var listener: EliteDashboardWidgetListener? = null
    private val binding = WidgetEliteDashboardErrorBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
    }

    fun configure(errorSection: EliteDashboardErrorSection) {
        visibility = if (errorSection.display()) VISIBLE else GONE
        binding.titleTextView.text = errorSection.title()
        binding.iconImageView.setImageResource(errorSection.icon())
        // An empty CTA label hides the button.
        binding.errorButton.visibility = if (errorSection.ctaLabel().length > 0) VISIBLE else GONE
        binding.errorButton.text = errorSection.ctaLabel()
        binding.errorButton.setOnClickListener {
            // The type is read at tap time; charge_error opens payment update and any other type
            // goes to support.
            when (errorSection.errorType()) {
                "charge_error" -> listener?.onTapUpdatePayment()
                else -> listener?.onTapContactSupport()
            }
        }
    }
}

/*
 * A vertical LinearLayout that inflates the header layout into itself and fills its title,
 * subtitle and extra-info row from an EliteDashboardHeaderSection in configure.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteDashboardHeaderBinding
import com.evvania.android.widget.textview.withLeadingIcon

class EliteDashboardHeaderWidget(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding = WidgetEliteDashboardHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(headerSection: EliteDashboardHeaderSection) {
        binding.titleTextView.text = headerSection.title()
        binding.subtitleTextView.text = headerSection.subtitle()
        binding.extraInfoTextView.withLeadingIcon(R.drawable.ic_info, R.dimen.icon_sm)
        binding.extraInfoTextView.text = headerSection.extraInfo()
        // The extra-info row is hidden whenever extraInfo is empty, as it is for an indefinitely
        // paused membership or a skip older than three days; extraInfo is computed again here for
        // the check.
        binding.extraInfoContent.isVisible = headerSection.extraInfo().isNotEmpty()
    }
}

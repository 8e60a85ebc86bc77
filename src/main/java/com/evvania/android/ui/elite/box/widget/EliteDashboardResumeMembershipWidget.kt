/*
 * A vertical LinearLayout offering a resume-membership button under a header image, shown only
 * when the section's display() is true. Button taps go to the listener field, which the host sets;
 * while it is null, taps do nothing.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evvania.android.databinding.WidgetEliteDashboardResumeMembershipBinding
import com.bumptech.glide.Glide

class EliteDashboardResumeMembershipWidget(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding = WidgetEliteDashboardResumeMembershipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read when the button is tapped rather than when configure runs, so it may be assigned before
     * or after configure.
     */
    var listener: EliteDashboardWidget.EliteDashboardWidgetListener? = null

    init {
        orientation = VERTICAL
    }

    fun configure(resumeMembershipSection: EliteDashboardResumeMembershipSection) {
        if (resumeMembershipSection.display()) {
            isVisible = true
            Glide.with(context)
                .load("https://email.storefront.example/mobile-apps/media/elite/elite_box_top.png")
                .centerCrop()
                .into(binding.boxImageView)

            // The click handler is attached only in the visible branch; a widget that was
            // configured as gone has none.
            binding.resumeMembershipButton.setOnClickListener {
                listener?.onTapResumeMembership()
            }
        } else {
            isGone = true
        }
    }
}

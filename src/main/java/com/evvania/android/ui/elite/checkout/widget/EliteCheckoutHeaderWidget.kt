/*
 * RelativeLayout for the checkout header. On construction it inflates its layout, loads a remote
 * box image into an image view with Glide, and adds a done icon before each perk text and an info
 * icon after the learn-more text. After construction, callers supply a delivery estimate resource
 * and a learn-more tap listener.
 */
package com.evvania.android.ui.elite.checkout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.databinding.WidgetEliteCheckoutHeaderBinding
import com.evvania.android.widget.textview.withLeadingIcon
import com.evvania.android.widget.textview.withTrailingIcon
import com.bumptech.glide.Glide

class EliteCheckoutHeaderWidget(
    context: Context?,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private var binding: WidgetEliteCheckoutHeaderBinding

    init {
        binding = WidgetEliteCheckoutHeaderBinding.inflate(LayoutInflater.from(context), this)
        // The image is center-cropped into the view, so the view's size decides which part of the
        // image is shown.
        Glide.with(context)
            .load("https://media.example/mobile-apps/media/elite/elite_box_top.png")
            .centerCrop()
            .into(binding.boxImageView)

        binding.perk1TextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.perk2TextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.perk3TextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.learnMoreTextView.withTrailingIcon(R.drawable.ic_info, R.dimen.icon_sm)
    }

    fun setResource(resource: DataResource<String>) {
        // Only a SUCCESS resource updates the estimate text; any other status leaves whatever text
        // was already shown.
        if (resource.status == DataResource.Status.SUCCESS) {
            binding.estimatedDeliveryTextView.text = resource.data
        }
    }

    fun setListener(listener: EliteCheckoutHeaderWidgetListener) {
        // Each call replaces the earlier click listener, so only the most recent listener receives
        // taps.
        binding.learnMoreTextView.setOnClickListener {
            listener.onTapLearnMore()
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface EliteCheckoutHeaderWidgetListener {
        fun onTapLearnMore()
    }
}

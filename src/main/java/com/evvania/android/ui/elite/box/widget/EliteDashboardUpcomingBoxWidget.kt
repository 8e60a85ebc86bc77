/*
 * Shows the upcoming-box card by applying an EliteDashboardUpcomingBoxSection to its views. It
 * loads the box image with Glide and hands the delivery-status area to a nested
 * EliteDashboardUpcomingBoxDeliveryInfoWidget. The listener is set from outside and copied to the
 * nested widget on each configure.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetEliteDashboardUpcomingBoxBinding
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget.EliteDashboardWidgetListener
import com.bumptech.glide.Glide

class EliteDashboardUpcomingBoxWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var listener: EliteDashboardWidgetListener? = null

    private val binding = WidgetEliteDashboardUpcomingBoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        // The default box image starts loading as soon as the view is created, before any section
        // arrives; configure later loads the image the section chooses into the same view.
        Glide.with(context)
            .load("https://media.shop.example/mobile-apps/media/elite/elite_box_top.png")
            .centerCrop()
            .into(binding.boxImageView)
    }

    fun configure(upcomingBoxSection: EliteDashboardUpcomingBoxSection) {
        visibility = if (upcomingBoxSection.display()) View.VISIBLE else View.GONE

        //Image
        binding.boxImageView.visibility = if (upcomingBoxSection.displayBoxImage()) View.VISIBLE else View.GONE

        // The image is loaded whether or not the line above hid the image view.
        Glide.with(context)
            .load(upcomingBoxSection.boxImage())
            .centerCrop()
            .into(binding.boxImageView)

        binding.upcomingBoxInfoView.visibility = if (upcomingBoxSection.displayBoxInfo()) View.VISIBLE else View.GONE
        binding.unavailableInfoTextView.text = upcomingBoxSection.unavailableInfoLabel()
        binding.billingDateTextView.text = upcomingBoxSection.billingLabel()
        binding.shippingDateTextView.text = upcomingBoxSection.shippingLabel()
        binding.deliveryDateTextView.text = upcomingBoxSection.deliveryLabel()
        binding.estimatedDeliveryWidget.configure(upcomingBoxSection.deliveryInfo())
        // Whatever listener this widget holds when configure runs is copied down, and the nested
        // click handlers read it at tap time.
        binding.estimatedDeliveryWidget.listener = listener
    }
}

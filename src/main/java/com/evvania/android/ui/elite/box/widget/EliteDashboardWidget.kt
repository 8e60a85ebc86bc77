/*
 * Top-level dashboard view that holds one child widget per card. setResource takes a loading
 * result and acts only on success: inside an animated transition on the parent, it gives each
 * child its section from EliteDashboardState. Other statuses leave the views as they were.
 * setListener passes one listener to the six children that handle taps, and the address view is
 * masked in Clarity session recordings from creation.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evvania.android.data.DataResource
import com.evvania.android.databinding.WidgetEliteDashboardBinding
import com.microsoft.clarity.Clarity

class EliteDashboardWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetEliteDashboardBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // This runs at construction after binding is inflated, so the address widget already
        // exists to be masked.
        occludeSensitiveViews()
    }

    fun setResource(resource: DataResource<EliteDashboardState>) {
        when (resource.status) {
            // Loading and error statuses change nothing, so the last successful content stays on
            // screen.
            DataResource.Status.SUCCESS -> displaySuccessState(resource.data)
            else -> { /* ignore */ }
        }
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.addressWidget)
    }

    private fun displaySuccessState(state: EliteDashboardState?) {
        // A success with null data is ignored.
        state ?: return

        // This view must be attached to a ViewGroup parent, or the cast fails. The child changes
        // made below in this frame are animated by the transition.
        TransitionManager.beginDelayedTransition(parent as ViewGroup)

        binding.headerWidget.configure(state.headerSection())
        binding.upcomingBoxWidget.configure(state.upcomingBoxSection())
        binding.deliveredBoxWidget.configure(state.deliveredBoxSection())
        binding.returnsAndExchangesWidget.configure(state.returnsInfoSection())
        binding.errorWidget.configure(state.errorSection())
        binding.addressWidget.configure(state.addressSection())
        binding.pausedBoxesSection.configure(state.pausedBoxesSection())
        binding.resumeMembershipWidget.configure(state.resumeMembershipSection())
    }

    /**
     * The header and paused-boxes widgets get no listener here. The upcoming-box widget passes its
     * listener to its delivery-info child only during configure, so the delivery buttons reach
     * this listener once a later successful setResource runs.
     */
    fun setListener(listener: EliteDashboardWidgetListener) {
        binding.addressWidget.listener = listener
        binding.upcomingBoxWidget.listener = listener
        binding.deliveredBoxWidget.listener = listener
        binding.returnsAndExchangesWidget.listener = listener
        binding.errorWidget.listener = listener
        binding.resumeMembershipWidget.listener = listener
    }

    /**
     * Callbacks for user taps across the dashboard cards; child widgets call them only when a
     * listener has been set.
     */
    interface EliteDashboardWidgetListener {
        fun onTapUpdatePayment()
        fun onTapUpdateAddress()
        fun onTapReturnsAndExchangesFAQ()
        fun onTapTrackDelivery()
        fun onTapConfirmDelivery()
        fun onTapExtendTryOnWindow()
        fun onTapResumeMembership()
        fun onTapContactSupport()
        fun onTapCompleteOrder()
    }
}

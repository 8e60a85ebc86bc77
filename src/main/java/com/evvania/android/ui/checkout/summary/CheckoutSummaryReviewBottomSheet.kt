/*
 * Shows a bottom sheet where the chosen shipping address and payment are reviewed before
 * confirming. show() creates the fragment, gives it a Listener and stores the review snapshot in
 * its arguments. onViewCreated reads that snapshot back, fills the texts and routes button and
 * priority-care taps to the listener. The view binding exists only between onCreateView and
 * onDestroyView, and onCreateDialog makes the sheet open fully expanded.
 */
package com.evvania.android.ui.checkout.summary

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.databinding.BottomSheetCheckoutSummaryReviewBinding
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryPriorityCareWidget
import com.evvania.android.util.TextFormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CheckoutSummaryReviewBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun tapOnConfirmButton()
        fun tapOnPriorityCare(active: Boolean)
        fun tapOnPriorityCareDisclaimer()
    }

    private var _binding: BottomSheetCheckoutSummaryReviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set only by show(). It is not part of the saved state, so a sheet recreated by the fragment
     * manager lacks it.
     */
    lateinit var listener: Listener

    companion object {
        fun show(activity: FragmentActivity, review: CheckoutSummaryReview, listener: Listener) {
            val dialog = CheckoutSummaryReviewBottomSheet()
            dialog.listener = listener
            dialog.arguments = Bundle().apply {
                // The key must match the one read back in onViewCreated.
                putParcelable("summary_review", review)
            }
            dialog.show(
                activity.supportFragmentManager,
                CheckoutSummaryReviewBottomSheet::class.java.simpleName
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetCheckoutSummaryReviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet logs the confirmation screen again.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.checkoutConfirmation())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A sheet recreated by the fragment manager has no listener, so it is closed instead.
        if (!::listener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // Without the review argument, the views stay unfilled and no buttons are wired.
        val summary = arguments?.getParcelable<CheckoutSummaryReview>("summary_review") ?: return

        binding.positiveButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.shippingInfoTextView.text =
            TextFormatUtils.getFormattedAddress(summary.defaultShippingAddress)
        binding.paymentInfoTextView.text = getPaymentInfo(summary)
        // Widget callbacks go straight to the listener, and the switch's new state is passed as
        // action.isActive.
        binding.priorityCareWidget.configure(summary.priorityCare) { action ->
            when (action) {
                is CheckoutSummaryPriorityCareWidget.Action.TapOnDisclaimer -> {
                    listener.tapOnPriorityCareDisclaimer()
                }
                is CheckoutSummaryPriorityCareWidget.Action.TapOnPriorityCareSwitch -> {
                    listener.tapOnPriorityCare(action.isActive)
                }
            }
        }
        binding.negativeButton.setOnClickListener { dismissAllowingStateLoss() }
        // Notifies the listener first and then closes the sheet. This handler replaces the one set
        // earlier on the same button.
        binding.positiveButton.setOnClickListener {
            listener.tapOnConfirmButton()
            dismissAllowingStateLoss()
        }
    }

    private fun getPaymentInfo(summary: CheckoutSummaryReview): String {
        // Only ApplePay and GooglePay get their own labels; every other type reads as Credit Card.
        // With store credit applied, Google Pay shows as "Google Pay, Store Credit".
        val paymentMethod = when (summary.defaultPaymentMethodType) {
            PaymentMethodType.ApplePay -> "Apple Pay"
            PaymentMethodType.GooglePay -> "Google Pay"
            else -> "Credit Card"
        }
        return if (summary.storeCreditIsApplied) {
            "$paymentMethod, Store Credit"
        } else {
            paymentMethod
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val behavior = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        behavior.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            // Looks up the Material sheet container once the dialog is shown. If it is missing,
            // the default behaviour is kept.
            val sheet = d.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            val sheetBehavior = BottomSheetBehavior.from(sheet)
            // Opening expanded and skipping the collapsed state makes a downward drag hide the
            // sheet instead of stopping at the collapsed height.
            sheetBehavior.skipCollapsed = true
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return behavior
    }

}

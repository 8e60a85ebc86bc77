/*
 * A bottom sheet, opened through show(), that displays a disclaimer with tappable privacy policy
 * and terms phrases and a dismiss button. Every navigation builds a ScreenRouter with an
 * AccessValidator for the current customer. On dismiss, the push opt-in screen opens first if
 * notifications are disabled, and then the sheet closes. The dialog opens fully expanded and skips
 * the collapsed state.
 */
package com.evvania.android.ui.loyalty.ccpa

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.evvania.android.R
import com.evvania.android.databinding.BottomSheetLoyaltyCcpaBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.TextDecorator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LoyaltyCCPABottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetLoyaltyCcpaBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window the !!
     * throws.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The class simple name is used as the fragment tag, and show does not check for a sheet
         * already added under it.
         */
        fun show(activity: FragmentActivity) {
            LoyaltyCCPABottomSheet()
                .show(
                    activity.supportFragmentManager,
                    LoyaltyCCPABottomSheet::class.java.simpleName
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetLoyaltyCcpaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val disclaimerText = requireContext().getString(R.string.loyalty_ccpa_disclaimer)
        // This holds only the terms and conditions string and is spread as a vararg below.
        val clickableLinkTermsAndPrivacyPolicy = arrayOf(
            requireContext().getString(R.string.terms_and_conditions)
        )
        val clickableLinkPrivacyPolicy = arrayOf(
            requireContext().getString(R.string.privacy_policy)
        )

        // The privacy policy phrase opens the privacy screen and the terms phrase opens the
        // loyalty terms. Both navigate while the sheet stays open.
        TextDecorator.decorate(binding.disclaimerTextView, disclaimerText)
            .makeTextClickable(
                { _, _ -> navigateToPrivacyPolicyScreen() },
                true,
                *clickableLinkPrivacyPolicy
            )
            .makeTextClickable(
                { _, _ -> navigateToTermsAndConditionsScreen() },
                true,
                *clickableLinkTermsAndPrivacyPolicy
            )
            .build()

        binding.dismissButton.setOnClickListener {
            // The opt-in check runs before dismissal, while requireActivity still returns an
            // activity. dismissAllowingStateLoss avoids the exception a plain dismiss throws after
            // state is saved.
            checkPushOptinStatus()
            dismissAllowingStateLoss()
        }
    }

    private fun checkPushOptinStatus() {
        val shouldDisplay = CustomerManager.getInstance()
            .hasNotificationsDisabled()
        if (shouldDisplay) {
            ScreenRouter(
                AccessValidator(
                    CustomerManager.getInstance().customer
                )
            ).navigateToScreen(requireActivity(), Screen.notificationsPushOptin())
        }
    }

    private fun navigateToPrivacyPolicyScreen() {
        ScreenRouter(
            AccessValidator(
                CustomerManager.getInstance().customer
            )
        ).navigateToScreen(requireActivity(), Screen.privacyPolicy())
    }

    private fun navigateToTermsAndConditionsScreen() {
        ScreenRouter(
            AccessValidator(
                CustomerManager.getInstance().customer
            )
        ).navigateToScreen(requireActivity(), Screen.loyaltyTermsAndConditions())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            val dialog = it as BottomSheetDialog
            // The lookup is done on show, when the dialog's content exists. If the container isn't
            // found, the default behaviour is left unchanged.
            val bottomSheet =
                dialog.findViewById<View>(com.evvania.android.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // skipCollapsed makes a downward drag hide the sheet instead of stopping at peek
                // height.
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }
}

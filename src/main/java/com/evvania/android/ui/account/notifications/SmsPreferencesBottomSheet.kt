/*
 * Shows a bottom sheet where the customer picks a marketing SMS frequency (unsubscribed, weekly or
 * monthly), toggles order-update SMS, and can resend a pending opt-in confirmation. onViewCreated
 * injects dependencies and then fetches an activity-scoped AccountNotificationsViewModel. Its
 * LiveData drives the radio buttons, the switch, the opt-in badge and the countdown, and user taps
 * are passed back to it. The frequency codes 0, 1 and 2 are shared by the preference observer, the
 * click listeners and selectedFrequency. The binding exists only between onCreateView and
 * onDestroyView, so every view access must happen inside that window.
 */
package com.evvania.android.ui.account.notifications

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.data.customer.CustomerSMSPreference
import com.evvania.android.databinding.BottomSheetSmsPreferencesBinding
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.CountDownWidget
import com.evvania.android.widget.base.tag.TagWidget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

class SmsPreferencesBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetSmsPreferencesBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView or after
     * onDestroyView.
     */
    private val binding: BottomSheetSmsPreferencesBinding get() = _binding!!
    /**
     * Scoped to the hosting activity, so this sheet shares state with anything else in the
     * activity that asks the same provider for this class.
     */
    private lateinit var viewModel: AccountNotificationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSmsPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view can be looked up only once the dialog is showing. Expanding it with
        // skipCollapsed makes it open at full height, and a downward drag dismisses it instead of
        // stopping at a collapsed height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.run {
                BottomSheetBehavior.from(this).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // setupViewModel runs first because the listeners registered below read the lateinit
        // viewModel when they fire.
        setupViewModel()
        setupOrdersUpdateSwitch()
        setupRadioButtons()
        setupDisclaimerTextView()
        setupDismissButton()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(requireActivity())[AccountNotificationsViewModel::class.java]
        observeTransactionalSmsWidgetVisibility()
        observeSmsPreferences()
        observeErrorMessage()
    }

    private fun observeErrorMessage() {
        // The Snackbar is anchored to the dialog window's decor view so it appears over the sheet;
        // if the dialog or its window is null, nothing is shown. This observer is tied to the
        // fragment itself, while the others are tied to viewLifecycleOwner.
        viewModel.errorMessage.observe(this) { errorMessage ->
            dialog?.window?.decorView?.let {
                Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG).apply {
                    setBackgroundTint(ColorUtils.themeColor(requireContext(), R.attr.colorError))
                    // Replaces the LENGTH_LONG duration with 4000 ms.
                    duration = 4000
                    show()
                }
            }
        }
    }

    private fun observeTransactionalSmsWidgetVisibility() {
        viewModel.displayTransactionalSmsWidget.observe(viewLifecycleOwner) { show ->
            binding.orderUpdatesSwitch.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun observeSmsPreferences() {
        viewModel.smsPreference.observe(viewLifecycleOwner) { smsPreference ->
            // 0 = unsubscribed, 1 = weekly, 2 = monthly
            when (smsPreference.getFrequency()) {
                0 -> binding.unsubscribeFromSMSRadioButton.isChecked = true
                1 -> binding.weeklySMSRadioButton.isChecked = true
                2 -> binding.monthlySMSRadioButton.isChecked = true
            }

            // Setting isChecked from code fires the switch listener, but that listener ignores
            // changes made while the view is not pressed.
            binding.orderUpdatesSwitch.isChecked = smsPreference.transactionalSmsIsActive()

            configureOptinStatus(smsPreference)
        }
    }

    private fun configureOptinStatus(smsPreference: CustomerSMSPreference) {
        // The opt-in status section is shown only while marketing SMS is active.
        binding.optinStatusContentLayout.visibility =
            if (smsPreference.marketingSmsIsActive()) View.VISIBLE else View.GONE

        configureOptinStatusBadge(smsPreference.getPendingMarketingSmsEnroll())
        configurePendingOptinStatus(smsPreference)
    }

    private fun configureOptinStatusBadge(isPendingOptin: Boolean) {
        binding.optinStatusBadge.apply {
            text = requireContext().getString(
                if (isPendingOptin) R.string.sms_optin_status_pending_confirmation else R.string.sms_optin_status_confirmed
            )
            type = if (isPendingOptin) TagWidget.Type.Warning else TagWidget.Type.Success
        }
    }

    private fun configurePendingOptinStatus(smsPreference: CustomerSMSPreference) {
        // Choosing a new frequency is blocked while an opt-in confirmation is still pending.
        binding.smsPreferencesRadioGroup.isEnabled = !smsPreference.getPendingMarketingSmsEnroll()
        binding.pendingOptinContentLayout.visibility =
            if (smsPreference.getPendingMarketingSmsEnroll()) View.VISIBLE else View.GONE
        binding.countDownWidget.visibility =
            if (smsPreference.getSmsResendTimeoutInSeconds() > 0) View.VISIBLE else View.GONE

        if (smsPreference.getSmsResendTimeoutInSeconds() > 0) {
            // The timeout is given in seconds and converted to ms, so 90 becomes 90000. A tick of
            // 0 h, 1 m and 30 s is rendered as "00h : 01m : 30s". When the countdown finishes, the
            // resend button is revealed.
            binding.countDownWidget.start(smsPreference.getSmsResendTimeoutInSeconds() * 1000L, object : CountDownWidget.Listener {
                override fun onTick(hours: Long, minutes: Long, seconds: Long) {
                    binding.countDownWidget.text = String.format("%02dh : %02dm : %02ds", hours, minutes, seconds)
                }

                override fun onFinish() {
                    binding.resendSmsButton.visibility = View.VISIBLE
                }
            })
        }

        // The button shows at once only when the timeout is exactly 0. A negative value hides both
        // the button and the countdown.
        binding.resendSmsButton.visibility = if (smsPreference.getSmsResendTimeoutInSeconds() == 0) View.VISIBLE else View.GONE
        binding.resendSmsButton.setOnClickListener {
            // Resends using whichever radio button is currently checked.
            viewModel.resendMarketingSmsOptin(selectedFrequency())
        }
    }

    private fun setupOrdersUpdateSwitch() {
        ResourceUtils.setTypeface(binding.orderUpdatesSwitch, R.font.montserrat)
        binding.orderUpdatesSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                viewModel.updateTransactionalSMSOptinStatus(isChecked)
            }
        }
    }

    private fun setupRadioButtons() {
        binding.apply {
            weeklySMSRadioButton.setOnClickListener {
                updateFrequency(1)
            }

            monthlySMSRadioButton.setOnClickListener {
                updateFrequency(2)
            }

            unsubscribeFromSMSRadioButton.setOnClickListener {
                updateFrequency(0)
            }
        }
    }

    /**
     * The tapped radio button is checked by the widget right away. The stored preference comes
     * back later through the smsPreference observer.
     */
    private fun updateFrequency(frequency: Int) {
        viewModel.updateMarketingSMSOptinStatus(frequency)
    }

    private fun selectedFrequency(): Int {
        // No checked button (id -1) and the unsubscribe button both map to 0.
        return when (binding.smsPreferencesRadioGroup.checkedRadioButtonId) {
            binding.weeklySMSRadioButton.id -> 1
            binding.monthlySMSRadioButton.id -> 2
            else -> 0
        }
    }

    private fun setupDisclaimerTextView() {
        val fullText = requireContext().getString(R.string.sms_disclaimer)
        val clickableText = requireContext().getString(R.string.text_terms)

        // Makes the terms phrase inside the disclaimer bold and clickable, and a tap on it is
        // handed to the view model.
        TextDecorator.decorate(binding.disclaimerTextView, fullText)
            .setTextStyle(Typeface.BOLD, clickableText)
            .makeTextClickable({ view, content ->
                viewModel.tapOnTextTermsAndConditions()
            }, true, clickableText)
            .build()
    }

    private fun setupDismissButton() {
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // The class's simple name is used as the fragment tag.
            SmsPreferencesBottomSheet().show(activity.supportFragmentManager, SmsPreferencesBottomSheet::class.java.simpleName)
        }
    }
}

/*
 * The sheet injects its repository, builds its view model from a factory, and then lets the view
 * model's live data drive the view. The SMS preference chooses between the phone number form and
 * the pending opt-in panel with its resend countdown. The loading flag drives the submit button,
 * and each next screen is either routed or closes the sheet. Taps on submit, resend and the terms
 * link go straight to the view model.
 */
package com.evvania.android.ui.account.notifications.sms

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.customer.CustomerSMSPreference
import com.evvania.android.databinding.BottomSheetAccountNotificationsSmsOptinBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.CountDownWidget
import com.evvania.android.widget.base.tag.TagWidget
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Signs the customer up for marketing texts with a phone number. While the opt-in waits for the
 * customer's reply, it shows the pending state and lets the opt-in text be sent again.
 */
class AccountNotificationsSmsOptinBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Each call adds a new sheet under the class's simple name as its tag; no sheet that is
         * already showing is looked up first.
         */
        fun show(activity: FragmentActivity) {
            AccountNotificationsSmsOptinBottomSheet()
                .show(activity.supportFragmentManager, AccountNotificationsSmsOptinBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Set by the app component's inject call in onCreateView, which runs before onViewCreated, so
     * setupViewModel can read it.
     */
    lateinit var repository: CustomerRepository

    private lateinit var viewModel: AccountNotificationsSmsOptinViewModel

    private var _binding: BottomSheetAccountNotificationsSmsOptinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        _binding = BottomSheetAccountNotificationsSmsOptinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared when the view is destroyed so the dead view is not held; after this, binding
        // throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupDisclaimerTextView()
        binding.submitButton.setOnClickListener {
            // A missing edit text or text is sent as an empty string rather than null.
            viewModel.signupForMarketingSMS(binding.phoneNumberTextField.editText?.text?.toString().orEmpty())
        }
        binding.resendSmsTextView.setOnClickListener { viewModel.resendMarketingSMSOptin() }
    }

    private fun setupViewModel() {
        val factory = AccountNotificationsSmsOptinViewModel.ViewModelFactory(
            CustomerManager.getInstance(),
            repository,
            AnalyticsTracker.getInstance()
        )
        // Scoped to this fragment, so a sheet rebuilt after a configuration change gets the same
        // view model, and its live data hands the latest values to the new observers.
        viewModel = ViewModelProvider(this, factory)[AccountNotificationsSmsOptinViewModel::class.java]

        // The observers are tied to viewLifecycleOwner, so they stop at onDestroyView, before the
        // binding is cleared.
        viewModel.smsPreference.observe(viewLifecycleOwner) { displaySmsPreference(it) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.submitButton.setLoading(it) }
        viewModel.nextScreen.observe(viewLifecycleOwner) { screen ->
            // "Previous" closes this sheet; routing it would finish the activity underneath.
            if (screen.name == Screen.Name.PREVIOUS) {
                dismissAllowingStateLoss()
                return@observe
            }
            // Any other screen is routed from the host activity, with access checked against the
            // current customer.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), screen)
        }
    }

    private fun displaySmsPreference(smsPreference: CustomerSMSPreference) {
        // A pending enrollment swaps the phone number form for the pending panel. Otherwise the
        // form is filled with the stored number, and the rest of the method does not run.
        val isPending = smsPreference.getPendingMarketingSmsEnroll()
        binding.phoneNumberContentLayout.isVisible = !isPending
        binding.pendingOptinContentLayout.isVisible = isPending
        if (!isPending) {
            binding.phoneNumberTextField.editText?.setText(smsPreference.getPhoneNumber())
            return
        }

        binding.optinStatusBadge.apply {
            text = getString(R.string.sms_optin_status_pending_confirmation)
            type = TagWidget.Type.Warning
        }

        // The opt-in text can be sent again only once the server's timeout has run out.
        val timeoutInSeconds = smsPreference.getSmsResendTimeoutInSeconds()
        // A timeout of 90 shows the countdown and hides the resend link, and 0 does the reverse. A
        // negative timeout hides both.
        binding.countDownContentLayout.isVisible = timeoutInSeconds > 0
        binding.resendSmsTextView.isVisible = timeoutInSeconds == 0
        if (timeoutInSeconds > 0) {
            // Seconds become milliseconds as a Long, so a large timeout cannot overflow Int; 90
            // gives 90000.
            binding.countDownWidget.start(timeoutInSeconds * 1000L, object : CountDownWidget.Listener {
                override fun onTick(hours: Long, minutes: Long, seconds: Long) {
                    // Each part is padded to two digits, so 1 minute 30 seconds reads "00h : 01m :
                    // 30s".
                    binding.countDownWidget.text = String.format("%02dh : %02dm : %02ds", hours, minutes, seconds)
                }

                // When the countdown ends, the resend link takes its place, the same as with a
                // zero timeout.
                override fun onFinish() {
                    binding.countDownContentLayout.isVisible = false
                    binding.resendSmsTextView.isVisible = true
                }
            })
        }
    }

    private fun setupDisclaimerTextView() {
        val fullText = getString(R.string.sms_disclaimer)
        val clickableText = getString(R.string.text_terms)

        // The terms string marks the part of the disclaimer that is bolded and, when tapped, calls
        // tapOnTextTerms on the view model.
        TextDecorator.decorate(binding.disclaimerTextView, fullText)
            .setTextStyle(Typeface.BOLD, clickableText)
            .makeTextClickable({ _, _ -> viewModel.tapOnTextTerms() }, true, clickableText)
            .build()
    }
}

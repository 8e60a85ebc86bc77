/*
 * Shows a bottom sheet where the user picks a marketing email frequency. It uses the
 * activity-scoped AccountNotificationsViewModel, so it shares preference state with the screen
 * that opened it. A radio click sends a frequency code to the view model. The checked radio
 * follows emailPreference, which refreshes once the view model reloads after the update.
 */
package com.evvania.android.ui.account.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.databinding.BottomSheetEmailPreferencesBinding
import com.evvania.android.util.EvvaNia
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmailPreferencesBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetEmailPreferencesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: AccountNotificationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetEmailPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        // setupViewModel runs before any listener is attached, so viewModel is initialised by the
        // time a click calls updateFrequency.
        setupViewModel()
        setupRadioButtons()
        setupDismissButton()
    }

    // Email frequency codes: 0 unsubscribed, 1 daily, 2 weekly, 3 monthly.
    private fun setupRadioButtons() {
        binding.dailyEmailsRadioButton.setOnClickListener { updateFrequency(1) }
        binding.weeklyEmailsRadioButton.setOnClickListener { updateFrequency(2) }
        binding.monthlyEmailsRadioButton.setOnClickListener { updateFrequency(3) }
        binding.unsubscribeFromEmailsRadioButton.setOnClickListener { updateFrequency(0) }
    }

    /**
     * For example, tapping weekly sends 2; the view model posts the email params and reloads, and
     * the observer then checks weekly again from the server value.
     */
    private fun updateFrequency(frequency: Int) {
        viewModel.updateMarketingEmailOptinStatus(frequency)
    }

    private fun setupDismissButton() {
        binding.dismissButton.setOnClickListener { dismiss() }
    }

    private fun setupViewModel() {
        // Scoping to the activity returns the instance the activity already holds instead of a
        // sheet-private one.
        viewModel = ViewModelProvider(requireActivity())[AccountNotificationsViewModel::class.java]
        observeEmailPreferences()
    }

    private fun observeEmailPreferences() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never read after being cleared. Codes outside 0–3 leave the current selection
        // unchanged.
        viewModel.emailPreference.observe(viewLifecycleOwner) { emailPreference ->
            when (emailPreference.getFrequency()) {
                0 -> binding.unsubscribeFromEmailsRadioButton.isChecked = true
                1 -> binding.dailyEmailsRadioButton.isChecked = true
                2 -> binding.weeklyEmailsRadioButton.isChecked = true
                3 -> binding.monthlyEmailsRadioButton.isChecked = true
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            val sheet = EmailPreferencesBottomSheet()
            // The class's simple name is the fragment tag.
            sheet.show(activity.supportFragmentManager, EmailPreferencesBottomSheet::class.java.simpleName)
        }
    }
}

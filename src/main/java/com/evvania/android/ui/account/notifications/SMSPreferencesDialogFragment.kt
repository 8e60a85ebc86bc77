/*
 * A bottom sheet for SMS preferences, made of a marketing frequency choice and an order-updates
 * switch for transactional messages. It takes the activity-scoped AccountNotificationsViewModel
 * and observes smsPreference. Each emission checks the radio button for the frequency code and
 * sets the switch from the transactional flag. The frequency codes are 0 for unsubscribe, 1 weekly
 * and 2 monthly, which differ from the email codes. User changes to either control are sent to the
 * view model. The dismiss button closes the sheet, and show() attaches a new instance using the
 * class name as tag.
 */
package com.evvania.android.ui.account.notifications

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Switch
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evvania.android.R
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ResourceUtils
import com.evvania.android.widget.MaterialButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom modal sheet that shows the available SMS frequency options to the customer
 */
class SMSPreferencesDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: AccountNotificationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_EvvaNia))
            .inflate(R.layout.fragment_sms_preferences_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // The view model is set first because the switch and radio listeners both call into it.
        setupViewModel()
        setupOrdersUpdateSwitch()
        setupRadioButtons()
        setupDismissButton()
    }

    private fun setupViewModel() {
        // This is the same activity-scoped view model that the email sheet gets, so both sheets
        // see the same preference data.
        viewModel = ViewModelProviders.of(requireActivity()).get(AccountNotificationsViewModel::class.java)
        observeSMSPreferences()
    }

    private fun observeSMSPreferences() {
        viewModel.smsPreference.observe(viewLifecycleOwner, Observer { customerSMSPreference ->
            when (customerSMSPreference.getFrequency()) {
                0 -> requireView().findViewById<RadioButton>(R.id.unsubscribedFromSMSRadioButton).isChecked = true
                1 -> requireView().findViewById<RadioButton>(R.id.weeklySMSRadioButton).isChecked = true
                2 -> requireView().findViewById<RadioButton>(R.id.monthlySMSRadioButton).isChecked = true
            }
            // The switch is reset on every emission, so it follows the stored flag even after a
            // local change.
            requireView().findViewById<Switch>(R.id.orderUpdatesSwitch).isChecked = customerSMSPreference.transactionalSmsIsActive()
        })
    }

    private fun setupOrdersUpdateSwitch() {
        ResourceUtils.setTypeface(requireView().findViewById(R.id.orderUpdatesSwitch), R.font.montserrat)
        // Only a press by the user counts. When the observer sets isChecked, the switch is not
        // pressed, so that change is not sent back as an update.
        requireView().findViewById<Switch>(R.id.orderUpdatesSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel.updateTransactionalSMSOptinStatus(isChecked)
            }
        }
    }

    private fun setupRadioButtons() {
        // Here 1 means weekly, whereas the email sheet uses 1 for daily.
        requireView().findViewById<RadioButton>(R.id.weeklySMSRadioButton).setOnClickListener { updateFrequency(1) }
        requireView().findViewById<RadioButton>(R.id.monthlySMSRadioButton).setOnClickListener { updateFrequency(2) }
        requireView().findViewById<RadioButton>(R.id.unsubscribedFromSMSRadioButton).setOnClickListener { updateFrequency(0) }
    }

    private fun updateFrequency(frequency: Int) {
        // The view model sends the update and tracks it, regardless of its outcome.
        viewModel.updateMarketingSMSOptinStatus(frequency)
    }

    private fun setupDismissButton() {
        requireView().findViewById<MaterialButton>(R.id.dismissButton).setOnClickListener { dismiss() }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            SMSPreferencesDialogFragment().show(activity.supportFragmentManager, SMSPreferencesDialogFragment::class.java.simpleName)
        }
    }
}

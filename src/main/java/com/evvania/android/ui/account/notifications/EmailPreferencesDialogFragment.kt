/*
 * A bottom sheet for choosing how often marketing emails arrive. Once the view exists, it injects
 * dependencies and takes the activity-scoped AccountNotificationsViewModel. It observes
 * emailPreference to check the radio button matching the stored frequency, and it sends a
 * frequency code to the view model when a radio button is clicked. The codes are 0 for
 * unsubscribe, 1 daily, 2 weekly and 3 monthly, used the same way in both directions. The dismiss
 * button closes the sheet, and show() attaches a new instance to the activity's fragment manager.
 */
package com.evvania.android.ui.account.notifications

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.util.EvvaNia
import com.evvania.android.widget.MaterialButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom modal sheet that shows the available email frequency options to the customer
 */
class EmailPreferencesDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: AccountNotificationsViewModel

    /**
     * Inflates through a themed context so the layout resolves Theme_EvvaNia attributes, whatever
     * theme the bottom sheet carries.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_EvvaNia))
            .inflate(R.layout.fragment_email_preferences_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // The view model has to be assigned before the click listeners can reach updateFrequency,
        // which reads the lateinit field.
        setupViewModel()
        setupRadioButtons()
        setupDismissButton()
    }

    private fun setupRadioButtons() {
        // These codes must stay in step with the branches in observeEmailPreferences.
        requireView().findViewById<RadioButton>(R.id.dailyEmailsRadioButton).setOnClickListener { updateFrequency(1) }
        requireView().findViewById<RadioButton>(R.id.weeklyEmailsRadioButton).setOnClickListener { updateFrequency(2) }
        requireView().findViewById<RadioButton>(R.id.monthlyEmailsRadioButton).setOnClickListener { updateFrequency(3) }
        requireView().findViewById<RadioButton>(R.id.unsubscribeFromEmailsRadioButton).setOnClickListener { updateFrequency(0) }
    }

    private fun updateFrequency(frequency: Int) {
        // The view model sends the update and tracks the opt-in or opt-out, whether or not the
        // request succeeds.
        viewModel.updateMarketingEmailOptinStatus(frequency)
    }

    private fun setupDismissButton() {
        requireView().findViewById<MaterialButton>(R.id.dismissButton).setOnClickListener { dismiss() }
    }

    private fun setupViewModel() {
        // The view model is scoped to the activity, so this sheet shares one instance with the
        // activity and any other fragment that asks it for this class.
        viewModel = ViewModelProvider(requireActivity()).get(AccountNotificationsViewModel::class.java)
        observeEmailPreferences()
    }

    private fun observeEmailPreferences() {
        // The observer is tied to the view's lifecycle, so it stops before the view is destroyed
        // and requireView has a view to return.
        viewModel.emailPreference.observe(viewLifecycleOwner, Observer { customerEmailPreference ->
            when (customerEmailPreference.getFrequency()) {
                // A frequency outside 0 to 3 matches no branch and leaves the radio buttons as
                // they are.
                0 -> requireView().findViewById<RadioButton>(R.id.unsubscribeFromEmailsRadioButton).isChecked = true
                1 -> requireView().findViewById<RadioButton>(R.id.dailyEmailsRadioButton).isChecked = true
                2 -> requireView().findViewById<RadioButton>(R.id.weeklyEmailsRadioButton).isChecked = true
                3 -> requireView().findViewById<RadioButton>(R.id.monthlyEmailsRadioButton).isChecked = true
            }
        })
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // The tag is the class's simple name, so the instance can be found later under that
            // name.
            EmailPreferencesDialogFragment().show(activity.supportFragmentManager, EmailPreferencesDialogFragment::class.java.simpleName)
        }
    }
}

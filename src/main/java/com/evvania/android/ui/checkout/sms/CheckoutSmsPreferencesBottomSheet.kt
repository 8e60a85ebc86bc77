/*
 * Shows a bottom sheet where the customer picks how often marketing SMS may be sent, then saves
 * that pick and moves on to another screen. The fragment only renders and forwards events.
 * CheckoutSmsPreferencesViewModel owns the choice list, the button state and the next screen, and
 * the sheet observes these LiveData values. It calls the view model on row taps, the submit
 * button, the terms link and cancel. Setup in onViewCreated must run after onCreateView, because
 * every step touches binding or viewModel.
 */
package com.evvania.android.ui.checkout.sms

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.databinding.BottomSheetCheckoutSmsPreferencesBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.recyclerview.setup
import com.evvania.android.widget.singlechoice.SingleChoiceItemWidget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class CheckoutSmsPreferencesBottomSheet : BottomSheetDialogFragment() {

    /**
     * Filled by appComponent.inject in onViewCreated; setupViewModel reads it, so injection has to
     * happen first.
     */
    @Inject
    lateinit var repository: CustomerRepository

    private var _binding: BottomSheetCheckoutSmsPreferencesBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, the only time _binding
     * is non-null.
     */
    private val binding get() = _binding!!
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    internal lateinit var viewModel: CheckoutSmsPreferencesViewModel

    companion object {
        /**
         * Uses the class's simple name as the fragment tag.
         */
        fun show(activity: FragmentActivity) {
            CheckoutSmsPreferencesBottomSheet()
                    .show(activity.supportFragmentManager, CheckoutSmsPreferencesBottomSheet::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetCheckoutSmsPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet
                // instead of stopping at the collapsed peek height.
                BottomSheetBehavior.from(bottomSheet).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as EvvaNia).appComponent.inject(this)

        setupViewModel()
        setupRecyclerView()
        setupDisclaimerTextView()
        setupSubmitButton()
    }

    private fun setupViewModel() {
        val viewModelFactory = ViewModelFactory(repository, AnalyticsTracker.getInstance())

        viewModel = ViewModelProvider(
                this,
                viewModelFactory
        )[CheckoutSmsPreferencesViewModel::class.java]

        observeChoices()
        observeNextScreen()
        observeButtonState()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setup(groupAdapter)
    }

    private fun observeChoices() {
        // Each row tap calls updateChoice, which selects the tapped option and clears the others,
        // or clears all of them if the tapped one was already selected. For example, tapping the
        // preselected first row leaves none selected, and the list is redrawn here.
        viewModel.choices.observe(this) { choices ->
            val widgets = choices.map { choice ->
                SingleChoiceItemWidget(choice = choice) { viewModel.updateChoice(choice) }
            }
            groupAdapter.update(widgets)
        }
    }

    private fun observeNextScreen() {
        // Observed for the activity, so a save that outlives a dismissed sheet still navigates.
        val activity = requireActivity()
        viewModel.nextScreen.observe(activity) { screen ->
            ScreenRouter(AccessValidator(
                    CustomerManager.getInstance().customer
            )).navigateToScreen(activity, screen)
        }
    }

    private fun observeButtonState() {
        // Label, spinner and enabled flag follow ButtonUiState; during a save, loading() keeps the
        // button enabled while the spinner shows.
        viewModel.buttonState.observe(this) { state ->
            binding.submitButton.text = state.label
            binding.submitButton.setLoading(state.isLoading)
            binding.submitButton.isEnabled = state.enabled
        }
    }

    private fun setupDisclaimerTextView() {
        val disclaimerText = requireContext().getString(R.string.sms_disclaimer)
        val termsText = requireContext().getString(R.string.text_terms)
        // Makes the terms substring bold and gives it a click handler that calls
        // tapOnTextTermsAndConditions, whose screen reaches navigation through nextScreen.
        TextDecorator.decorate(
                binding.disclaimerTextView,
                disclaimerText
        )
                .setTextStyle(
                        Typeface.BOLD,
                        termsText
                )
                .makeTextClickable(
                        { _: View, _: String -> viewModel.tapOnTextTermsAndConditions() },
                        true,
                        termsText
                )
                .build()
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener { viewModel.tapOnSubmitButton() }
    }

    /**
     * A back press or an outside tap lands here. With no interaction the first option is still
     * preselected, so index 0 maps to status 1 and a save starts. If the selection was cleared, it
     * only navigates to the landing screen.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Treat cancelling the dialog as a submission tap
        viewModel.tapOnSubmitButton()
    }
}

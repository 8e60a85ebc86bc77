/*
 * The sheet reads its placement from its arguments, injects its repository and builds its view
 * model from both. The view model's UI state then fills the title and subtitle, loads the birthday
 * into the widget and drives the save button's loading state, and errors appear in a snackbar.
 * Saving checks the birthday widget before anything goes to the view model. When the view closes,
 * a BaseActivity host is told through onResumeFromOverlay.
 */
package com.evvania.android.ui.account.profile.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.BottomSheetAccountBirthdayBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.TextDecorator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Adds or changes the customer's birthday. The placement says where the sheet was opened from.
 */
class AccountBirthdayBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The argument key that show writes and onViewCreated reads.
         */
        private const val KEY_PLACEMENT = "placement"

        /**
         * The placement goes into a Bundle as a Parcelable and is read back with getParcelable.
         */
        fun show(activity: FragmentActivity, placement: Placement) {
            val bottomSheet = AccountBirthdayBottomSheet()
            // Kept in the arguments, so a sheet restored by the fragment manager finds it again.
            bottomSheet.arguments = bundleOf(KEY_PLACEMENT to placement)
            bottomSheet.show(activity.supportFragmentManager, AccountBirthdayBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Set by the app component's inject call in onCreateView, before setupViewModel passes it to
     * the factory.
     */
    lateinit var repository: CustomerRepository

    private lateinit var viewModel: AccountBirthdayViewModel

    private var _binding: BottomSheetAccountBirthdayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        _binding = BottomSheetAccountBirthdayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This also runs when the view is torn down for a configuration change, so the host is told
     * even if the sheet comes back. A host that is not a BaseActivity is not told.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The host re-checks the birthday once the sheet closes.
        (activity as? BaseActivity)?.onResumeFromOverlay()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast: requireArguments throws for a sheet created without show, and the !! throws
        // if the placement is missing.
        val placement: Placement = requireArguments().getParcelable(KEY_PLACEMENT)!!
        // The view model is set up first, since the disclaimer links and the save button call it
        // when tapped.
        setupViewModel(placement)
        setupDisclaimer()
        setupSaveBirthdayButton()
    }

    private fun setupViewModel(placement: Placement) {
        val factory = AccountBirthdayViewModel.ViewModelFactory(
            placement,
            CustomerManager.getInstance(),
            repository,
            AnalyticsTracker.getInstance()
        )
        // Scoped to this fragment, so a rebuilt sheet keeps the same view model and receives its
        // latest state again.
        viewModel = ViewModelProvider(this, factory)[AccountBirthdayViewModel::class.java]
        observeUiState()
        observeNextScreen()
    }

    private fun setupDisclaimer() {
        val termsAndConditions = getString(R.string.terms_and_conditions)
        val privacyPolicy = getString(R.string.privacy_policy)
        // Two tappable spans in one disclaimer: the terms text opens the loyalty terms and the
        // privacy text opens the privacy policy, both through the view model.
        TextDecorator.decorate(binding.disclaimerTextView, getString(R.string.account_birthday_disclaimer))
            .makeTextClickable({ _, _ -> viewModel.tapOnLoyaltyTermsAndConditions() }, true, termsAndConditions)
            .makeTextClickable({ _, _ -> viewModel.tapOnPrivacyPolicy() }, true, privacyPolicy)
            .build()
    }

    private fun setupSaveBirthdayButton() {
        binding.saveBirthdayButton.setOnClickListener {
            // The widget marks the empty fields itself; nothing is sent until all three are set.
            binding.birthdayWidget.validate()
            if (!binding.birthdayWidget.isValid) return@setOnClickListener

            // Reached only when the widget reports itself valid.
            viewModel.saveBirthday(binding.birthdayWidget.getBirthday())
        }
    }

    private fun observeUiState() {
        // Every state sets the title and subtitle. Only Success loads a birthday into the widget,
        // so Loading and Error leave what the customer entered in place.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AccountBirthdayViewModel.UiState.Success -> {
                    displayContent(state.title, state.subtitle)
                    binding.birthdayWidget.setBirthDay(state.birthday)
                    binding.saveBirthdayButton.setLoading(false)
                }
                is AccountBirthdayViewModel.UiState.Loading -> {
                    displayContent(state.title, state.subtitle)
                    binding.saveBirthdayButton.setLoading(true)
                }
                is AccountBirthdayViewModel.UiState.Error -> {
                    displayContent(state.title, state.subtitle)
                    binding.saveBirthdayButton.setLoading(false)
                    // Anchored to the content layout and tinted with the theme's colorError so it
                    // reads as an error.
                    Snackbar.make(binding.contentLayout, state.errorMessage, Snackbar.LENGTH_LONG)
                        .setBackgroundTint(ColorUtils.themeColor(requireContext(), R.attr.colorError))
                        .show()
                }
            }
        }
    }

    private fun displayContent(title: String, subtitle: String) {
        binding.titleTextView.text = title
        binding.subtitleTextView.text = subtitle
        // An empty subtitle hides its view, so no blank line is left under the title.
        binding.subtitleTextView.isVisible = subtitle.isNotEmpty()
    }

    private fun observeNextScreen() {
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
}

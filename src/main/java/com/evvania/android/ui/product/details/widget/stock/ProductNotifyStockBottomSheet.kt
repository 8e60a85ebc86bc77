/*
 * Shows a bottom sheet where a user asks to be told when product options are back in stock. The
 * companion's show passes a ProductStock as a parcelable argument, and onViewCreated builds a view
 * model for that stock and observes its UI state and next-screen LiveData. A SizeSelection state
 * adds one drop-down per option and wires the notify button. That button forwards the choices to
 * the view model only when every option has a value and system notifications are enabled. A
 * Confirmation state swaps in the confirmation layout, and Dismiss closes the sheet.
 */
package com.evvania.android.ui.product.details.widget.stock

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductStock
import com.evvania.android.databinding.BottomSheetProductNotifyStockBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockViewModel.ProductNotifyStockViewModelFactory
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockViewModel.UiState.Confirmation
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockViewModel.UiState.Dismiss
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockViewModel.UiState.SizeSelection
import com.evvania.android.util.EvvaNia
import com.evvania.android.widget.MaterialDropDownWidget
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ProductNotifyStockBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The stock goes into the fragment arguments, which survive recreation, and onViewCreated
         * reads it back under the same key.
         */
        fun show(activity: FragmentActivity, productStock: ProductStock) {
            val fragment = ProductNotifyStockBottomSheet()

            val args = Bundle()
            args.putParcelable("product_stock", productStock)

            fragment.arguments = args
            fragment.show(activity.supportFragmentManager, ProductNotifyStockBottomSheet::class.java.simpleName)
        }
    }

    @Inject
    lateinit var repository: RepositoryFactory
    /**
     * Assigned in setupViewModel. If the stock argument is absent it stays uninitialised, and no
     * observers or buttons are wired.
     */
    lateinit var viewModel: ProductNotifyStockViewModel

    private var _binding: BottomSheetProductNotifyStockBinding? = null
    private val binding: BottomSheetProductNotifyStockBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetProductNotifyStockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as EvvaNia).appComponent.inject(this)

        // This runs after the app component injects this fragment's fields. Without a
        // product_stock argument nothing below runs, and the sheet shows only its inflated layout.
        arguments?.getParcelable<ProductStock>("product_stock")?.let { stock ->
            setupViewModel(stock)
            setupSizeGuideButton()
        }
    }

    private fun setupViewModel(stock: ProductStock) {
        // The factory hands the stock to the view model, and a provider scoped to this fragment
        // returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this, ProductNotifyStockViewModelFactory(stock)).get(ProductNotifyStockViewModel::class.java)
        observeScreenUiState()
        observeNextScreen()
    }

    private fun observeNextScreen() {
        viewModel.nextScreen.observe(this) {
            // Each emitted Screen is routed with an access validator built from the customer as it
            // is when the emission arrives.
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(requireActivity(), it)
        }
    }

    private fun observeScreenUiState() {
        viewModel.screenUiState.observe(this) { state ->
            when (state) {
                is Confirmation -> displayConfirmationState()
                is Dismiss -> dismissAllowingStateLoss()
                is SizeSelection -> displaySizeSelectionState(state)
            }
        }
    }

    private fun displayConfirmationState() {
        // Animates the text and visibility changes that follow.
        TransitionManager.beginDelayedTransition(binding.contentLayout)
        binding.titleTextView.text = ""
        binding.subtitleTextView.text = ""
        binding.confirmationLayout.visibility = View.VISIBLE
        // INVISIBLE keeps the options area's space in the layout, unlike the GONE used for the
        // confirmation in the selection state.
        binding.optionsContentLayout.visibility = View.INVISIBLE
    }

    private fun displaySizeSelectionState(state: SizeSelection) {
        TransitionManager.beginDelayedTransition(binding.contentLayout)
        binding.titleTextView.text = state.title
        binding.subtitleTextView.text = state.subtitle
        binding.confirmationLayout.visibility = View.GONE
        binding.optionsContentLayout.visibility = View.VISIBLE
        // map is used here only for its side effects. Each option gets a drop-down tagged with its
        // code, prefilled with the selected value's label when that value belongs to the option.
        // Example: if the selected value is among the size option's values, only the size
        // drop-down is prefilled.
        state.options.map { option ->
            val dropDown = optionDropDown(option)
            val currentValue = state.selectedValue
            if (currentValue != null && option.optionValues.contains(currentValue)) {
                dropDown.text = currentValue.label
            }

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.spacing_md)
            binding.optionsContainer.addView(dropDown, layoutParams)
        }
        setupNotifyMeButton(state.options)
    }

    private fun setupSizeGuideButton() {
        binding.sizeGuideTextView.setOnClickListener {
            val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
            router.navigateToScreen(requireActivity(), Screen.sizeGuide())
        }
    }

    private fun setupNotifyMeButton(options: List<ProductOption>) {
        binding.notifyMeButton.setOnClickListener {
            val selectedOptions = getSelectedOptions(options)
            // getSelectedOptions marks each empty drop-down with an error, and the tap then stops
            // here. Example: with two options and one chosen, the map holds 1 entry against 2
            // options, so nothing is sent.
            if (selectedOptions.size != options.size) return@setOnClickListener

            // When notifications are disabled, no request goes to the view model, and the user is
            // sent to the app notification settings instead.
            if (areNotificationsEnabled()) {
                viewModel.tapNotifyButton(selectedOptions)
            } else {
                navigateToAppNotificationSettings()
            }
        }
    }

    private fun navigateToAppNotificationSettings() {
        // Logs a push, transactional opt-in event sourced from the product page before navigating.
        FirebaseEvent.NotificationsOptin("push", "transactional", eventSource = "product").run {
            AnalyticsTracker.getInstance().trackEvent(this)
        }

        val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
        router.navigateToScreen(requireActivity(), Screen.appNotifications())
    }

    private fun areNotificationsEnabled() = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    /**
     * Finds each option's drop-down by the code tag set in optionDropDown. The results are keyed
     * by option label, with the chosen text as the value.
     */
    private fun getSelectedOptions(options: List<ProductOption>): MutableMap<String, String> {
        val selectedOptions = mutableMapOf<String, String>()
        options.map { option ->
            val menuDropDown = binding.optionsContainer.findViewWithTag<MaterialDropDownWidget>(option.code)
            if (menuDropDown.text.isNullOrEmpty()) {
                menuDropDown.error = "Select Size"
            } else {
                selectedOptions[option.label] = menuDropDown.text.toString()
            }
        }
        return selectedOptions
    }

    private fun optionDropDown(option: ProductOption): MaterialDropDownWidget {
        val dropDown = MaterialDropDownWidget(requireContext())
        dropDown.hint = option.label
        dropDown.tag = option.code
        dropDown.setAdapter(ArrayAdapter(requireContext(), R.layout.simple_spinner_dropdown_item, option.optionValues.map { it.label }))
        // Picking any item clears the error that getSelectedOptions set.
        dropDown.setOnItemClickListener { _, _, _, _ -> dropDown.clearError() }
        return dropDown
    }
}
